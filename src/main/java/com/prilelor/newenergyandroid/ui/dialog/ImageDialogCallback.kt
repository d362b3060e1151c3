/*
 * Builds an image dialog for CommonDialogFragment: it inflates the layout, sets the drawable and
 * shows the AlertDialog at once, then wires the close button before returning it. A null context
 * falls back to the application object.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.databinding.DialogImageBinding

/**
 * Shows the image [url] (a drawable id); the close button reports an empty result and closes.
 */
class ImageDialogCallback(
    @DrawableRes private val url: Int,
    private val cancelListener: IDialogResultListener<String>?
) : CommonDialogFragment.OnCallDialog {
    override fun getDialog(context: Context?): Dialog {
        val binding = DialogImageBinding.inflate(LayoutInflater.from(context ?: CustomApplication.inst))
        binding.itemImg.setImageResource(url)
        val dialog = AlertDialog.Builder(context ?: CustomApplication.inst).setView(binding.root).show()
        binding.btnCancel.setOnClickListener {
            // The button is made unclickable before anything else, and a ReenableClickRunnable is
            // posted for 1500 ms later, so a quick second tap doesn't report again. With no
            // listener, the tap only closes.
            binding.btnCancel.isClickable = false
            cancelListener?.onDataResult("")
            dialog.dismiss()
            binding.btnCancel.postDelayed(ReenableClickRunnable(binding.btnCancel), 1500)
        }
        return dialog
    }
}
