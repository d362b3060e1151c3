/*
 * Click handler that opens the green-home screen with the green-electricity activity id and
 * station id from the latest pay-finish result, locking its view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

import com.prilelor.newenergyandroid.utils.navigateGreenHomeActivity

private class PaymentSuccessfulGreenHomeClickListener(private val view: View, private val activity: PaymentSuccessfulActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val result = activity.paymentViewModel.orderPayFinishLiveData.value
        val data = result?.data
        // No navigation happens while the result or its data is still null.
        if (data != null) {
            navigateGreenHomeActivity(activity, data.greenElectricityActivityId, data.stationId)
        }
        view.postDelayed({ view.isClickable = true }, 1500)
    }
}
