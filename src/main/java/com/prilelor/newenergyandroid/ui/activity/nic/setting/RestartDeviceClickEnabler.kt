/*
 * Runnable that sets the held view clickable again once the posted delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击重启设备
 */
class RestartDeviceClickEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
