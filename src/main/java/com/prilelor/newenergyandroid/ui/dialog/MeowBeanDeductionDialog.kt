/*
 * A bottom sheet shows a deduction offer taken from an MDDeductionRsp and lets the user pick
 * between not using it and using it, then reports that pick through OnDialogListener. The flag
 * isUseDeduction holds the current pick; it starts from the constructor, and each row's click
 * handler changes it before calling updateChoice to redraw the two check images. The image fields
 * are lateinit, so updateChoice only works after onViewCreated has looked them up. Callbacks go to
 * a listener set with setOnDialogListener; if none is set, each callback is skipped.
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
import com.prilelor.newenergyandroid.model.MDDeductionRsp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

/**
 * isUseDeduction is the first pick shown. A null mmDeductionRsp counts as having no deduction, so
 * only the rlNoCan row appears.
 */
class MeowBeanDeductionDialog(private var isUseDeduction : Boolean = false
                              ,private val mmDeductionRsp: MDDeductionRsp? = null) : BottomSheetDialogFragment() {

    private var onDialogListener : OnDialogListener? = null
    private lateinit var imvDeductionFalse : ImageView
    private lateinit var imvDeductionTrue : ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_meow_bean_deduction , container , false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (screen turned or process restored), it has lost its deduction
        // and listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        view.findViewById<RelativeLayout>(R.id.imvCloseDialog).setOnClickListener {
            dismiss()
            onDialogListener?.onDialogCancel()
        }
        val txvMeowQuantity = view.findViewById<TextView>(R.id.txvMeowQuantity)
        txvMeowQuantity.text = mmDeductionRsp?.mdQuantity
        // Both images must be found before updateChoice runs below, because it reads these
        // lateinit fields.
        imvDeductionFalse = view.findViewById(R.id.imvDeductionFalse)
        imvDeductionTrue = view.findViewById( R.id.imvDeductionTrue)
        val txvAmount = view.findViewById<TextView>(R.id.txvDeductionAmount)
        val txvQuantity = view.findViewById<TextView>(R.id.txvDeductionQuantity)
        // This draws the pick given to the constructor before any row has been tapped.
        updateChoice()
        view.findViewById<RelativeLayout>(R.id.rlDeductionFalse).setOnClickListener {
            isUseDeduction = false
            updateChoice()
        }
        view.findViewById<RelativeLayout>(R.id.rlDeductionTrue).setOnClickListener {
            isUseDeduction = true
            updateChoice()
        }
        // The choice rows show only when hasDeduction is exactly true. A false value or a null
        // response hides both rows and shows rlNoCan instead.
        if(mmDeductionRsp?.hasDeduction == true){
            view.findViewById<View>(R.id.rlDeductionFalse).visible()
            view.findViewById<View>(R.id.rlDeductionTrue).visible()
            view.findViewById<View>(R.id.rlNoCan).gone()
        }else{
            view.findViewById<View>(R.id.rlDeductionFalse).gone()
            view.findViewById<View>(R.id.rlDeductionTrue).gone()
            view.findViewById<View>(R.id.rlNoCan).visible()
        }
        txvQuantity.text = "最高可使用"+mmDeductionRsp?.mdDeductionQuantity+"喵豆，抵扣"
        txvAmount.text = Utils.formatMoney2(requireContext() , mmDeductionRsp?.mdDeductionAmount)
        view.findViewById<RoundTextView>(R.id.txvDeductionOK).setOnClickListener {
            // The OK button does not dismiss the sheet itself. The listener gets the current pick
            // and the same response object that was passed in.
            onDialogListener?.onDialogOk(isUseDeduction , mmDeductionRsp)
        }
    }

    /**
     * The two images act as a radio pair: for either value of the flag, exactly one of them gets
     * the checked drawable.
     */
    private fun updateChoice(){
        if(isUseDeduction){
            imvDeductionFalse.setImageResource(R.drawable.ic_cb_yellow_normal)
            imvDeductionTrue.setImageResource(R.drawable.ic_cb_yellow_checked)
        }else{
            imvDeductionFalse.setImageResource(R.drawable.ic_cb_yellow_checked)
            imvDeductionTrue.setImageResource(R.drawable.ic_cb_yellow_normal)
        }
    }

    fun setOnDialogListener(dialogListener : OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onDialogOk(isUseDeduction : Boolean , mmDeductionRsp : MDDeductionRsp?)
        fun onDialogCancel()
    }
}
