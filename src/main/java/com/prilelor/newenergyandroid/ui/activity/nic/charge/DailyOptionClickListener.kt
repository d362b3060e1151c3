/*
 * Applies the daily choice from the appointment-cycle bottom sheet. It sets the activity's
 * timingTimes to 2, shows 每天 in txvTimingTimes, clears appointmentCycleText and dismisses the
 * sheet, then DailyOptionRunnable re-enables the stored view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 预约周期：每天
 */
class DailyOptionClickListener(
    private var view: View,
    private var activity: NicChargeSelectionActivity,
    private var bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * Code 2 sits beside 1 for once and 3 for weekly in the sibling listeners, so the activity can
     * tell the three cycles apart.
     */
    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //记录预约周期类型
        activity.timingTimes = 2
        //更新定时充电UI
        activity.binding.txvTimingTimes.text = "每天"
        //清空预约周期文本
        activity.appointmentCycleText = null
        //隐藏预约周期列表
        bottomSheetDialog.dismiss()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(DailyOptionRunnable(view), 1500)
    }

}
