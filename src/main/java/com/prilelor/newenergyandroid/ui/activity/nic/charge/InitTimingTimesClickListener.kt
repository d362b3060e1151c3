/*
 * Handles a tap on the timed-charge cycle field by opening the activity's cycle dialog through
 * showChoiceTimingTimes. The stored view stays disabled until InitTimingTimesRunnable restores it
 * 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View

class InitTimingTimesClickListener(var view: View, private var activity: NicChargeSelectionActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //展示定时充电选择Dialog
        activity.showChoiceTimingTimes()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(InitTimingTimesRunnable(view), 1500)
    }

}
