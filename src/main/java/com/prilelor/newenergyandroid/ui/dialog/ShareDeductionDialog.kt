/*
 * Shows a bottom sheet for choosing whether to use points as a deduction, and displays the
 * remaining points. The flag isUseDeduction holds the current choice: the two rows overwrite it,
 * and updateChoice repaints the pair of checkbox images to match. The confirm button reports the
 * flag to the optional listener without dismissing the sheet. The close button dismisses the sheet
 * and then reports a cancel.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * isUseDeduction is the starting choice, and only 1 means deduction is used; hasScore is shown in
 * the remaining-points label.
 */
class ShareDeductionDialog constructor(private var isUseDeduction: Int, private val hasScore: Double) : BottomSheetDialogFragment() {

    private var onDialogListener: OnDialogListener? = null
    private lateinit var imvDeductionFalse: ImageView
    private lateinit var imvDeductionTrue: ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view!!.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share_deduction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 关闭
        view.findViewById<RelativeLayout>(R.id.imvCloseDialog).setOnClickListener {
            dismiss()
            // The sheet is dismissed before the listener hears of the cancel, and a missing
            // listener simply receives nothing.
            onDialogListener?.onDialogCancel()
        }

        view.findViewById<TextView>(R.id.txvDeductionAmount).text = "当前剩余积分：${Utils.replaceDoubleZero(hasScore)}"

        // 不抵现
        imvDeductionFalse = view.findViewById(R.id.imvDeductionFalse)
        imvDeductionTrue = view.findViewById(R.id.imvDeductionTrue)

        // This must come after both image views are assigned, because updateChoice reads the
        // lateinit fields.
        updateChoice()

        view.findViewById<RelativeLayout>(R.id.rlDeductionFalse).setOnClickListener {
            isUseDeduction = 0
            updateChoice()
        }

        // 抵现
        view.findViewById<RelativeLayout>(R.id.rlDeductionTrue).setOnClickListener {
            isUseDeduction = 1
            updateChoice()
        }

        // 确定
        view.findViewById<RoundTextView>(R.id.txvDeductionOK).setOnClickListener {
            // The value is passed exactly as stored. If the dialog was built with 2 and no row was
            // tapped, the "no deduction" box is shown checked but 2 is still reported.
            onDialogListener?.onDialogOk(isUseDeduction)
        }
    }

    private fun updateChoice() {
        // Any value other than 1, such as 0 or 2, checks the "no deduction" box.
        if (isUseDeduction == 1) {
            imvDeductionFalse.setImageResource(R.drawable.ic_cb_yellow_normal)
            imvDeductionTrue.setImageResource(R.drawable.ic_cb_yellow_checked)
        } else {
            imvDeductionFalse.setImageResource(R.drawable.ic_cb_yellow_checked)
            imvDeductionTrue.setImageResource(R.drawable.ic_cb_yellow_normal)
        }
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onDialogCancel()
        fun onDialogOk(isUseDeduction: Int)
    }
}
