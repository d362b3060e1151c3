/*
 * Builds a modal dialog that shows a price, a car button, a checkbox and two agreement links, and
 * reports button taps to a host through OnDialogListener. onCreateDialog builds the whole view in
 * showActDialog. The host must call setOnDialogListener before any button is tapped. It can later
 * push a newly chosen car with updateCar, which finds the car button in the live dialog.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * Both constructor values are read only when the view is built; a null car shows the fallback
 * label.
 */
class XinDialog(private val choiceCar: MyCar? = null, private val insurancePrice: Double? = null) :
    DialogFragment() {

    /**
     * Set only by setOnDialogListener; as a lateinit, any button tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onDialogListener: OnDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Made again by the system (screen turned or process restored), it has lost its car, price
        // and listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return showActDialog()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun showActDialog(): Dialog {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.dialog_xin, null)
        val width: Int = DisplayUtils.getScreenWidthPixels(CustomApplication.inst)
        val layoutParams = layout.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams
        // Scales the card to 320/375 of the screen width, multiplying before the integer division,
        // so a 1080 px screen gives 345600 / 375 = 921 px.
        layoutParams.width = (width * 320) / 375
        layout.findViewById<RoundRelativeLayout>(R.id.rLayout).layoutParams = layoutParams
        layout.findViewById<TextView>(R.id.txvPrice).text =
            getString(R.string.label_money_format, insurancePrice)
        val btnCar = layout.findViewById<RoundTextView>(R.id.btnCar)
        btnCar.text = choiceCar?.plateNumber ?: "\u9009\u62e9\u8f66\u8f86"
        // The car button does not dismiss, so the host can pick a car and refresh the label
        // through updateCar.
        btnCar.setOnClickListener {
            // Disabling the button and re-enabling it 1500 ms later on the same view drops rapid
            // repeat taps.
            it.isClickable = false
            onDialogListener.onDialogCar()
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        val btnBox24 = layout.findViewById<LinearLayout>(R.id.btnBox24)
        val checkBox = layout.findViewById<ImageView>(R.id.checkBox24)
        // Local to this build and captured by the click lambda, so the box always starts
        // unchecked, whatever value was stored earlier.
        var isChecked = false
        btnBox24.setOnClickListener {
            isChecked = !isChecked
            checkBox.setBackgroundResource(if (isChecked) R.mipmap.icon_checked_new else R.mipmap.icon_normal_new)
            // Checking stores today's date as yyyy-MM-dd; unchecking stores null.
            MMKVHelper.saveXin24(if (isChecked) Timestamp.currentTime("yyyy-MM-dd") else null)
        }

        //  放弃了
        val txvDisagreement = layout.findViewById<RoundTextView>(R.id.txvDisagreement)
        txvDisagreement.setOnClickListener {
            it.isClickable = false
            // Dismisses before notifying, so the listener runs after the dialog has been asked to
            // close; the other closing buttons use the same order.
            dismiss()
            onDialogListener.onDialogCancel()
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        val txvOne = layout.findViewById<RoundTextView>(R.id.txvOne)
        txvOne.setOnClickListener {
            it.isClickable = false
            dismiss()
            onDialogListener.onDialogOne()
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        //  同意并遵守
        val txvAgreement = layout.findViewById<RoundTextView>(R.id.txvAgreement)
        txvAgreement.setOnClickListener {
            it.isClickable = false
            dismiss()
            onDialogListener.onDialogOK()
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        val btnRule = layout.findViewById<TextView>(R.id.btnRule)
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        btnRule.movementMethod = LinkMovementMethod.getInstance()
        val sp = SpannableStringBuilder().apply {
            append("\u4f7f\u7528\"\u653e\u5fc3\u5145\"\u4ee3\u8868\u60a8\u5df2\u77e5\u6653\u5e76\u540c\u610f")
            appendClickable(
                "\u300a\u653e\u5fc3\u5145\u670d\u52a1\u534f\u8bae\u300b",
                context?.let { ContextCompat.getColor(it, R.color.text_blue_13) }
            ) {
                // Opens the web page for the agreement type with an empty title; this does nothing
                // if the fragment has no context at tap time.
                context?.navigateCommonWebActivity(
                    "",
                    Environments.getWebUrl(WebType.SAFE_AGREEMENT),
                    false
                )
            }
            appendClickable(
                "\u300a\u653e\u5fc3\u5145\u6301\u7eed\u670d\u52a1\u4f7f\u7528\u534f\u8bae\u300b",
                context?.let { ContextCompat.getColor(it, R.color.text_blue_13) }
            ) {
                context?.navigateCommonWebActivity(
                    "",
                    Environments.getWebUrl(WebType.SAFE_SUSTAIN_AGREEMENT),
                    false
                )
            }
        }
        // Sets an immutable SpannedString built from the builder.
        btnRule.text = SpannedString.valueOf(sp)
        btnRule.gravity = Gravity.CENTER_HORIZONTAL

        val build = AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setView(layout).create()
        return build
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    fun updateCar(choiceCar: MyCar?) {
        self?.text = choiceCar?.plateNumber ?: "\u9009\u62e9\u8f66\u8f86"
    }

    /**
     * Looked up again on every access, so it is null before the dialog exists or after it is gone,
     * and updateCar then does nothing.
     */
    private val self get() = dialog?.findViewById<RoundTextView>(R.id.btnCar)

    interface OnDialogListener {
        // Sent by the car button; the other three callbacks are sent only after the dialog is
        // dismissed.
        fun onDialogCar()
        fun onDialogOne()
        fun onDialogOK()
        fun onDialogCancel()
    }

}
