/*
 * Builds a dialog for changing an occupancy order's state. When the target is state 2, it also
 * lets the user charge either the actual amount or a custom amount typed into a field. The popup
 * rows set status and the two amount rows set type. Pressing OK reads both fields together, builds
 * an UpdateOccupyStateRO and passes it to the registered listener. The view fields are assigned
 * inside showMemberDiscountDialog and later used by showPopup, so the popup can only open after
 * onCreateDialog has run.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.UpdateOccupyStateRO
import com.prilelor.newenergyandroid.widget.RoundLinearLayout
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.zhan.ktwing.ext.dp2px

class NicOccupyChangeStateDialog(
    val orderCode: String,
    private val defaultAmount: Double?
) :
    DialogFragment() {

    /**
     * Target state sent on OK, either 2 (the default) or 4, set by the popup rows; 2 keeps the
     * amount choice on screen, 4 hides it.
     */
    var status = 2
    private var type = 0 //0为实付金额，1为自定义金额
    /**
     * Stays null until setOnDialogListener is called, and while it is null the OK button neither
     * validates nor dismisses.
     */
    private var onDialogListener: OnDialogListener? = null
    lateinit var llChoiceSelect: LinearLayout
    lateinit var llInputAmount: RoundLinearLayout
    lateinit var txvOrderState: TextView
    private lateinit var txvOrderArrow: ImageView
    private lateinit var llOrderState: RoundRelativeLayout
    lateinit var txvChangeTips: TextView
    /**
     * Non-null while a popup from showPopup exists; the row handlers and the state-text toggle set
     * it back to null after dismissing, and the toggle also checks isShowing, so a popup closed by
     * an outside touch is simply replaced by a new one.
     */
    var popupWindow: PopupWindow? = null

    override fun onStart() {
        super.onStart()
        // Sizes the window to 300dp wide with content height, done here once the dialog's window
        // exists.
        dialog?.window?.setLayout(300.dp2px, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showMemberDiscountDialog()
    }

    private fun showMemberDiscountDialog(): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.diaog_nic_occupy_change_state, null)
        val edtInputAmount = view.findViewById<EditText>(R.id.edtInputAmount)
        // Prefills the field with the Double's toString, so 12.5 shows as "12.5"; a null amount
        // leaves the field empty.
        defaultAmount?.let {
            edtInputAmount.setText(it.toString().toEditable())
        }

        // Keeps at most two digits after the decimal point
        edtInputAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val inputText = s.toString()
                if (inputText.contains(".")) {
                    // Splits on the literal dot, drops trailing empty pieces, and removes the last
                    // character when the text after the first dot exceeds two characters. For
                    // example, "12.345" gives ["12","345"], and 345 is too long, so the 5 is
                    // deleted; the deletion fires afterTextChanged again and "12.34" passes. "12."
                    // gives ["12",""], which is trimmed to ["12"], so nothing is removed.
                    val split = inputText.split("\\.".toRegex())
                    val last =
                        split.indexOfLast { it.isNotEmpty() }.takeIf { it >= 0 }?.let {
                            split.take(it + 1)
                        } ?: emptyList()
                    val array = last.toTypedArray()
                    if (array.size > 1 && array[1].length > 2 && s != null) {
                        s.delete(inputText.length - 1, inputText.length)
                    }
                }
            }
        })

        view.findViewById<TextView>(R.id.txvChangeCancel)
            .setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.txvChangeOk)
            .setOnClickListener {
                if (onDialogListener != null) {
                    var amount: Double? = null
                    // Only a custom amount for state 2 is read, otherwise amount stays null.
                    if (type == 1 && status == 2) {
                        val inputAmount = edtInputAmount.text.toString()
                        // Empty or non-numeric text shows a toast and returns early, keeping the
                        // dialog open.
                        if (inputAmount.toDoubleOrNull() == null) {
                            Toast.makeText(requireContext(), "请输入金额", Toast.LENGTH_LONG).show()
                            return@setOnClickListener
                        } else {
                            amount = inputAmount.toDouble()
                            // Text such as "0" or "0.00" parses to exactly 0.0 and is turned away
                            // with a toast in the same way.
                            if (amount == 0.00)
                            {
                                Toast.makeText(requireContext(), "实付金额不能小于0", Toast.LENGTH_LONG).show()
                                return@setOnClickListener
                            }
                        }
                    }
                    // The dialog is dismissed before the listener runs; with status 4 the type is
                    // forced to 0 and amount is null.
                    dismiss()
                    onDialogListener?.onDialogOK(UpdateOccupyStateRO(orderCode, status, if (status == 2) type else 0, amount))
                }
            }
        val imvActualAmount = view.findViewById<ImageView>(R.id.imvActualAmount)
        val imvCustomAmount = view.findViewById<ImageView>(R.id.imvCustomAmount)

        llInputAmount = view.findViewById(R.id.llInputAmount)
        // Actual amount swaps the check icons, hides the input row and sets type 0; any typed text
        // stays in the field but is not read on OK.
        view.findViewById<LinearLayout>(R.id.llActualAmount)
            .setOnClickListener {
                imvActualAmount.setImageResource(R.drawable.ic_yellow_checked)
                imvCustomAmount.setImageResource(R.drawable.ic_yellow_check)
                llInputAmount.gone()
                type = 0
            }
        // Custom amount does the reverse: it shows the input row and sets type 1 so OK validates
        // the field.
        view.findViewById<LinearLayout>(R.id.llCustomAmount)
            .setOnClickListener {
                imvActualAmount.setImageResource(R.drawable.ic_yellow_check)
                imvCustomAmount.setImageResource(R.drawable.ic_yellow_checked)
                llInputAmount.visible()
                type = 1
            }
        // Kept as fields because showPopup changes their text and visibility after a state is
        // picked.
        llChoiceSelect = view.findViewById(R.id.llChoiceSelect)
        txvOrderState = view.findViewById(R.id.txvOrderState)
        txvChangeTips = view.findViewById(R.id.txvChangeTips)
        llOrderState = view.findViewById(R.id.llOrderState)
        txvOrderArrow = view.findViewById(R.id.txvOrderArrow)
        view.findViewById<TextView>(R.id.txvOrderState)
            .setOnClickListener {
                // Tapping the state text toggles the popup: it closes an open one, otherwise opens
                // a new one.
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow?.dismiss()
                    popupWindow = null
                } else {
                    showPopup()
                }
            }
        val dialog = AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setCancelable(true)
            .setView(view)
            .create()
        return dialog
    }

    private fun showPopup() {
        // The arrow points up while the popup is open; the dismiss listener turns it back down for
        // every way the popup closes, including outside touches.
        txvOrderArrow.setImageResource(R.drawable.arrow_up)
        val inflate = layoutInflater.inflate(R.layout.popup_occupy_state, null)
        popupWindow = PopupWindow(inflate, 250.dp2px, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setOnDismissListener {
            txvOrderArrow.setImageResource(R.drawable.arrow_down)
        }

        inflate.findViewById<TextView>(R.id.txvToPay)
            .setOnSingleClickListener {
                // Picking state 2 brings back the amount choice, and the input row only if custom
                // amount was the last selection.
                status = 2
                txvOrderState.text = "待支付"
                txvChangeTips.text = "注意：状态变更后，将停止计算占位费。"
                llChoiceSelect.visible()
                if (type == 1) llInputAmount.visible()
                popupWindow?.dismiss()
                popupWindow = null
            }

        inflate.findViewById<TextView>(R.id.txvToFinish)
            .setOnSingleClickListener {
                // Picking state 4 hides both amount areas; type keeps its value but OK sends 0 for
                // this state.
                status = 4
                txvOrderState.text = "已完成"
                txvChangeTips.text = "注意：状态变更后，将停止结算占位费，且占位用户将无需支付占位费"
                llChoiceSelect.gone()
                llInputAmount.gone()
                popupWindow?.dismiss()
                popupWindow = null
            }
        // Looked up again from the same inflated view to colour the row matching the current
        // status with notice_color and the other row gray.
        val txvToPay =
            inflate.findViewById<TextView>(R.id.txvToPay)
        val txvToFinish =
            inflate.findViewById<TextView>(R.id.txvToFinish)

        if (status == 2) {
            txvToPay.setTextColorEx(R.color.notice_color)
            txvToFinish.setTextColorEx(R.color.text_gray_1)
        } else {
            txvToPay.setTextColorEx(R.color.text_gray_1)
            txvToFinish.setTextColorEx(R.color.notice_color)
        }
        popupWindow?.showAsDropDown(llOrderState)
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onDialogOK(updateRO: UpdateOccupyStateRO)
    }


}
