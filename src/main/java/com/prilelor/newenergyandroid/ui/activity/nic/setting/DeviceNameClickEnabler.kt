/*
 * Runnable that restores clickability on the held view when it runs.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击管理设备名称
 */
class DeviceNameClickEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
