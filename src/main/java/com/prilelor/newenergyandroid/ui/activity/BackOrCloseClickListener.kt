/*
 * Steps the web view back through its history, or finishes the activity when no history remains.
 */
package com.prilelor.newenergyandroid.ui.activity

class BackOrCloseClickListener(private val target: android.view.View, private val activity: CommonWebActivity) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Repeat taps are ignored until BackOrCloseReenable runs 1500 ms later.
        target.isClickable = false
        if (activity.binding.wbCommonWeb.canGoBack()) {
            activity.binding.wbCommonWeb.goBack()
        } else {
            activity.finish()
        }
        target.postDelayed(BackOrCloseReenable(target), 1500)
    }
}
