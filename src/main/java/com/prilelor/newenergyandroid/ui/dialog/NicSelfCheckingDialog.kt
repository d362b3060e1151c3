/*
 * Shows a fixed-size dialog whose image, title and subtitle are chosen by an integer type kept in
 * the fragment arguments, with a close button that dismisses it. Type 0 shows the upgrade image
 * with the firmware texts, type 1 the upload-success image with its texts.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.R
import com.zhan.ktwing.ext.dp2px

class NicSelfCheckingDialog() :
    DialogFragment() {
    // The type goes in the arguments, as the system makes the dialog again through the empty
    // constructor.
    constructor(dialogType: Int) : this() { arguments = Bundle().apply { putInt("BUNDLE_TYPE", dialogType) } }
    /**
     * Read on every access; requireArguments throws if the instance came from the empty
     * constructor without arguments, so callers need the Int constructor.
     */
    private val dialogType get() = requireArguments().getInt("BUNDLE_TYPE")

    override fun onStart() {
        super.onStart()
        // Fixes the window at 300dp by 300dp whatever the content's size.
        dialog?.window?.setLayout(300.dp2px, 300.dp2px)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showNicFirmwareLowDialog()
    }

    private fun showNicFirmwareLowDialog(): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_nic_firmware_low, null)
        view.findViewById<ImageView>(R.id.imvCloseDialog)
            .setOnClickListener {
                dismiss()
            }

        val imvCheckingImage = view.findViewById<ImageView>(R.id.imvCheckingImage)
        val txvCheckingTitle = view.findViewById<TextView>(R.id.txvCheckingTitle)
        val txvCheckingSubTitle = view.findViewById<TextView>(R.id.txvCheckingSubTitle)

        // A value other than 0 or 1 matches no branch and leaves the image and texts as the layout
        // defines them.
        when (dialogType) {
            0 -> {
                imvCheckingImage.setImageResource(R.drawable.nic_upgrade)
                txvCheckingTitle.text = "设备版本号过低"
                txvCheckingSubTitle.text = "请将固件升级到最新版本"
            }
            1 -> {
                imvCheckingImage.setImageResource(R.drawable.ic_upload_success)
                txvCheckingTitle.text = "文件上传成功"
                txvCheckingSubTitle.text = "故障排查中，我们将尽快处理。感谢您的配合"
            }
        }

        val dialog = AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setCancelable(true)
            .setView(view)
            .create()
        return dialog
    }
}
