/*
 * Implements the dialog's OK callback with an empty body, so confirming does nothing here.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog

class MyOrderDetailTestResultDialogListener : CommonKnowResultDialog.OnDialogListener {
    override fun onDialogOK() {
    }
}
