/*
 * Opens the detail screen for the station of the finished payment order, which is read from
 * orderPayFinishLiveData.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity

// 跳转电站详情
class OrderDetailClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false
        activity.paymentViewModel.orderPayFinishLiveData.value?.apply {
            // A missing station id becomes an empty string and is passed on anyway.
            val stationId: String = data?.stationId ?: ""
            // A carriyType of 7 routes to the Nic station detail screen. Any other value,
            // including null data, goes to the regular screen.
            if (data?.carriyType == 7) {
                activity.navigateNicStationDetailActivity(stationId)
            } else {
                activity.navigateStationDetailActivity(stationId)
            }
        }

        target.postDelayed(OrderDetailReenableRunnable(target), 1500L)
    }
}
