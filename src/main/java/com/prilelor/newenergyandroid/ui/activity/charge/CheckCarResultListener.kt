/*
 * Dialog result callback that ignores the returned string and asks the activity to run its car
 * check.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

internal class CheckCarResultListener(private val activity: ChargeSelectionActivity2) : IDialogResultListener<String> {
    override fun onDataResult(result: String) {
        activity.checkCar()
    }
}
