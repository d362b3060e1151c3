/*
 * Runnable that sets the held view clickable again, ending the tap lock.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View

class DeviceAddressClickEnabler(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
