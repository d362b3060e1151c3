/*
 * Switches the activity into park lot mode on click, keeping the view unclickable for 1500 ms
 * until ParkLotModeClickEnabler runs.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View

class ParkLotModeClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        activity.changeToParkLotMode()
        target.postDelayed(ParkLotModeClickEnabler(target), 1500)
    }
}
