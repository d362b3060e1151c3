/*
 * Handles a tap on a car row in the car-choice bottom sheet by only dismissing the sheet, and
 * records no selection itself. The stored view stays non-clickable for 1500 ms until
 * MyCarItemRunnable restores it.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 车辆选择弹窗：点击后关闭弹窗
 */
class MyCarItemClickListener(
    private var view: View,
    private var bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //关闭车辆列表
        bottomSheetDialog.dismiss()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(MyCarItemRunnable(view), 1500)
    }

}
