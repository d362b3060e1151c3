/*
 * Starts map navigation to the currently clicked station's name and coordinates, then re-enables
 * the view after 1500 ms via NavigateClickEnabler.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateToAmap

class NavigateClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        // If no station is selected, the click does nothing except lock the view.
        activity.currentClickStation?.apply {
            val name = this.parkName
            val latitude = this.latitude
            val longitude = this.longitude
            navigateToAmap(activity, name, latitude, longitude)
        }

        target.postDelayed(NavigateClickEnabler(target), 1500)
    }
}
