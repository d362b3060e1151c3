/*
 * On tap, turns the view's clickability off, calls the activity's toDeviceParams, and posts
 * DeviceParamsClickEnabler to turn it back on 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击桩参数
 */
class DeviceParamsClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toDeviceParams()
        clickedView.postDelayed(DeviceParamsClickEnabler(clickedView), 1500)
    }
}
