/*
 * Handles a tap on the plate-number button: opens the car chooser from the cached car list, or,
 * when nothing is cached, sets checkEmptyCar and fetches cars instead; either way the button stays
 * disabled for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.view.View

class PlateNumberClickListener(
    private val view: View,
    private val activity: TemporaryQueriesActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val carList = activity.parkViewModel.carListLiveData.value?.data
        if (carList.isNullOrEmpty()) {
            activity.checkEmptyCar = true
            activity.showKProgressHUDDialog("")
            activity.parkViewModel.myCarList()
        } else {
            activity.showChoiceMyCar()
        }
        // Re-enable the view after a short delay to block repeated taps
        view.postDelayed(PlateNumberClickReset(view), 1500)
    }
}
