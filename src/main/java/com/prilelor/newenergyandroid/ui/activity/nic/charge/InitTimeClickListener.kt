/*
 * Handles a tap on the charging-duration field by asking the activity to show its duration dialog
 * through showChoiceTimeDialog. The stored view stays disabled until InitTimeRunnable restores it
 * 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View

//充电时长模块
class InitTimeClickListener(var view: View, private var activity: NicChargeSelectionActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //展示充电时长选择Dialog
        activity.showChoiceTimeDialog()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(InitTimeRunnable(view), 1500)
    }

}
