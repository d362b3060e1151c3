/*
 * Handles a tap by asking the charge selection screen to show usable coupons, and blocks further
 * taps on the target view for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class CanUseCouponsClickListener(private val target: View,
                                             private val activity: ChargeSelectionActivity2
): View.OnClickListener {
    override fun onClick(view: View?) {
        // Clickability is cleared before the call, so repeat taps during the next 1500 ms are
        // ignored.
        target.isClickable = false
        activity.canShowCoupons()
        target.postDelayed({ target.isClickable = true }, 1500)
    }
}
