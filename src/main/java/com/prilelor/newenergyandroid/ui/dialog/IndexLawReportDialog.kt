/*
 * Shows a translucent alert dialog with two actions. One opens the web page for the law-request
 * URL from Environments and closes the dialog. The other only closes it. Both handlers turn off
 * clickability at once and restore it 1.5 s later, so fast repeated taps fire only once.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class IndexLawReportDialog : DialogFragment() {

    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showActDialog(): Dialog {
        // Inflating with a null root drops the layout root's own layout params, and the
        // AlertDialog hosts the view instead.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_index_law_report, null)

        // Each button is disabled briefly after a tap to block repeated clicks
        view.findViewById<View>(R.id.txvLawApply).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                navigateCommonWebActivity(
                    requireActivity(),
                    "",
                    Environments.getWebUrl(WebType.NIC_LAW_REQUEST)
                )
                dismiss()
                v.postDelayed({ v.isClickable = true }, 1500L)
            }
        })
        view.findViewById<View>(R.id.imvLawCancel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                dismiss()
                v.postDelayed({ v.isClickable = true }, 1500L)
            }
        })
        // Returned from onCreateDialog, so DialogFragment shows and dismisses this dialog, themed
        // by R.style.dialog_translucent.
        return AlertDialog.Builder(
            requireContext(), R.style
                .dialog_translucent
        )
            .setView(view)
            .create()
    }

    /**
     * Set this before the listener is used, because onDialogListener is lateinit.
     */
    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onDialogOK()
    }
}
