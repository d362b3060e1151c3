/*
 * Implements the dialog listener's OK callback with an empty body, so confirming does nothing
 * extra.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog

/**
 * 通用信息提示框按钮监听器
 */
class PaymentTestResultDialogListener : CommonKnowResultDialog.OnDialogListener {

    override fun onDialogOK() {
    }

}
