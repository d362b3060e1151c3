/*
 * Locks the bound view for 1.5 seconds and either opens the car picker or sends the user to add a
 * car.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity

/**
 * 选择车辆，没有车辆时去添加
 */
class TimingCarClickListener(private val view: View, private val activity: TimingSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.view.isClickable = false

        // A car list that is null, for example before it loads, is treated like an empty one.
        if (activity.timingViewModel.carListLiveData.value.isNullOrEmpty()) {
            activity.startActivity(Intent(activity, AddCarActivity::class.java))
        } else {
            activity.showChoiceMyCar()
        }

        this.view.postDelayed({ this.view.isClickable = true }, 1500L)
    }
}
