/*
 * Builds the device-code dialog for CommonDialogFragment from dialog_input_device, and the dialog
 * is already shown when it is returned. Cancel gets a SingleClickListener with the dialog, while
 * OK checks the field itself.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

/**
 * Asks for a device code; OK reports a non-empty input and closes, cancel only closes.
 */
class InputDeviceCallback(private val resultListener: IDialogResultListener<String>) : CommonDialogFragment.OnCallDialog {
    override fun getDialog(context: Context?): Dialog {
        val view = LayoutInflater.from(context ?: CustomApplication.inst).inflate(R.layout.dialog_input_device, null)
        val dialog = AlertDialog.Builder(context ?: CustomApplication.inst).setView(view).show()
        val btnCancel = view.findViewById<TextView>(R.id.txvCancle)
        val btnConfirm = view.findViewById<TextView>(R.id.txvOk)
        val input = view.findViewById<EditText>(R.id.edtInputCode)
        btnCancel.setOnClickListener(SingleClickListener(btnCancel, dialog))
        btnConfirm.setOnClickListener {
            btnConfirm.isClickable = false
            val inputStr = input.text.toString()
            // Only an empty field is refused: the dialog then stays open and nothing is reported.
            // Spaces alone count as input, so " " is reported as it is.
            if (inputStr.isNotEmpty()) {
                resultListener.onDataResult(inputStr)
                dialog.dismiss()
            }
            // This is posted on both paths, so a refused empty input also leaves the button
            // unclickable for 1500 ms.
            btnConfirm.postDelayed(ReenableClickRunnable(btnConfirm), 1500)
        }
        return dialog
    }
}
