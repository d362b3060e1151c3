/*
 * Applies the once-only choice from the appointment-cycle bottom sheet. It sets timingTimes to 1,
 * shows 只一次 in txvTimingTimes, clears appointmentCycleText and dismisses the sheet, then
 * OnceOptionRunnable re-enables the stored view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 预约周期：只一次
 */
class OnceOptionClickListener(
    private var view: View,
    private var activity: NicChargeSelectionActivity,
    private var bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * Unlike the weekly choice, this opens no follow-up dialog, and the label is written straight
     * to the binding.
     */
    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //记录预约周期类型
        activity.timingTimes = 1
        //更新定时充电UI
        activity.binding.txvTimingTimes.text = "只一次"
        //清空预约周期文本
        activity.appointmentCycleText = null
        //隐藏预约周期列表
        bottomSheetDialog.dismiss()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(OnceOptionRunnable(view), 1500)
    }

}
