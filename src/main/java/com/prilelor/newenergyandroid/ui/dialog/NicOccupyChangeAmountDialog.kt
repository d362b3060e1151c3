/*
 * Builds a dialog where the user either enters a new payable amount for the order in orderCode or
 * chooses to end the order, then hands the choice to a listener. The two option rows set the
 * shared status and type fields and toggle the input row and tip text. The OK button reads those
 * fields, checks the typed amount only in the change-amount mode, and packs everything into an
 * UpdateOccupyStateRO. Call setOnDialogListener before the user presses OK; without a listener the
 * OK button does nothing.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.UpdateOccupyStateRO
import com.prilelor.newenergyandroid.widget.RoundLinearLayout
import com.zhan.ktwing.ext.dp2px

class NicOccupyChangeAmountDialog(val orderCode: String, private val defaultAmount: Double?) :
    DialogFragment() {

    /**
     * Stays null until setOnDialogListener is called; the OK handler checks it first, so without a
     * listener the dialog stays open and sends nothing.
     */
    private var onDialogListener: OnDialogListener? = null

    /**
     * Written only by the two option click handlers and read by the OK handler; the starting pair
     * 2/1 matches the change-amount option.
     */
    private var status = 2  // 1：待处理，2：待支付，3：已支付，4：已完成
    private var type = 1 // 类型 type:1修改支付金额 0闲时结束计时

    override fun onStart() {
        super.onStart()
        // Fixes the width at 300dp converted to pixels and lets the height follow the content;
        // this runs on every start, once the dialog's window exists.
        dialog?.window?.setLayout(300.dp2px, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return showMemberDiscountDialog()
    }

    private fun showMemberDiscountDialog(): Dialog {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_nic_occupy_change_amount, null)

        val edtInputAmount = contentView.findViewById<EditText>(R.id.edtInputAmount) as EditText
        // A null defaultAmount leaves the field empty; otherwise Double.toString fills it, so 12.5
        // shows as "12.5".
        defaultAmount?.let {
            edtInputAmount.text = it.toString().toEditable()
        }

        // Allow at most two digits after the decimal point
        edtInputAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Example: "12.345" splits into ["12","345"], the three-digit fraction deletes the
            // last character, giving "12.34". "12." keeps only ["12"] after trailing empties are
            // dropped, so it is untouched. Because delete re-enters this watcher, a pasted longer
            // fraction is trimmed one character per call until two digits remain.
            override fun afterTextChanged(s: Editable?) {
                val editable = s.toString()
                if (editable.contains(".")) {
                    val strings = editable.split("\\.".toRegex())
                    val strings3 = strings.dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (strings3.size > 1 && strings3[1].length > 2 && s != null) {
                        s.delete(editable.length - 1, editable.length)
                    }
                }
            }
        })

        contentView.findViewById<TextView>(R.id.txvChangeCancel).setOnClickListener {
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.txvChangeOk).setOnClickListener {
            onDialogListener?.let {
                var amount: Double? = null
                // The amount is checked only in status 2; in status 4 it stays null in the
                // request.
                if (status == 2) {
                    val inputAmount = edtInputAmount.text.toString()
                    if (inputAmount.toDoubleOrNull() == null) {
                        Toast.makeText(requireContext(), "请输入金额", Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                    amount = inputAmount.toDouble()
                    // Only an exact 0.0 is rejected here; text that fails to parse was already
                    // rejected above.
                    if (amount == 0.0) {
                        Toast.makeText(requireContext(), "实付金额不能小于0", Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                }
                val updateRO = UpdateOccupyStateRO(orderCode, status, type,  amount)
                // The dialog closes before the callback runs, so the listener receives the request
                // after dismissal has begun.
                dismiss()
                onDialogListener?.onDialogOK(updateRO)
            }
        }

        val imvChangeAmount = contentView.findViewById<ImageView>(R.id.imvChangeAmount)
        val imvFinishOrder = contentView.findViewById<ImageView>(R.id.imvFinishOrder)
        val llInputAmount = contentView.findViewById<RoundLinearLayout>(R.id.llInputAmount)
        val txvChangeTips = contentView.findViewById<TextView>(R.id.txvChangeTips)

        // Selects the change-amount mode, showing the amount input and hiding the tip, and
        // restores status 2 and type 1.
        contentView.findViewById<LinearLayout>(R.id.llChangeAmount).setOnClickListener {
            imvChangeAmount.setImageResource(R.drawable.ic_yellow_checked)
            imvFinishOrder.setImageResource(R.drawable.ic_yellow_check)
            llInputAmount.visible()
            txvChangeTips.gone()
            status = 2  // 1：待处理，2：待支付，3：已支付，4：已完成
            type = 1 // 类型 type:1修改支付金额 0闲时结束计时
        }

        // Selects the finish mode, hiding the amount input so no amount is sent, with status 4 and
        // type 0.
        contentView.findViewById<LinearLayout>(R.id.llFinishOrder).setOnClickListener {
            imvChangeAmount.setImageResource(R.drawable.ic_yellow_check)
            imvFinishOrder.setImageResource(R.drawable.ic_yellow_checked)
            llInputAmount.gone()
            txvChangeTips.visible()
            status = 4  // 1：待处理，2：待支付，3：已支付，4：已完成
            type = 0 // 类型 type:1修改支付金额 0闲时结束计时
        }

        return AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setCancelable(true)
            .setView(contentView)
            .create()
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        this.onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onDialogOK(updateRO: UpdateOccupyStateRO)
    }
}
