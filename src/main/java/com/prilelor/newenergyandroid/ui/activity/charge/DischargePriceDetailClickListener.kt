/*
 * Opens the station price detail screen for the selected discharge data. The intent carries the
 * order type, the discharge pricing list as JSON and the member-only flag. Repeat taps are blocked
 * for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.prilelor.newenergyandroid.ui.activity.station.StationPriceDetailActivity

class DischargePriceDetailClickListener(
    private val clickedView: View,
    private val activity: ChargeSelectionActivity2,
) : View.OnClickListener {
    override fun onClick(view: View) {
            clickedView.isClickable = false
            val data = activity.chargeSelectionViewModel.dischargeSelectLiveData.value
            // When the LiveData holds no value, nothing opens, but the view is still re-enabled
            // below.
            data?.let {

                    val activityClass = StationPriceDetailActivity::class.java
                    val intent = Intent(activity, activityClass)
                    intent.putExtra("BUNDLE_ORDER_TYPE", activity.isDischarge)

                    intent.putExtra(
                        "BUNDLE_PRICE_RULE",
                        Gson().toJson(data.disChargePricingDTOS)
                    )

                    // Only a value of exactly 1 counts as member-exclusive; 0 or any other number
                    // sends false.
                    intent.putExtra(
                        "BUNDLE_IS_MEMBER_STATION",
                        data.memberExclusiveStation == 1
                    )
                    activity.startActivity(intent)

            }
            clickedView.postDelayed(ResetClickableRunnable(clickedView), 1500)

    }
}
