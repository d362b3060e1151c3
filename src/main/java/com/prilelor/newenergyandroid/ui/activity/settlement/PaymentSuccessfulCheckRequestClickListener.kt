/*
 * Click handler that opens a web page picked by jumpStatus in the activity's latest pay-finish
 * result, with its view locked against taps for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

private class PaymentSuccessfulCheckRequestClickListener(private val view: View, private val activity: PaymentSuccessfulActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        // This reads the LiveData's current value without observing it; if no result has arrived
        // yet, no page opens, but the view is still re-enabled.
        val result = activity.paymentViewModel.orderPayFinishLiveData.value
        val data = result?.data
        if (data != null) {
            if (!data.jumpStatus.isNullOrEmpty()) {
                // Any jumpStatus other than "1" or "2" falls through and opens nothing.
                when {
                    data.jumpStatus == "1" -> {
                        navigateCommonWebActivity(activity, "", Environments.getWebUrl(WebType.NIC_LAW_REQUEST))
                    }

                    data.jumpStatus == "2" -> {
                        // The main order code is appended directly to the end of the check URL.
                        navigateCommonWebActivity(activity, "", Environments.getWebUrl(WebType.NIC_LAW_CHECK) + data.mainOrderCode)
                    }
                }
            }
        }
        view.postDelayed({ view.isClickable = true }, 1500)
    }
}
