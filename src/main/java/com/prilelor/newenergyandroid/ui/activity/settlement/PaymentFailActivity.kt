/*
 * Displays the details of a charging session whose payment failed. onCreate reads the amount,
 * energy, time and end state of charge from intent extras and writes each into its own text view.
 * Missing numeric extras default to zero.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPaymentFailBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class PaymentFailActivity : BaseActivity<ActivityPaymentFailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The amount uses Double's own text form, so 12.0 shows as "12.0" inside the label_money
        // format.
        binding.txvChargingAmount.text = getString(R.string.label_money, "${(intent.getDoubleExtra("BUNDLE_CHARGING_AMOUNT", 0.0))}")
        // For example, 30.5 shows as "30.5kW·h".
        binding.txvChargeQuantity.text = "${(intent.getDoubleExtra("BUNDLE_CHARGING_QUANTITY", 0.0))}kW·h"
        binding.txvChargeTime.text = intent.getStringExtra("BUNDLE_CHARGING_TIME")
        // An end state of charge of 80 shows as "80%".
        binding.txvEndSoc.text = "${(intent.getIntExtra("BUNDLE_CHARGING_SOC", 0))}%"
    }

    override fun initData() {
        super.initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_fail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_payment_fail
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
