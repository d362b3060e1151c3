/*
 * Handles the add-car tap in the car-choice bottom sheet. It opens AddCarActivity from the given
 * activity, dismisses the sheet, and keeps the stored view non-clickable for 1500 ms until
 * AddCarRunnable restores it.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity

/**
 * 车辆选择弹窗：添加车辆点击监听
 */
class AddCarClickListener(
    private var view: View,
    private var activity: NicChargeSelectionActivity,
    private var bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * The stored view, not the argument v, is the one disabled here and re-enabled later.
     */
    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        //跳转添加车辆页面
        activity.startActivity(Intent(activity, AddCarActivity::class.java))
        //关闭车辆列表
        bottomSheetDialog.dismiss()
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(AddCarRunnable(view), 1500)
    }

}
