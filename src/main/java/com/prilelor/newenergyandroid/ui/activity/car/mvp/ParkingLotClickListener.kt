package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.view.View

/**
 * Disables the button, shows progress and requests lots; the response opens the picker.
 */
class ParkingLotClickListener(
    private val view: View,
    private val activity: TemporaryQueriesActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.showKProgressHUDDialog("")
        activity.parkViewModel.parkLotSelectListGroupByCity()
        // Re-enable the view after a short delay to block repeated taps
        view.postDelayed(ParkingLotClickReset(view), 1500)
    }
}
