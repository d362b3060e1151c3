/*
 * Shows the test-failure screen for an order, filling the order code and failure cause from intent
 * extras, then offering navigation home, to that order's detail, or to the order list. Both fields
 * are lateinit, so initData has to run before onCreate reads them.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestFailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity

/**
 * 测试失败页面
 */
class TestFailActivity : BaseActivity<ActivityTestFailBinding>() {

    /**
     * 订单编号
     */
    private lateinit var orderCode: String

    /**
     * 测试失败原因
     */
    private lateinit var testFailCause: String

    override fun initData() {
        super.initData()

        // Missing extras become empty strings, so both lateinit fields are set once initData
        // finishes.
        this.orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""

        this.testFailCause = intent.getStringExtra("BUNDLE_TEST_FAIL_CAUSE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // testFailCause is read right after this call, so it throws unless initData has already
        // run by this point.
        super.onCreate(savedInstanceState)

        // 如果没有传递过来，则隐藏
        if (this.testFailCause.isEmpty()) {
            binding.llTestFaultCause.gone()
        } else {
            binding.txvTestFailCause.text = this.testFailCause
        }
    }

    override fun initListener() {
        super.initListener()

        // CLEAR_TOP finishes any activities above an existing MainActivity in the back stack
        // instead of stacking another copy.
        binding.txvTitleBack.setOnSingleClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.txvChargeOrderDetail.setOnSingleClickListener {
            val intent = Intent(this, MyOrderDetailActivity::class.java)
            // Uses the same extra key this screen received; the value may be an empty string.
            intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
            startActivity(intent)
        }

        binding.txvOrderList.setOnSingleClickListener {
            startActivity(Intent(this, MyOrderActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_fail
    }

    /**
     * The base toolbar is turned off, so the title back view above handles returning.
     */
    override fun showToolbar(): Boolean {
        return false
    }
}
