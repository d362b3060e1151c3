/*
 * On tap, disables the view, calls the activity's toTimeInterval, and posts
 * TimeIntervalClickEnabler so the view is clickable again after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击充电时间段
 */
class TimeIntervalClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toTimeInterval()
        clickedView.postDelayed(TimeIntervalClickEnabler(clickedView), 1500)
    }
}
