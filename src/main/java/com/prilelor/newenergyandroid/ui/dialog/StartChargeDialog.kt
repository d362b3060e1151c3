/*
 * Shows a modal MaterialDialog with the start-charge layout, which neither the back key nor an
 * outside touch can cancel. When the fragment starts, the window behind the dialog is dimmed at
 * full strength.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.prilelor.newenergyandroid.R

class StartChargeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the MaterialDialog cannot be built, so the plain default dialog is
        // returned instead.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = MaterialDialog(requireContext())
                .cancelable(false)
                .cancelOnTouchOutside(false)
        // DialogFragment applies its own cancelable flag to the dialog, so the flag is set here
        // too; otherwise it would override the dialog's setting.
        isCancelable = false
        dialog.customView(view = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_start_charge, null))
        dialog.show()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            // A dimAmount of 1.0 turns everything behind the dialog fully dark. FLAG_DIM_BEHIND is
            // added so the window applies that dimming at all.
            params.dimAmount = 1.0F
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
    }
}
