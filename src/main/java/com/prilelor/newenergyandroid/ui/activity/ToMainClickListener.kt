/*
 * Click handler that disables its view, switches the activity to its main view, and restores
 * clickability after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

//转到主ui
class ToMainClickListener(
    private val clickTarget: View,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickTarget.isClickable = false
        activity.toMainActivity()
        clickTarget.postDelayed(ToMainClickReenable(clickTarget), 1500)
    }
}
