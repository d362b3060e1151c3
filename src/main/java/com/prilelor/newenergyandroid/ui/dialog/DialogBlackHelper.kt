/*
 * Shows two modal dialogs by giving a CommonDialogFragment a callback whose getDialog inflates a
 * layout, shows an AlertDialog with that view, wires its buttons and returns the same dialog.
 * showInputDeviceDialog sends the typed text to its listener, and showBindSuccessDialog reports a
 * close tap with an empty string and returns the fragment to the caller. Every button here turns
 * itself off when tapped and on again 1500 ms later, which absorbs quick repeated taps.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

object DialogBlackHelper {



    fun showInputDeviceDialog(
        fragmentManager: FragmentManager,
        resultListener: IDialogResultListener<String>
    ) {
        CommonDialogFragment(object : CommonDialogFragment.OnCallDialog {
            override fun getDialog(context: Context?): Dialog {
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_input_device, null)
                // With no context, the application instance is used. show() is called here, before
                // the buttons are wired, so the returned dialog is already on screen.
                val dialog = AlertDialog.Builder(context ?: CustomApplication.inst)
                    .setView(view)
                    .show()

                val btnCancel = view.findViewById<TextView>(R.id.txvCancle)
                val btnConfirm = view.findViewById<TextView>(R.id.txvOk)
                val input = view.findViewById<EditText>(R.id.edtInputCode)

                btnCancel.setOnClickListener {
                    btnCancel.isClickable = false
                    dialog.dismiss()
                    btnCancel.postDelayed({
                        btnCancel.isClickable = true
                    }, 1500)
                }
                btnConfirm.setOnClickListener {
                    btnConfirm.isClickable = false
                    val inputStr = input.text.toString()
                    // Empty text sends nothing and leaves the dialog open. For example, a tap with
                    // "" fires no callback, and the button works again after 1500 ms.
                    if (inputStr.isNotEmpty()) {
                        resultListener?.onDataResult(inputStr)
                        dialog.dismiss()
                    }
                    btnConfirm.postDelayed({
                        btnConfirm.isClickable = true
                    }, 1500)
                }
                return dialog
            }
        })
            .show(fragmentManager, "notice")
    }

    /**
     * Returns the fragment so the caller can keep it, for example to dismiss it later.
     */
    fun showBindSuccessDialog(
        fragmentManager: FragmentManager,
        cancelListener: IDialogResultListener<String>? = null,
        tag: String? = "BindSuccessDialog",
        isCancelable:Boolean? = false
    ): CommonDialogFragment {
        return CommonDialogFragment(object : CommonDialogFragment.OnCallDialog {
            override fun getDialog(context: Context?): Dialog {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.dialog_black_success_dialog, null)
                val dialog = AlertDialog.Builder(context ?: CustomApplication.inst)
                    .setView(view)
                    .show()

                val imvLogo = view.findViewById<RelativeLayout>(R.id.btnCancel)

                imvLogo.setOnClickListener {
                    imvLogo.isClickable = false
                    // The close control passes "" because this dialog has no data to return.
                    cancelListener?.onDataResult("")
                    dialog.dismiss()
                    imvLogo.postDelayed({
                        imvLogo.isClickable = true
                    }, 1500)
                }

                return dialog
            }
        })
            .apply {
                // A null value leaves the fragment's default cancel setting unchanged. The default
                // false stops back presses and outside taps from dismissing it. It is set before
                // show so it applies from the first display.
                isCancelable?.let { setCancelable(it) }
                show(fragmentManager, tag)
            }
    }




}
