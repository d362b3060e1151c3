/*
 * Shows a fixed-width dialog with an icon, a title and a message, and one button that tells an
 * optional listener and then closes the dialog. The system calls onCreateDialog, which hands the
 * work to showActDialog. That method inflates the layout, sizes the container from the screen
 * width, fills in the constructor values and wires the button.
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
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

/**
 * 只显示OK按钮
 */
class CommonKnowResultDialog(
    private val icon: Int? = R.mipmap.ic_test_result,
    private val title: String? = "检测结果说明",
    private val message: String? = "检测结果为本次电池检测报告的生成结果，充电完成后10分钟内出具；\n\n当检测有收取费用或者您有使用检测优惠券时，但最终检测失败了，在您结算完成后，检测费用或者检测优惠券会原路退还。"
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showActDialog(): Dialog {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_common_know_title, null)
        val screenWidthPixels = DisplayUtils.getScreenWidthPixels(CustomApplication.getInst())
        val width = 280
        // Scales a 280-unit width on a 375-unit reference width to this screen. Multiplying before
        // dividing keeps integer precision: a 1080 px screen gives 302400 / 375 = 806 px.
        val realWidth = screenWidthPixels * width / 375
        // The container's layout params are read, changed and set back so the new width takes
        // effect.
        var params = view.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams
        params.width = realWidth
        view.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams = params

        val txvTitle = view.findViewById<TextView>(R.id.txvTitle)
        val txvContent = view.findViewById<TextView>(R.id.txvContent)

        val imgView = view.findViewById<ImageView>(R.id.imvImg)
        // With a null icon, the image the layout already holds stays in place.
        icon?.let { imgView.setImageResource(it) }
        txvTitle.text = title
        // Turns literal backslash-n pairs into real line breaks. The default message already has
        // real breaks, so it shows unchanged.
        txvContent.text = message?.replace("\\n", "\n")
        val btnKnow = view.findViewById<View>(R.id.btnKnow)
        btnKnow.setOnClickListener {
            // The button is disabled before anything else, so fast repeat taps don't call the
            // listener twice. The listener runs before dismiss, and the view re-enables itself
            // 1500 ms later.
            it.isClickable = false
            onDialogListener?.onDialogOK()
            this@CommonKnowResultDialog.dismiss()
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
     * Null until setOnDialogListener is called. With no listener, the button only closes the
     * dialog.
     */
    private var onDialogListener: OnDialogListener? = null
    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

}
