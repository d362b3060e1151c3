/*
 * Click listener that opens the station detail screen for the current settlement order. It picks
 * the Nic variant when carriyType is 7 and holds the view unclickable for 1500 ms against repeated
 * taps.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity

class StationDetailClickListener(
    private val clickedView: View,
    private val activity: PaymentSettlementActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickedView.isClickable = false
        val orderSettlementLiveData = activity.paymentViewModel.orderSettlementLiveData.value
        // With no settlement value yet, no screen opens, but the view is still re-enabled below.
        orderSettlementLiveData?.let {
            val orderSettlementDetail = orderSettlementLiveData.data
            if (orderSettlementDetail?.carriyType == 7) {
                navigateNicStationDetailActivity(
                    activity,
                    orderSettlementLiveData.data?.stationId ?: ""
                )
            } else {
                navigateStationDetailActivity(
                    activity,
                    orderSettlementLiveData.data?.stationId ?: ""
                )
            }
        }
        clickedView.postDelayed({ clickedView.isClickable = true }, 1500)
    }
}
