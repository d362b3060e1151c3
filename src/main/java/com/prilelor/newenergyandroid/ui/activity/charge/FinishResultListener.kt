/*
 * Dialog result callback that discards the returned string and closes the activity with finish().
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

internal class FinishResultListener(private val activity: ChargeSelectionActivity2) : IDialogResultListener<String> {
    override fun onDataResult(result: String) {
        activity.finish()
    }
}
