/*
 * A generic tip dialog with an optional title, message and up to two buttons. Each part whose text
 * is null or empty is hidden, so a button exists only when its text is given. Tapping a button
 * calls the matching listener method, if a listener was set, and then dismisses. onStart makes the
 * window background transparent and fixes the width at 300 dp.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.databinding.DialogBindCarTipsBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.zhan.ktwing.ext.dp2px

class BindCarDialog(
    private val title: String? = "温馨提示",
    private val message: String? = "",
    private val btnCancelText: String? = null,
    private val btnOkText: String? = null
) :
    DialogFragment() {
    interface OnDialogListener {
        fun onDialogOK()

        fun onDialogCancel()
    }

    /**
     * This is nullable, so taps made without a listener still dismiss the dialog.
     */
    private var onDialogListener: OnDialogListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog()

    }

    override fun onStart() {
        super.onStart()
        // 设置对话框背景为透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This runs once the dialog window exists. The width becomes 300 dp and the height follows
        // the content.
        dialog?.window?.setLayout(300.dp2px, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun showActDialog(): Dialog {
        val mInflate = DialogBindCarTipsBinding.inflate(LayoutInflater.from(context))
        if (title.isNullOrEmpty()) {
            mInflate.txvBindTitle.gone()
        } else mInflate.txvBindTitle.text = title
        if (message.isNullOrEmpty()) {
            mInflate.txvBindMessage.gone()
        } else mInflate.txvBindMessage.text = message
        // onDialogCancel is called only from this button, so closing the dialog in any other way
        // does not reach the listener.
        if (btnCancelText.isNullOrEmpty()) {
            mInflate.txvBindCancel.gone()
        } else {
            mInflate.txvBindCancel.text = btnCancelText
            mInflate.txvBindCancel.setOnClickListener {
                onDialogListener?.onDialogCancel()
                dismiss()
            }
        }
        if (btnOkText.isNullOrEmpty()) {
            mInflate.txvBindOK.gone()
        } else {
            mInflate.txvBindOK.text = btnOkText
            mInflate.txvBindOK.setOnClickListener {
                onDialogListener?.onDialogOK()
                dismiss()
            }
        }

        return AlertDialog.Builder(requireContext())
            .setView(mInflate.root)
            .create()
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

}
