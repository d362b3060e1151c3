/*
 * Builds a modal alert dialog that shows a settlement message from an OrderSettlement, with a
 * single confirm button. onCreateDialog delegates to showActDialog. showActDialog inflates the
 * layout, scales its container to the screen width, fills in the text, and returns an AlertDialog
 * in the translucent style. Confirming notifies the listener and then dismisses, so
 * setOnDialogListener must be called before the button is tapped.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

class PaymentSettlementDialog(private val item: OrderSettlement?): DialogFragment() {

    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showActDialog(): Dialog {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_test_fail_settle, null)
        val mScreenWidth = DisplayUtils.getScreenWidthPixels(CustomApplication.getInst())
        // Scales a 240-unit width on a 375-unit-wide design to the real screen using integer math:
        // a 1080 px screen gives 240*1080/375 = 691.
        val width = 240*mScreenWidth/375
        val rlContainer = root.findViewById<RoundRelativeLayout>(R.id.rLayout)
        var params = rlContainer.layoutParams
        params.width = width
        rlContainer.layoutParams = params

        val txvContent = root.findViewById<TextView>(R.id.txvContent)
        val imvIcon = root.findViewById<ImageView>(R.id.imvImg)
        item?.let{item->
            if (!item.message.isNullOrEmpty()){
                // Turns each two-character backslash-n sequence in the message into a real line
                // break; a null item or an empty message leaves the layout's default text.
                txvContent.text = item.message.replace("\\n", "\n")
            }
        }
        val btnConfirm = root.findViewById<View>(R.id.btnRecharge)
        btnConfirm.setOnSingleClickListener {
            onDialogListener.onDialogOK()
            dismiss()
        }

        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setView(root)
            .create()

    }

    interface OnDialogListener {
        fun onDialogOK()
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        this.onDialogListener = dialogListener
    }
}
