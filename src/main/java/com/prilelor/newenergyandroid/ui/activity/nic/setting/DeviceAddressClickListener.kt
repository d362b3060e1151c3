/*
 * On tap, disables the view, calls the activity's toDeviceAddress, and posts
 * DeviceAddressClickEnabler so the view is clickable again 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击管理设备地址
 */
class DeviceAddressClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toDeviceAddress()
        clickedView.postDelayed(DeviceAddressClickEnabler(clickedView), 1500)
    }
}
