/*
 * Shows the details of one recharge payment order, which arrives as JSON in the "BUNDLE_FROM"
 * intent extra. initBefore parses that JSON into meowPaymentOrderItem, and initView fills the text
 * views from it and wires the two copy buttons. initView reads the lateinit field, so it relies on
 * initBefore having set it first; otherwise Kotlin throws UninitializedPropertyAccessException.
 * Nothing is fetched from the network: the page shows exactly the fields it was given.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.view.View
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeRecordDetailBinding
import com.prilelor.newenergyandroid.model.MeowPaymentOrderItem
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.Utils

/**
 * 充值记录详情
 */
class MeowRechargeRecordDetailActivity : BaseActivity<ActivityRechargeRecordDetailBinding>() {

    private lateinit var meowPaymentOrderItem: MeowPaymentOrderItem

    override fun initBefore() {
        super.initBefore()
        val fromIntent = intent.getStringExtra("BUNDLE_FROM")
        // The extra must be JSON for a MeowPaymentOrderItem; its field names must match what Gson
        // maps.
        meowPaymentOrderItem = Gson().fromJson(fromIntent, MeowPaymentOrderItem::class.java)
    }

    override fun initView() {
        super.initView()
        binding.txvNeedPrice.text = Utils.formatMoney5(meowPaymentOrderItem.actualTotalAmount)
        binding.txvTransNo.text = meowPaymentOrderItem.paymentSerialCode
        binding.txvOrderNo.text = meowPaymentOrderItem.orderCode
        binding.txvOrderCreate.text = meowPaymentOrderItem.createTime
        binding.txvPayMethod.text = meowPaymentOrderItem.payMethodName
        binding.txvMeowRecharge.text = meowPaymentOrderItem.beanNum

        binding.btnCopyS.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Disabling the button, then re-enabling it 1500 ms later via the view's own
                // message queue, stops rapid taps from copying and toasting repeatedly.
                v.isClickable = false
                Utils.copyText(this@MeowRechargeRecordDetailActivity, meowPaymentOrderItem.paymentSerialCode)
                showToast("交易流水号复制成功")
                v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        binding.btnCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                Utils.copyText(this@MeowRechargeRecordDetailActivity, meowPaymentOrderItem.orderCode)
                showToast("订单编号复制成功")
                v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_recharge_record_detail

    override fun getToolbarTitleId() = R.string.title_recharge_details

    override fun showTitleBottomLine() = false
}
