/*
 * Runnable that sets the held view clickable again once its delay has passed.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

/**
 * 点击禁用设备
 */
class ForbiddenDeviceClickEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
