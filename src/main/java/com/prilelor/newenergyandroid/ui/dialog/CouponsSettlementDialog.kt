/*
 * Shows a dialog with the text passed in as item and one confirm button, which tells the listener
 * and then closes the dialog. onCreateDialog builds it through showActDialog. The listener is a
 * lateinit field read on every tap, so setOnDialogListener must have been called before the button
 * is tapped.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

/**
 * 只显示OK按钮
 */
class CouponsSettlementDialog(private val item: String? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Made again by the system (screen turned or process restored), it has lost its text and
        // listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return showActDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showActDialog(): Dialog {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_coupons_sucess, null)
        val screenWidthPixels = DisplayUtils.getScreenWidthPixels(CustomApplication.getInst())
        val width = 240
        // Takes 240 of a 375-unit reference width, narrower than the other two dialogs: a 1080 px
        // screen gives 259200 / 375 = 691 px.
        val realWidth = screenWidthPixels * width / 375
        var params = view.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams
        params.width = realWidth
        view.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams = params
        val txvContent = view.findViewById<TextView>(R.id.txvContent)
        // A null item leaves the content text empty.
        txvContent.text = item
        val btnKnow = view.findViewById<View>(R.id.btnQueryOK)
        btnKnow.setOnClickListener {
            // The button is blocked for 1500 ms, so a quick double tap calls the listener only
            // once. The listener runs before dismiss.
            it.isClickable = false
            onDialogListener.onDialogOK()

            this@CouponsSettlementDialog.dismiss()

            it.postDelayed({
                it.isClickable = true
            }, 1500)

        }
        val builder = AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setView(view)
        return builder.create()
    }

    interface OnDialogListener {
        fun onDialogOK()

    }

    /**
     * Reading this field before setOnDialogListener has run throws an exception. The listener
     * therefore has to be set before the button can be tapped.
     */
    private lateinit var onDialogListener: OnDialogListener
    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

}
