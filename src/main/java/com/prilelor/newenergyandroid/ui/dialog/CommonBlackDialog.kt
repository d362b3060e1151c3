/*
 * Builds a dialog with a dark title, a message, up to two buttons and an optional not-remind-again
 * toggle, showing each text part only when its text is non-empty. The constructor supplies the
 * texts and the setters supply the listeners. Each button tap reports to whichever listeners are
 * set and then dismisses. Back or an outside tap closes it without calling any listener.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.getDp2px

/**
 * 描述：公用提示框（加黑色标题），可设置显示标题、消息、取消按钮、确定按钮(可选)
 */
class CommonBlackDialog(
    private val title: String? = null,
    private val message: String? = null,
    private val isMessageHtml: Boolean = false,
    private val btnCancelText: String? = "取消",
    private val btnOkText: String? = "确定",
    private val showNotRemindAgain: Boolean = false
) : DialogFragment() {

    /**
     * The JVM setter is renamed so it does not clash with the explicit setOnDialogListener below,
     * which has the same signature.
     */
    @set:JvmName("onDialogListenerValue") var onDialogListener: OnDialogListener? = null
    private var onDialogWithNotRemindListener: OnDialogWithNotRemindListener? = null
    /**
     * Sets the window to 300 dp wide, converted to pixels, and as tall as its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getDp2px(300),
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Made again by the system (screen turned or process restored), it has lost its texts and
        // listeners, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return showParkingDialog()
    }

    private fun showParkingDialog(): Dialog {
        // Starts false on every build. The toggle's click listener flips it, and the button
        // listeners read it at tap time.
        var notRemindAgain = false
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_common_black, null)

        val txvCommonBackTitle = v.findViewById<TextView>(R.id.txvCommonBackTitle)
        val txvCommonBackMessage = v.findViewById<TextView>(R.id.txvCommonBackMessage)
        val txvCommonBackCancel = v.findViewById<RoundTextView>(R.id.txvCommonBackCancel)
        val txvCommonBackOK = v.findViewById<RoundTextView>(R.id.txvCommonBackOK)
        val txvNotRemindAgain = v.findViewById<TextView>(R.id.txvNotRemindAgain)

        // A null or empty title hides its view. The message and both buttons follow the same rule
        // below.
        if (!title.isNullOrEmpty())  txvCommonBackTitle.text = title
        else txvCommonBackTitle.gone()

        if (!message.isNullOrEmpty()) {
            // With isMessageHtml set, the message goes through fromHtml as markup instead of being
            // shown as plain text.
            if (isMessageHtml) txvCommonBackMessage.fromHtml(message)
            else txvCommonBackMessage.text = message
        } else {
            txvCommonBackMessage.gone()
        }

        if (showNotRemindAgain){
            // The toggle is only made visible here and is never hidden in this code.
            txvNotRemindAgain.visible()
        }

        // Both buttons have default texts, but passing null or an empty string hides that button,
        // so its callbacks can never fire.
        if (!btnCancelText.isNullOrEmpty()) txvCommonBackCancel.text = btnCancelText
        else txvCommonBackCancel.gone()
        if (!btnOkText.isNullOrEmpty()) txvCommonBackOK.text = btnOkText
        else txvCommonBackOK.gone()

        txvCommonBackCancel.setOnClickListener {
            // Blocks a second tap while the dialog closes, and clickability returns 1500 ms later.
            // If both listener types are set, both are called, the plain one first.
            txvCommonBackCancel.isClickable = false
            onDialogListener?.onDialogCancel()
            onDialogWithNotRemindListener?.onDialogCancel(notRemindAgain)
            dismiss()
            txvCommonBackCancel.postDelayed({ txvCommonBackCancel.isClickable = true }, 1500)
        }
        txvCommonBackOK.setOnClickListener {
            txvCommonBackOK.isClickable = false
            onDialogListener?.onDialogOK()
            onDialogWithNotRemindListener?.onDialogOK(notRemindAgain)
            dismiss()
            txvCommonBackOK.postDelayed({ txvCommonBackOK.isClickable = true }, 1500)
        }

        txvNotRemindAgain.setOnClickListener {
            // Each tap flips the state and swaps the left icon between the on and off images, so
            // two taps bring it back to false.
            notRemindAgain = !notRemindAgain
            if (notRemindAgain) txvNotRemindAgain.toDrawableLeft(R.mipmap.icon_charging_dialog_on) else txvNotRemindAgain.toDrawableLeft(R.mipmap.icon_charging_dialog_off)
        }

        // No title or buttons are set on the builder, so everything shown comes from the inflated
        // view.
        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setCancelable(true)
            .setView(v)
            .create()
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    fun setOnDialogWithNotRemindListener(onDialogWithNotRemindListener: OnDialogWithNotRemindListener) {
        this.onDialogWithNotRemindListener = onDialogWithNotRemindListener
    }

    interface OnDialogListener {
        fun onDialogCancel()
        fun onDialogOK()
    }

    /**
     * Same two actions as OnDialogListener, plus the toggle's state at the moment of the tap.
     */
    interface OnDialogWithNotRemindListener {
        fun onDialogCancel(notRemind: Boolean)
        fun onDialogOK(notRemind: Boolean)
    }
}
