/*
 * Click handler that blocks taps on its view, calls the activity's closeReset, and unblocks them
 * 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

//关闭重置
class CloseResetClickListener(
    private val clickTarget: View,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickTarget.isClickable = false
        activity.closeReset()
        clickTarget.postDelayed(CloseResetClickReenable(clickTarget), 1500)
    }
}
