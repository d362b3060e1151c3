/*
 * Shows a bottom sheet where the user picks a payment method for a fixed amount, then confirms or
 * cancels. The amount, the method list and an optional checkstand come in through the constructor.
 * onViewCreated wires the adapter, fills in the price and the optional points rows, and only then
 * hands the list to the adapter. The chosen method is held in PayMethodAdapter: row taps go to it,
 * and the pay button reads it back. The host must call setOnDialogListener before either button is
 * tapped.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.JsPayCheckstand
import com.prilelor.newenergyandroid.model.PayMethodRsp
import com.prilelor.newenergyandroid.ui.adapter.PayMethodAdapter
import com.prilelor.newenergyandroid.utils.Utils

class PayMethodDialog(private val payAmount: Double, private val payMethodList: MutableList<PayMethodRsp>, private val jsPayCheckStand: JsPayCheckstand? = null): BottomSheetDialogFragment(){

    /**
     * Set only through setOnDialogListener; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onDialogListener: PayMethodDialog.OnDialogListener
    private lateinit var rvPaymentList: RecyclerView
    lateinit var paymentChoiceAdapter: PayMethodAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pay_method, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //bottom sheet dialog的阴影主要在这里控制
        val parent = view?.parent as View
        // This needs the view's parent, the sheet container the dialog puts the inflated view
        // into; clearing its background lets the layout's own shape show.
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvPaymentList = view.findViewById(R.id.rvPaymentList)
        rvPaymentList.layoutManager = LinearLayoutManager(requireContext())
        paymentChoiceAdapter = PayMethodAdapter().apply {
            rvPaymentList.adapter = this
        }
        // A row tap passes that row's PayMethodRsp to updatePayMethod, so the adapter keeps the
        // choice that currentPayMethod later returns.
        paymentChoiceAdapter.setOnItemClickListener { adapter, view, position ->
            val rsp = paymentChoiceAdapter.data[position]
            paymentChoiceAdapter.updatePayMethod(rsp)
        }

        view.findViewById<TextView>(R.id.txvPaymentPrice).text = Utils.formatMoney5(payAmount)

        //使用积分
        if (jsPayCheckStand!=null && jsPayCheckStand.actionType==8){
            // For an actionType 8 checkstand the points rows appear only when both values are
            // above zero, with null counted as 0; for example, payIntegral 50 with integralBalance
            // null keeps them hidden.
            if ((jsPayCheckStand.payIntegral ?: 0.0)>0 && (jsPayCheckStand.integralBalance ?: 0.0)>0){
                view.findViewById<View>(R.id.llPay).visible()
                view.findViewById<View>(R.id.rlPayIntegral).visible()
                view.findViewById<TextView>(R.id.txvPayIntegral).text = Utils.replaceDoubleZero(jsPayCheckStand.payIntegral)
                view.findViewById<TextView>(R.id.txvIntegralBalance).text =
                    "积分余额："+  Utils.replaceDoubleZero(jsPayCheckStand.integralBalance)
                // The prefix depends on ifDeduct: true gives 已预扣 and false gives 使用, followed by
                // the formatted points and 积分.
                view.findViewById<TextView>(R.id.txvPayIntegral2).text =
                    (if (jsPayCheckStand.ifDeduct) "已预扣" else "使用")+Utils.replaceDoubleZero(jsPayCheckStand.payIntegral)+"积分"
            }
        }

        val btnContinuePay = view.findViewById<View>(R.id.txvActionPay)
        btnContinuePay.setOnSingleClickListener {
            val payMethodRsp = paymentChoiceAdapter.currentPayMethod()
            // If no method is chosen, a long toast asks for one and the listener is not called.
            if (payMethodRsp == null) {
                Toast.makeText(requireContext(), "请选择支付方式", Toast.LENGTH_LONG).show()
            } else {
                onDialogListener.onPayMethod(payMethodRsp)
            }
        }
        val btnClose = view.findViewById<View>(R.id.imvCloseDialog)
        btnClose.setOnSingleClickListener {
            onDialogListener.onPayMethodCancel()
            dismiss()
        }

        // The list is set last, after the click listener and the views are ready.
        paymentChoiceAdapter.setNewInstance(payMethodList)
    }

    fun setOnDialogListener(dialogListener: PayMethodDialog.OnDialogListener) {
        this.onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onPayMethod(payMethodRsp: PayMethodRsp)
        fun onPayMethodCancel()
    }


}
