/*
 * Opens the detail page of the order's station, choosing the screen by carriyType, and locks the
 * view for 1500 ms until OrderStationDetailReenableRunnable runs.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity

class OrderStationDetailClickListener(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        view.isClickable = false
        activity.myOrderDetailViewModel.orderLiveData.value?.data?.let { rsp ->
            if ("7" == rsp.carriyType)
                activity.navigateNicStationDetailActivity(rsp.stationId)
            else
                activity.navigateStationDetailActivity(rsp.stationId)
        }

        view.postDelayed(OrderStationDetailReenableRunnable(view),1500)

    }

}
