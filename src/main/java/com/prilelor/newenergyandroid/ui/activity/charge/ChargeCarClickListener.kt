/*
 * Handles a tap by starting car selection on the charge selection screen, and locks the target
 * view for 1.5 seconds to absorb repeat taps.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChargeCarClickListener(private val target: View,
                                             private val activity: ChargeSelectionActivity2
): View.OnClickListener {
    override fun onClick(view: View?) {
        // The view that is locked is the constructor's target, not the clicked view that is passed
        // in.
        target.isClickable = false
        activity.selectCar()
        target.postDelayed({ target.isClickable = true }, 1500)
    }
}
