/*
 * A click listener that disables the view passed to its constructor and sends an empty string to
 * resultListener. It then dismisses alertDialog and re-enables the view through
 * TestOkClickRunnable after 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

class TestOkClickListener(
    val view: View,
    private val resultListener: IDialogResultListener<String>?,
    val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        // The result is sent before dismiss. A null listener only dismisses.
        resultListener?.onDataResult("")
        alertDialog.dismiss()
        view.postDelayed(
            TestOkClickRunnable(
                view
            ), 1500
        )
    }
}
