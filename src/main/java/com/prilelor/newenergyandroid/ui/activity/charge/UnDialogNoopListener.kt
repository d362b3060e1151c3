/*
 * Dialog result callback whose handler ignores the string result and does nothing.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

class UnDialogNoopListener : IDialogResultListener<String> {
    override fun onDataResult(result: String) {
    }
}
