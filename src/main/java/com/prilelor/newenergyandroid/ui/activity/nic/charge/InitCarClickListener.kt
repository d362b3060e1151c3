/*
 * Handles a tap on the car field. If the view model's current car list has entries, it shows the
 * car-choice dialog; otherwise it opens AddCarActivity directly. In both cases
 * InitCarClickRunnable re-enables the stored view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity

class InitCarClickListener(var view: View, private var activity: NicChargeSelectionActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防抖
        view.isClickable = false
        //-------------------------------------------------------------------------------------------------
        val value = activity.nicChargeSelectionViewModel.carListLiveData.value
        // A null value and an empty list both take the else branch, so both open AddCarActivity.
        if (value != null && value.isNotEmpty()) {
            //展示车辆选择Dialog
            activity.showChoiceMyCar()
        } else {
            //直接跳转添加车辆页面
            activity.startActivity(Intent(activity, AddCarActivity::class.java))
        }
        //-------------------------------------------------------------------------------------------------
        //延迟恢复点击
        view.postDelayed(InitCarClickRunnable(view), 1500)
    }

}
