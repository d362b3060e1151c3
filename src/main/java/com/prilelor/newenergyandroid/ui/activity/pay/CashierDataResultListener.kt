/*
 * When the dialog reports a result, abandons the pending payment: clears the order code, stops
 * status polling, closes the popup and finishes the cashier.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.app.Activity
import android.content.Intent

import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

class CashierDataResultListener(val activity: CashierActivity): IDialogResultListener<String> {

    override fun onDataResult(result: String) {
        activity.payOrderCode = ""
        activity.payViewModel.cancelGetPayStatus()
        activity.disPop()
        val intent = Intent()
        // The caller gets RESULT_OK but learns of the failure from this extra.
        intent.putExtra("CashierKey", "fail")
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
