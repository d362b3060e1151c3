/*
 * Makes the held view clickable again. It is posted with a delay to end the dismiss tap lock.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

class PaymentSettlementDismissDialogClickResetRunnable(private val view: View)
    : java.lang.Runnable {
    override fun run() {

        view.isClickable = true
    }
}
