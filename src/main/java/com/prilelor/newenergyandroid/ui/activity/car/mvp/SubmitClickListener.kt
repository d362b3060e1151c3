/*
 * Handles the submit tap by checking that a parking lot and a car are chosen, then opening
 * MonthChargeActivity with the lot serialized to JSON by Gson and the car's plate number as
 * extras.
 */
package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.content.Intent
import android.view.View
import com.google.gson.Gson

class SubmitClickListener(
    private val view: View,
    private val activity: TemporaryQueriesActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        // Lot is checked before car, and each missing choice shows its own toast and stops there.
        if (activity.currentParkLot == null) {
            activity.showToast("请选择停车场")
        } else if (activity.choiceCar == null) {
            activity.showToast("请选择车辆")
        } else {
            val intent = Intent(activity, MonthChargeActivity::class.java)
            intent.putExtra("BUNDLE_CAR_DATA", Gson().toJson(activity.currentParkLot))
            intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", activity.choiceCar?.plateNumber)
            activity.startActivity(intent)
        }
        // Re-enable the view after a short delay to block repeated taps
        view.postDelayed(SubmitClickReset(view), 1500)
    }
}
