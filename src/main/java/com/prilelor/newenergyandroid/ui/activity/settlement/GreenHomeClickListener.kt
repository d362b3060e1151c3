/*
 * Opens the green electricity activity page for the current settlement order. It passes the green
 * electricity activity id and the station id read from the payment view model's
 * orderSettlementLiveData. One listener serves PaymentGoActivity and the other
 * PaymentSettlementActivity. Both disable the tapped view and restore it after 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateGreenHomeActivity

class GreenHomeClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false
        // If the LiveData has no value or its data is null, nothing navigates, but the view is
        // still disabled for the delay.
        activity.paymentViewModel.orderSettlementLiveData.value?.apply {
            data?.apply {
                navigateGreenHomeActivity(
                    activity,
                    greenElectricityActivityId,
                    stationId
                )
            }
        }

        target.postDelayed(GreenHomeReenableRunnable(target), 1500L)
    }
}

class PaymentSettlementActivityGreenHomeClickListener(private val clickedView: View,private val activity: PaymentSettlementActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        val orderSettlementDetail = activity.paymentViewModel.orderSettlementLiveData.value?.data
        orderSettlementDetail?.let {
            navigateGreenHomeActivity(activity, it.greenElectricityActivityId, it.stationId)
        }
        // This lambda has the same effect as GreenHomeReenableRunnable.
        clickedView.postDelayed({ clickedView.isClickable = true }, 1500)
    }
}
