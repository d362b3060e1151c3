/*
 * Finishes the activity on click and keeps the view unclickable for 1500 ms to absorb repeated
 * taps.
 */
package com.prilelor.newenergyandroid.ui.activity

class CloseClickListener(private val target: android.view.View, private val activity: CommonWebActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        target.isClickable = false
        activity.finish()
        target.postDelayed(CloseClickReenable(target), 1500)
    }
}
