/*
 * On tap, disables the view, calls the activity's toDelDevice, then posts DelDeviceClickEnabler to
 * re-enable it after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击删除设备
 */
class DelDeviceClickListener(private val clickedView: View, private val activity: PileSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        activity.toDelDevice()
        clickedView.postDelayed(DelDeviceClickEnabler(clickedView), 1500)
    }
}
