/*
 * Click handler that disables its view, opens the charging detail screen through the activity,
 * then restores clickability after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

//转入充电中详情界面
class ChargingDetailClickListener(
    private val clickTarget: View,
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickTarget.isClickable = false
        activity.toChargingDetail()
        clickTarget.postDelayed(ChargingDetailClickReenable(clickTarget), 1500)
    }
}
