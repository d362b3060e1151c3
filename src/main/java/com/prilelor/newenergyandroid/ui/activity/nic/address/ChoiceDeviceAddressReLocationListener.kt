/*
 * Triggers the activity's reLocation on click and blocks further clicks on the clicked view for
 * 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.view.View

/**
 * 重新定位
 **/
class ChoiceDeviceAddressReLocationListener(
    private val clickedView: View,
    private val activity: ChoiceDeviceAddressActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        activity.reLocation()
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500L)
    }
}
