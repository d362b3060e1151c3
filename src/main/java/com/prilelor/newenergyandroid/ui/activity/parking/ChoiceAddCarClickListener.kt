/*
 * Opens the add-car screen from the parking map with an extra marking a parking-lot launch, then
 * blocks taps on the anchor view until ChoiceAddCarReEnableRunnable runs.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity

class ChoiceAddCarClickListener(
    private val anchor: View,
    private val activity: ParkingMapActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore further taps until the view is re-enabled after the delay
        anchor.isClickable = false
        val intent = Intent(activity, AddCarActivity::class.java)
        intent.putExtra("BUNDLE_FROM_PARK_LOT", true)
        activity.startActivity(intent)
        // Posted on the anchor's queue, so clicks resume 1500 ms after the launch.
        anchor.postDelayed(ChoiceAddCarReEnableRunnable(anchor), 1500)
    }
}
