/*
 * On tap, makes the view unclickable, calls the activity's toFobiddenDevice, and posts
 * ForbiddenDeviceClickEnabler so it becomes clickable again 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击禁用设备
 */
class ForbiddenDeviceClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toFobiddenDevice()
        clickedView.postDelayed(ForbiddenDeviceClickEnabler(clickedView), 1500)
    }
}
