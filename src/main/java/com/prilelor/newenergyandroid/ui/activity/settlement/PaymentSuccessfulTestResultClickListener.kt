/*
 * Click handler that shows the activity's test-result dialog only when the latest pay-finish
 * result carries a non-empty testResultExplain, locking its view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

private class PaymentSuccessfulTestResultClickListener(private val view: View, private val activity: PaymentSuccessfulActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val result = activity.paymentViewModel.orderPayFinishLiveData.value
        val testResultExplain = result?.data?.testResultExplain
        // A null result, null data, or empty text all skip the dialog.
        if (!testResultExplain.isNullOrEmpty()) {
            activity.showTestResultDialog()
        }
        view.postDelayed({ view.isClickable = true }, 1500)
    }
}
