/*
 * Tap handler that makes the view unclickable, calls the activity's toRestartDevice, then posts
 * RestartDeviceClickEnabler to re-enable it 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击重启设备
 */
class RestartDeviceClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toRestartDevice()
        clickedView.postDelayed(RestartDeviceClickEnabler(clickedView), 1500)
    }
}
