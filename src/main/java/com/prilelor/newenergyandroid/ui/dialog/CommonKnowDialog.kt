/*
 * Shows a square card with an optional icon, a message styled by the constructor arguments and one
 * button that only closes it. Its side is 280/375 of the screen width, so the card scales with the
 * device. The listener comes from setOnDialogListener, and any dismissal is reported to it as
 * onDialogOK.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * 描述：公用弹窗，可加内容
 */
class CommonKnowDialog(
    private val icon: Int? = R.mipmap.ic_test_coupons_fail,
    private val message: String = "",
    private val btnText: String = "我知道了",
    private val contentTextBold: Boolean = false,
    private val contentTextColor: Int = R.color.text_black_2,
    private val contentTextSize: Float = 16f
) : DialogFragment() {

    private var onDialogListener: OnDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showActDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Not when the host is being destroyed with the dialog still open.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onDialogListener?.onDialogOK()
    }

    private fun showActDialog(): Dialog {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_common_know, null)
        // Multiplies before dividing so integer division drops only the final remainder. For
        // example, a 1080 px wide screen gives 1080 * 280 / 375 = 806 px.
        val w = DisplayUtils.getScreenWidthPixels(CustomApplication.inst) * 280 / 375

        val lParams = v.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams
        lParams.width = w
        // Width and height are both w, so the card stays square whatever its content.
        lParams.height = w
        v.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams = lParams

        val txvContent = v.findViewById<TextView>(R.id.txvContent)
        val imvImg = v.findViewById<ImageView>(R.id.imvImg)
        v.findViewById<RoundTextView>(R.id.btnKnow).text = btnText

        // A null icon leaves the image view as the layout defines it.
        icon?.let { imvImg.setImageResource(it) }
        txvContent.text = SpannableString(message)
        if (contentTextBold) txvContent.setTypeface(null, Typeface.BOLD)
        else txvContent.setTypeface(null, Typeface.NORMAL)
        // contentTextColor is a color resource id resolved against the current context.
        // contentTextSize is in sp, so it follows the user's font scale.
        txvContent.setTextColor(ContextCompat.getColor(requireContext(), contentTextColor))
        txvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize)

        v.findViewById<RoundTextView>(R.id.btnKnow).setOnClickListener {
            // Dismissing is the button's only action, and the listener call comes from onDismiss.
            dismiss()
        }

        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setView(v)
            .setOnDismissListener {
                // The hosting DialogFragment replaces this listener with its own, so onDismiss
                // above reports every dismissal, including the button, back and an outside tap.
                onDialogListener?.onDialogOK()
            }
            .create()
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    /**
     * This is the sole callback, and it fires on any dismissal, not only the button.
     */
    interface OnDialogListener {
        fun onDialogOK()
    }
}
