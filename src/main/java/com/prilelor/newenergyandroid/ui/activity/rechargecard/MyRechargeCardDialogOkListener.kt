/*
 * Answers the dialog's OK callback with a handler whose body is empty.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog

class MyRechargeCardDialogOkListener : CommonKnowDialog.OnDialogListener {
    override fun onDialogOK() {

    }
}
