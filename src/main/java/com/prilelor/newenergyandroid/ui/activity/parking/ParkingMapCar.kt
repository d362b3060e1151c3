package com.prilelor.newenergyandroid.ui.activity.parking

import android.content.Intent
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity

/** "Add a car" in the parking car chooser: the add-car screen opens for the parking lot. */
internal fun startMyCarVerified(activity: ParkingMapActivity) {
    val intent = Intent(activity, AddCarActivity::class.java)
    intent.putExtra("BUNDLE_FROM_PARK_LOT", true)
    activity.startActivity(intent)
}
