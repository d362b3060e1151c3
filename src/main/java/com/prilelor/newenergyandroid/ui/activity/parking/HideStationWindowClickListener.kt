/*
 * Hides the station window on click and blocks further clicks for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View
import com.prilelor.newenergyandroid.extensions.gone

class HideStationWindowClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        val llWindow = activity.binding.llWindowStation
        // selectStation checks isGone to decide whether to animate the window back in.
        llWindow.gone()
        target.postDelayed(HideStationWindowClickEnabler(target), 1500)
    }
}
