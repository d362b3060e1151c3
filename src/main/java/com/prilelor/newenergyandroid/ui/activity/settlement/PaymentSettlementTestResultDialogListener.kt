/*
 * Listener for CommonKnowResultDialog whose OK callback takes no action.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog

class PaymentSettlementTestResultDialogListener : CommonKnowResultDialog.OnDialogListener {

    override fun onDialogOK() {

    }
}
