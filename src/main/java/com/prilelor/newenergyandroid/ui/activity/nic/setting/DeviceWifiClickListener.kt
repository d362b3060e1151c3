/*
 * Tap handler that disables the view, calls the activity's toDeviceWifi, then re-enables it via
 * DeviceWifiClickEnabler after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击管理Wifi
 */
class DeviceWifiClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toDeviceWifi()
        clickedView.postDelayed(DeviceWifiClickEnabler(clickedView), 1500)
    }
}
