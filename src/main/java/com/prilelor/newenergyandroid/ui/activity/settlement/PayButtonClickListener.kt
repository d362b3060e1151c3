/*
 * Starts payment by showing a progress dialog labelled 支付中 and asking chargeSelectionViewModel to
 * query the payment method with the argument 9. It then blocks repeat taps for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class PayButtonClickListener(
    private val target: View,
    private val activity: PaymentGoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.isClickable = false
        activity.showKProgressHUDDialog("支付中")
        activity.chargeSelectionViewModel.queryPayMethod(9)

        target.postDelayed(PayButtonReenableRunnable(target), 1500L)
    }
}
