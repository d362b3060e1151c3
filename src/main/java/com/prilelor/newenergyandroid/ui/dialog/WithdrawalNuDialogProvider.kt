/*
 * Shows the dialog_withdrawal_un layout in an AlertDialog for CommonDialogFragment and hands the
 * btnQueryOK button and the dialog to WithdrawalNuClickListener.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.RoundTextView

class WithdrawalNuDialogProvider: CommonDialogFragment.OnCallDialog {


    override fun getDialog(context: Context?): Dialog {
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawal_un, null)
        // show() displays it immediately; with a null context the application context is used.
        val dialog = AlertDialog.Builder(context ?: CustomApplication.inst)
            .setView(view).show()


        val btnQueryOK = view.findViewById<RoundTextView>(R.id.btnQueryOK)

        btnQueryOK.setOnClickListener(WithdrawalNuClickListener(btnQueryOK,dialog))


        return  dialog
    }

}
