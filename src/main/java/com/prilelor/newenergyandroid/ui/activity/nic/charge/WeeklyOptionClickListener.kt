/*
 * Handles the weekly choice in the appointment-cycle sheet. It sets timingTimes to 3, dismisses
 * that sheet and then opens the week-choice dialog through showChoiceWeeks. WeeklyOptionRunnable
 * re-enables the stored view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 预约周期：每周
 */
class WeeklyOptionClickListener(
    private var view: View,
    private var activity: NicChargeSelectionActivity,
    private var bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * Unlike the once and daily listeners, this writes no label and leaves appointmentCycleText
     * untouched.
     */
    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //记录预约周期类型
        activity.timingTimes = 3
        //隐藏选择预约周期的Dialog
        bottomSheetDialog.dismiss()
        //展示选择周数的Dialog
        activity.showChoiceWeeks()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(WeeklyOptionRunnable(view), 1500)
    }

}
