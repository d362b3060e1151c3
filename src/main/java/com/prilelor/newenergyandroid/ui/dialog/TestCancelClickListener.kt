/*
 * A click listener that disables the view passed to its constructor, not the clicked one. It then
 * sends an empty string to cancelListener, dismisses the dialog, and re-enables the view after
 * 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

class TestCancelClickListener(
    private val view: View,
    private val cancelListener: IDialogResultListener<String>?,
    private val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        // A null cancelListener skips the callback, but the dialog is still dismissed.
        cancelListener?.onDataResult("")
        alertDialog.dismiss()
        view.postDelayed(
        TestCancelClickRunnable(
            view
        ), 1500)
    }
}
