/*
 * Dialog result callback that ignores the returned string and sends the activity into its payment
 * step through goPay().
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

internal class GoPayResultListener(private val activity: ChargeSelectionActivity2) : IDialogResultListener<String> {
    override fun onDataResult(result: String) {
        activity.goPay()
    }
}
