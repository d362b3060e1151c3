/*
 * Implements the dialog's OK callback with an empty body, so confirming triggers no action here.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog

class PaymentGoActivityTestResultListener : CommonKnowResultDialog.OnDialogListener {
    override fun onDialogOK() {

    }
}
