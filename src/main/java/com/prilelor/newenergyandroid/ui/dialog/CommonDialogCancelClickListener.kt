/*
 * Close-button handler: it disables the clicked view, sends an empty string to the optional cancel
 * listener, dismisses the dialog, and re-enables the view after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

class CommonDialogCancelClickListener(private val clickedView: View, private val cancelListener: IDialogResultListener<String>?, private val alertDialog: AlertDialog):
    View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        cancelListener?.onDataResult("")
        alertDialog.dismiss()
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500)
    }
}
