/*
 * Handles a tap in the week-choice bottom sheet by dismissing the sheet, and changes no activity
 * state. The stored view is held non-clickable until WeekOptionRunnable runs 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 选择周数弹窗：点击后关闭弹窗
 */
class WeekOptionClickListener(
    private var view: View,
    private var bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //隐藏选择周数的Dialog
        bottomSheetDialog.dismiss()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(WeekOptionRunnable(view), 1500)
    }

}
