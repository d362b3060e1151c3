/*
 * Shows an alert dialog built from a custom layout with one text button. Tapping that button
 * dismisses the dialog. getDialog returns the dialog already showing.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

class PasswordLegalOnCallDialog : CommonDialogFragment.OnCallDialog {
    override fun getDialog(context: Context?): Dialog {
        val customView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_password_legal, null)
        val alertDialog: AlertDialog =
            AlertDialog.Builder(context ?: CustomApplication.inst).setView(customView).show()
        val txvIKwon: TextView = customView.findViewById(R.id.txvIKwon)
        txvIKwon.setOnClickListener { alertDialog.dismiss() }
        return alertDialog
    }
}
