/*
 * On click, disables the tapped view, opens the device page through the activity, and makes the
 * view clickable again 1.5 seconds later.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class DevicePageClickListener(private val clickedView: View,
                              private val activity:
                              ChargeSelectionActivity2) : View.OnClickListener {
    override fun onClick(view: View) {
        // 当前view不可点击
        clickedView.isClickable = false

        activity.devicePage()

        clickedView.postDelayed(DevicePageClickRunnable(clickedView), 1500)
    }
}
