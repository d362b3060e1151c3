/*
 * Handles the start-charge tap by calling the activity's toStartCharge. The stored view stays
 * non-clickable for 1500 ms until InitStartChargeRunnable restores it, so a quick second tap is
 * not taken as a click.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View

class InitStartChargeClickListener(var view: View, private var activity: NicChargeSelectionActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //开始充电
        activity.toStartCharge()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(InitStartChargeRunnable(view), 1500)
    }

}
