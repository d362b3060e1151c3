/*
 * Click handler that disables its view, opens the code-scanning screen through the activity, and
 * re-enables the view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

//转到扫码界面
class SweepCodeClickListener(
    private val clickTarget: View,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickTarget.isClickable = false
        activity.toSweepCode()
        clickTarget.postDelayed(SweepCodeClickReenable(clickTarget), 1500)
    }
}
