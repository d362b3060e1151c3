/*
 * Locks the bound view, starts the activity's appointment flow, then unlocks the view after 1.5
 * seconds so repeated taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 开始预约
 */
class TimingAppointmentClickListener(private val view: View, private val activity: TimingSettingActivity) : View.OnClickListener {
    /**
     * The clicked view passed in is ignored. Only the view given to the constructor is locked.
     */
    override fun onClick(view: View?) {
        this.view.isClickable = false
        activity.toStartAppointment()
        this.view.postDelayed({this.view.isClickable = true}, 1500L)
    }
}
