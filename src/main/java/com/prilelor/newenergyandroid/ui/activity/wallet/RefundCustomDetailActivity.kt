/*
 * Shows the details of one refundable recharge and lets the user ask for a refund of part or all
 * of it. The refund id arrives as an intent extra and is used to load the refund data. That data
 * fills the detail fields and is also the upper limit when the typed amount is checked. A
 * confirmed request that succeeds opens RefundDetailActivity and closes this screen.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RefundCustomDetailViewModel
import com.prilelor.newenergyandroid.utils.MoneyTextWatcher
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel
import com.prilelor.newenergyandroid.databinding.ActivityRefundCustomDetailBinding

class RefundCustomDetailActivity : BaseActivity<ActivityRefundCustomDetailBinding>() {

    @BindViewModel
    lateinit var refundCustomDetailViewModel: RefundCustomDetailViewModel

    private lateinit var refundId: String

    override fun getLayoutId() = R.layout.activity_refund_custom_detail

    override fun getToolbarTitleId() = R.string.title_custom_refund_detail


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load needs refundId, which only initData assigns, so initData must have run by the
        // time super.onCreate returns; otherwise reading the lateinit field throws.
        refundCustomDetailViewModel.refundableCustom(refundId)
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty id rather than null, so the load and refund calls still
        // receive a string.
        refundId = intent.getStringExtra("BUNDLE_REFUND_ID") ?: ""
    }

    override fun initListener() {
        super.initListener()
        binding.txvRefundTo.setOnSingleClickListener {
            refund()
        }

        binding.txvRefundAll.setOnSingleClickListener {
            // Copies the whole refundable amount into the input field; before any data arrives the
            // chain yields null.
            binding.edtInputMoney.getEditText().setText(
                refundCustomDetailViewModel.refundLiveData.getValue()?.refundableAmount?.toString()?.toEditable()
            )
        }

        binding.edtInputMoney.getEditText().addTextChangedListener(MoneyTextWatcher(binding.edtInputMoney.getEditText()))
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each new value from the view model refills every detail field; a null refundedAmount is
        // shown as 0.0.
        refundCustomDetailViewModel.refundLiveData.observe(this) {
            //退款金额
            binding.txvRefundableDesc.setText(getString(R.string.label_input_money_in_range, Utils.changeF2Y(it.refundableAmount)))
            //交易流水号
            binding.txvTransactionCode.setText(it.transactionCode)
            //订单号
            binding.txvOrderCode.setText(it.orderCode)
            //充值时间
            binding.txvRechargeTime.setText(it.rechargeTime)
            //充值方式
            binding.txvPaymentMethod.setText(it.paymentMethod)
            //充值账号
            binding.txvPaymentAccount.setText(it.paymentAccount)
            //充值金额
            binding.txvRechargeAmount.setText(Utils.changeF2Y(it.rechargeAmount) + getString(R.string.label_unit_yuan))
            //已退金额
            binding.txvRefundedAmount.setText(Utils.changeF2Y(it.refundedAmount ?: 0.0) + getString(R.string.label_unit_yuan))
        }

        // Only a true result navigates; a false result leaves the user on this screen.
        refundCustomDetailViewModel.refundResulttLiveData.observe(this) { isRefundSuccess ->
            if (isRefundSuccess) {
                // finish() follows, so Back from the result screen does not return to this form.
                startActivity(Intent(this, RefundDetailActivity::class.java))
                finish()
            }
        }
    }


    fun refund() {
        // Falls back to 0.0 when no data has loaded yet, so any positive amount then fails the
        // range check below.
        val canRefundAmount = refundCustomDetailViewModel.refundLiveData.getValue()?.refundableAmount ?: 0.0
        var tempStr = binding.edtInputMoney.getText().toString()
        // Checks run in order and the first failure shows its toast and stops: empty, a lone ".",
        // "0", "0.", then over the limit. For example, with 50.0 refundable, "60" parses to 60.0 >
        // 50.0 and is rejected.
        if (TextUtils.isEmpty(tempStr)) {
            showToast(R.string.toast_input_refund_amount_of_money)
            return
        }
        if (tempStr == ".") {
            showToast(R.string.toast_input_amount_of_money_legal)
            return
        }
        if ("0" == tempStr) {
            showToast(R.string.toast_refund_amount_more_0)
            return
        }

        if ("0." == tempStr) {
            showToast(R.string.toast_input_amount_of_money_legal)
            return
        }


        if (tempStr.toDouble() > canRefundAmount) {
            showToast(R.string.toast_input_money_in_range)
            return
        }
        // The request is only sent after the user confirms; Cancel closes the dialog and sends
        // nothing.
        val dialog = MaterialDialog(this)
        dialog.message(R.string.dialog_message_refund)
        dialog.positiveButton(R.string.ok) {
            refundCustomDetailViewModel.refundRequest(tempStr.toDouble(), refundId)
        }
        dialog.negativeButton(R.string.cancle)
        dialog.show()
    }


}
