/*
 * On a tap, opens the station price detail screen with data from the current charge selection. It
 * then makes the view clickable again after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.prilelor.newenergyandroid.ui.activity.station.StationPriceDetailActivity

class StationPriceDetailClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
           // If the live data has no value, no screen opens, but the view is still re-enabled
           // after the delay.
           activity.chargeSelectionViewModel.chargeSelectLiveData.value?.run{
                                    val intent = Intent(activity, StationPriceDetailActivity::class.java).apply {
                                        putExtra("BUNDLE_ORDER_TYPE", activity.isDischarge)
                                        putExtra("BUNDLE_CARRIER_TYPE", this@run.carriyType)
                                        // The pricing entries are turned into a JSON string with
                                        // Gson so they can travel as an Intent extra.
                                        putExtra(
                                            "BUNDLE_PRICE_RULE",
                                            Gson().toJson(this@run.pricingDTOS),
                                        )
                                        // This is true only when memberExclusiveStation equals 1,
                                        // and any other value, such as 0, gives false.
                                        putExtra("BUNDLE_IS_MEMBER_STATION", this@run.memberExclusiveStation == 1)
                                    }
                                    activity.startActivity(intent)
                                }
                target.postDelayed(StationPriceDetailEnableRunnable(target),1500)
   }
}
