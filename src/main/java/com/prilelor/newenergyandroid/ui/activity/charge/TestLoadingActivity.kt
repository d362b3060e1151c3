/*
 * Waiting screen for a test order. It reads the order codes from the intent, starts polling
 * through ChargingViewModel and watches orderDetailLiveData. When a handled testResult arrives, it
 * opens either the safety test or the order detail screen and finishes itself.
 * cancelGetChargeDetail runs before polling starts, before each navigation and in onDestroy.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import androidx.lifecycle.Observer

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestLoadingBinding
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.zhan.mvvm.annotation.BindViewModel

class TestLoadingActivity : BaseActivity<ActivityTestLoadingBinding>() {
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    /**
     * Set in initData from the intent; a missing extra becomes an empty string.
     */
    private lateinit var mainOrderCode: String

    /**
     * Starts as the intent's test code, or an empty string, and is replaced by any non-empty code
     * that the polled detail returns.
     */
    private var testOrderCode: String? = null

    override fun initData() {
        super.initData()

        intent?.run {
            mainOrderCode = getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            testOrderCode = getStringExtra("BUNDLE_TEST_CODE") ?: ""

            chargingViewModel.cancelGetChargeDetail()
            chargingViewModel.loopGetTestDetail(mainOrderCode)
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        chargingViewModel.orderDetailLiveData.observe(this, Observer { orderDetailRsp ->
            orderDetailRsp?.run {
                // A null or empty code in the response is ignored, so the code taken from the
                // intent is kept.
                if (!this.testOrderCode.isNullOrEmpty()) {
                    this@TestLoadingActivity.testOrderCode = this.testOrderCode
                }

                if (this.testChildType == "0") {
                    binding.llTopLayout.visible()
                }

                // A "1" result with testChildType "0" and a testStatus other than "3" leads to the
                // safety test. Any other "1", and also "2" or "5", leads to the detail screen.
                // Every other value keeps the activity waiting for the next update.
                when (this.testResult) {
                    "1" -> {
                        if (this.testChildType == "0" && this.testStatus != "3") {
                            toSafetyTest()
                        } else {
                            toTestDetail()
                        }
                    }
                    "2", "5" -> {
                        toTestDetail()
                    }
                }
            }
        })
    }

    private fun toTestDetail() {
        chargingViewModel.cancelGetChargeDetail()
        Intent(this, MyOrderDetailActivity::class.java).run {
            putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
            putExtra("BUNDLE_TEST_CODE", testOrderCode)
            putExtra("BUNDLE_CHARGE_OVER", true)
            putExtra("BUNDLE_TEST_STATUS", chargingViewModel.orderDetailLiveData.value?.testStatus)
            // Any testResult other than "1" is sent as 2; for example, "5" becomes 2.
            putExtra(
                "BUNDLE_TEST_RESULT",
                if (chargingViewModel.orderDetailLiveData.value?.testResult == "1") 1 else 2
            )
            startActivity(this)
        }

        // Finishing removes this waiting screen, so going back does not return to it.
        finish()
    }

    private fun toSafetyTest() {
        chargingViewModel.cancelGetChargeDetail()
        Intent(this, ZTestActivity::class.java).run {
            putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
            putExtra("BUNDLE_TEST_CODE", testOrderCode)
            startActivity(this)
        }

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        chargingViewModel.cancelGetChargeDetail()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_loading
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_test
    }
}
