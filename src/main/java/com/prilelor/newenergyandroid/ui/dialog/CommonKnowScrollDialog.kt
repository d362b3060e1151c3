/*
 * Shows a fixed-size dialog built from a layout that has no text to fill in. Its one button tells
 * an optional listener and then closes the dialog. onCreateDialog hands the work to showActDialog,
 * which sizes the container from the screen width and wires the button. The listener must be set
 * before the tap for it to be told.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

/**
 * 只显示OK按钮
 */
class CommonKnowScrollDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showActDialog(): Dialog {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_lock_info, null)
        val screenWidthPixels = DisplayUtils.getScreenWidthPixels(CustomApplication.getInst())
        val width = 280
        // Scales a 280-unit width on a 375-unit reference width, so a 1080 px screen gives 806 px.
        val realWidth = screenWidthPixels * width / 375
        // The height keeps a 280 : 400 ratio to the width: a width of 806 px gives 806 * 400 / 280
        // = 1151 px.
        val realHeight = realWidth * 400 / width
        var params = view.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams
        params.width = realWidth
        params.height = realHeight
        view.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams = params

        val btnKnow = view.findViewById<View>(R.id.btnKnow)
        btnKnow.setOnClickListener {
            // The button stays disabled until 1500 ms after the tap, so a double tap can't call
            // the listener twice. The listener is told before the dialog is dismissed.
            it.isClickable = false
            onDialogListener?.onDialogOK()

            this@CommonKnowScrollDialog.dismiss()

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
     * Stays null unless setOnDialogListener is called, and the null check in the click handler
     * then skips it.
     */
    private var onDialogListener: OnDialogListener? = null
    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

}
