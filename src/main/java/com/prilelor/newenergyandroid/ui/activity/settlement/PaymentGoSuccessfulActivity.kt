/*
 * Shows the paid amount after a payment and sends the user on to the order list. initData reads
 * the price and order code from the launching intent and formats the price into the result text.
 * Both the title back control and the bottom button open MyOrderActivity and finish this screen,
 * so returning never lands back on it.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.os.Bundle

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPaymentGoSuccessfulBinding
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class PaymentGoSuccessfulActivity : BaseActivity<ActivityPaymentGoSuccessfulBinding>() {
    private lateinit var orderCode: String
    private lateinit var price: String

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, so label_money is formatted with an empty
        // amount instead of failing.
        price = intent.getStringExtra("BUNDLE_ORDER_PRICE") ?: ""
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        binding.txvResult.text = getString(R.string.label_money, price)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The base toolbar is turned off, and the layout's own txvTitleBack serves as the back
     * control.
     */
    override fun showToolbar() = false

    override fun initListener() {
        super.initListener()
        // Each button is disabled for 1.5 s after a click to swallow repeated taps
        val txvTitleBack = binding.txvTitleBack
        txvTitleBack.setOnClickListener {
            txvTitleBack.isClickable = false
            startActivity(Intent(this, MyOrderActivity::class.java))
            finish()
            txvTitleBack.postDelayed({ txvTitleBack.isClickable = true }, 1500L)
        }
        val btnGoBack = binding.btnGoBack
        btnGoBack.setOnClickListener {
            btnGoBack.isClickable = false
            startActivity(Intent(this, MyOrderActivity::class.java))
            finish()
            btnGoBack.postDelayed({ btnGoBack.isClickable = true }, 1500L)
        }
    }

    override fun getToolbarTitleId(): Int {
        return R.string.label_payment_result_lab
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_go_successful
    }
}
