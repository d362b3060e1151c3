/*
 * Handles a tap by calling the same selectCar as the charge-car listener, then locks the target
 * view for 1.5 seconds against repeat taps.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class DischargeCarClickListener(private val target: View,
                                             private val activity: ChargeSelectionActivity2
): View.OnClickListener {
    override fun onClick(view: View?) {
        target.isClickable = false
        // Nothing here differs for discharging; car selection is delegated entirely to the
        // activity.
        activity.selectCar()
        target.postDelayed({ target.isClickable = true }, 1500)
    }
}
