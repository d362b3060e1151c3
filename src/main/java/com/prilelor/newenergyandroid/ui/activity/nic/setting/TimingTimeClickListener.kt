/*
 * Locks the bound view, opens the activity's time picker dialog, and unlocks the view after 1.5
 * seconds so double taps are dropped.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 选择时间
 */
class TimingTimeClickListener(private val view: View, private val activity: TimingSettingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.view.isClickable = false
        activity.showChoiceTimeDialog()
        this.view.postDelayed({ this.view.isClickable = true }, 1500L)
    }
}
