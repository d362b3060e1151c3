/*
 * Runnable that makes the held view clickable again when it runs.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击管理Wifi
 */
class DeviceWifiClickEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
