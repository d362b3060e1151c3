/*
 * Tap handler that makes the view unclickable, calls the activity's toDeviceName, then re-enables
 * it through DeviceNameClickEnabler after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击管理设备名称
 */
class DeviceNameClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toDeviceName()
        clickedView.postDelayed(DeviceNameClickEnabler(clickedView), 1500)
    }
}
