/*
 * Opens ParkSpacePriceActivity and sends it the order's stationOccupyPrice as a Gson JSON string
 * under BUNDLE_PARK_SPACE.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.prilelor.newenergyandroid.ui.activity.parking.ParkSpacePriceActivity

class ParkSpacePriceClickListener(
    private val target: View,
    private val activity: ChargingActivity2,
) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false

        // This is skipped when either the order detail or its stationOccupyPrice is null; the view
        // is still locked and unlocked as usual.
        activity.chargingViewModel
            .orderDetailLiveData.value
            ?.stationOccupyPrice?.also {
                val intent = Intent(activity, ParkSpacePriceActivity::class.java)
                intent.putExtra("BUNDLE_PARK_SPACE", Gson().toJson(it))
                activity.startActivity(intent)
            }

        target.postDelayed(ParkSpacePriceEnableRunnable(target), 1500)
    }
}
