/*
 * Confirm-button handler: it disables the clicked view for 1500 ms and sends an empty string to
 * the optional result listener. Whether the dialog closes depends on the flag.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

import androidx.appcompat.app.AlertDialog

class CommonDialogConfirmClickListener(private val clickedView: View, private val resultListener: IDialogResultListener<String>?,
                                       private val resultListenerAuto:Boolean?, private val alertDialog: AlertDialog
):
    View.OnClickListener {
    override fun onClick(v: View?) {
        clickedView.isClickable = false
        resultListener?.onDataResult("")
        // Only an explicit true dismisses here. A null or false value leaves the dialog open for
        // the caller to close.
        if(resultListenerAuto == true){
            alertDialog.dismiss()
        }
        clickedView.postDelayed({
                                    clickedView.isClickable = true
                                }, 1500)
    }
}
