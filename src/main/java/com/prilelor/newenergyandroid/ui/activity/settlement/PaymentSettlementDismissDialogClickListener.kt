/*
 * Dismisses the activity's bottom sheet dialog, if one is set, and blocks repeat taps on the view
 * for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class PaymentSettlementDismissDialogClickListener(
    private val view: View,
    private val activity: PaymentSettlementActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {

        view.isClickable = false

        activity.bottomSheetDialog?.dismiss()

        view.postDelayed(PaymentSettlementDismissDialogClickResetRunnable(view), 1500L)
    }
}
