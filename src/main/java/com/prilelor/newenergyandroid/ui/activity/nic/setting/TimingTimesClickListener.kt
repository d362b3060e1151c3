/*
 * Locks the bound view, opens the activity's timing times chooser, and unlocks the view after 1.5
 * seconds so repeated taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 显示定时选择
 */
class TimingTimesClickListener(private val view: View, private val activity: TimingSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.view.isClickable = false
        activity.showChoiceTimingTimes()
        this.view.postDelayed({ this.view.isClickable = true }, 1500L)
    }
}
