/*
 * Calls reLocation on the activity when clicked, blocking further clicks for 1500 ms via
 * RelocationClickEnabler.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.view.View

class RelocationClickListener constructor(
    private val target: View,
    private val activity: ParkingMapActivity
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        target.isClickable = false
        activity.reLocation()
        target.postDelayed(RelocationClickEnabler(target), 1500)
    }
}
