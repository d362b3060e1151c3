/*
 * Shows the fee breakdown of one settlement order. onCreate parses the BUNDLE_ORDER JSON string
 * into OrderSettlementDetail with Gson and writes each field of its settlementChargeDetailDTO into
 * a text view. Energy and the four money fields are turned into strings and placed in format
 * resources, and the other fields are shown as is.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.os.Bundle
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityOrderSettlementDetailsBinding
import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.prilelor.newenergyandroid.ui.base.BaseActivity

/**
 * 结算订单的费用明细：由结算页的订单金额一栏打开，订单以 JSON 放在 BUNDLE_ORDER 中
 */
class OrderSettlementDetailsActivity : BaseActivity<ActivityOrderSettlementDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_order_settlement_details

    override fun getToolbarTitleId(): Int = R.string.title_my_order_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the extra missing, Gson returns null for a null string, and the safe call below
        // then stops here.
        val order = Gson().fromJson(intent.getStringExtra("BUNDLE_ORDER"), OrderSettlementDetail::class.java)
        // Without a parsed order or a charge detail the method returns before setting any view, so
        // the layout keeps its default texts.
        val detail = order?.settlementChargeDetailDTO ?: return
        binding.txvOrderCode.text = detail.orderCode
        binding.txvCreateTime.text = detail.createTime
        binding.txvChargingPower.text = getString(R.string.label_electric, detail.chargingPower.toString())
        binding.txvChargingTime.text = detail.chargingTime
        binding.txvCloseCause.text = detail.closeCause
        // Each amount goes in through toString, so the money format resource receives the number's
        // default text form and not a rounded value.
        binding.txvElectricityFee.text = getString(R.string.label_money_format_2, detail.electricityFee.toString())
        binding.txvServiceFee.text = getString(R.string.label_money_format_2, detail.serviceFee.toString())
        binding.txvOrderAmount.text = getString(R.string.label_money_format_2, detail.orderAmount.toString())
        binding.txvPayAmount.text = getString(R.string.label_money_format_2, detail.payAmount.toString())
    }
}
