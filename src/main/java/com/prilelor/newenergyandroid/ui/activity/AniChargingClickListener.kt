/*
 * Guards a view against repeated taps: a click disables it, shows the charging animation through
 * the activity, and re-enables it 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

//显示充电动画
class AniChargingClickListener(
    private val clickTarget: View,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickTarget.isClickable = false
        activity.aniChargingShow(true)
        clickTarget.postDelayed(AniChargingClickReenable(clickTarget), 1500)
    }
}
