/*
 * Shows the test-result dialog only when the current settlement data has a non-empty
 * testResultExplain. Any missing link leaves the tap without effect. The view is locked for 1.5
 * seconds in every case.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

/**
 * View listener for test check result
 */
class PaymentSettlementTestResultClickListener(
    private val view: View,
    private val activity: PaymentSettlementActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {

        view.isClickable = false

        val settlementDetailValue = activity.paymentViewModel.orderSettlementLiveData.value

        // The safe-call chain yields null at any missing link, and isNullOrEmpty counts that null
        // as empty.
        if (!settlementDetailValue?.data?.testResultExplain.isNullOrEmpty()) {
            // Show test result
            activity.showTestResultDialog()
        }

        view.postDelayed(PaymentSettlementTestResultClickResetRunnable(view), 1500L)
    }
}
