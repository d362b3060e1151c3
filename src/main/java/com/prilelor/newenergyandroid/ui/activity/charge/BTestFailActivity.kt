/*
 * Shows the failed-test result screen, built from an order detail passed as JSON in the launching
 * intent, plus a scene string and a discharge flag. onCreate decodes that order, fills two remark
 * texts and may retitle the toolbar. The click handlers wired in initListener read the decoded
 * order only when tapped, so it is already set by then. Retry reopens ChargeSelectionActivity2
 * with the same scene, order type, pile and gun codes, while the detail button opens
 * MyOrderDetailActivity. Each button finishes this screen after starting the next one.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityBTestFailBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.Utils
import kotlinx.coroutines.launch

class BTestFailActivity : BaseActivity<ActivityBTestFailBinding>() {
    /**
     * Kept only to hand back unchanged on retry; a missing extra becomes an empty string.
     */
    private lateinit var customScene: String
    private var isDischarge = false
    private lateinit var orderDetailRsp: OrderDetailRsp

    override fun getLayoutId() = R.layout.activity_b_test_fail
    override fun getToolbarTitleId() = R.string.title_test_fail
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customScene = intent.getStringExtra("BUNDLE_CUSTOM_SCENE").orEmpty()
        isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
        orderDetailRsp = Gson().fromJson(
            intent.getStringExtra("BUNDLE_CHARGE_DATA"),
            OrderDetailRsp::class.java
        )
        // Prefer the capacity comparison; otherwise fall back to the start SOC tips
        if (!orderDetailRsp.testPlanRatedCapacity.isNullOrEmpty() && !orderDetailRsp.ratedCapacity.isNullOrEmpty()) {
            binding.txvRemark1.fromHtml(
                getString(
                    R.string.label_test_remark1,
                    orderDetailRsp.ratedCapacity,
                    orderDetailRsp.testPlanRatedCapacity
                )
            )
        } else if (!orderDetailRsp.startSocTip.isNullOrEmpty() && !orderDetailRsp.startSocOperateTip.isNullOrEmpty()) {
            binding.txvRemark1.fromHtml(
                getString(
                    R.string.label_test_remark3,
                    orderDetailRsp.startSocTip,
                    orderDetailRsp.startSocOperateTip
                )
            )
        }
        // A test order code switches the second remark to fixed text; otherwise it shows the
        // charged quantity with 度 appended, so a quantity printing as 12.5 becomes "12.5度".
        if (!orderDetailRsp.testOrderCode.isNullOrEmpty()){
            binding.txvRemark2.fromHtml(getString(R.string.label_test_remark4))
        }else{
            binding.txvRemark2.fromHtml(
                getString(
                    R.string.label_test_remark2,
                    orderDetailRsp.chargeQuantity.toString() + "度"
                )
            )
        }

        // The title update runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it runs.
        if (Utils.isZTest(customScene)) {
            lifecycleScope.launch { updateToolbarTitle("电池检测") }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()
        //测试重试
        binding.txvTestReplay.setOnSingleClickListener {
            // Passes the same scene, order type, pile and gun, so charge selection restarts on the
            // same gun.
            val intent = Intent(this, ChargeSelectionActivity2::class.java).apply {
                putExtra("BUNDLE_CUSTOM_SCENE", customScene)
                putExtra("BUNDLE_ORDER_TYPE", isDischarge)
                putExtra("BUNDLE_PILE_CODE", orderDetailRsp.pileCode)
                putExtra("BUNDLE_GUN_CODE", orderDetailRsp.gunCode)
            }
            startActivity(intent)
            // Finishing removes this failure screen from the back stack.
            finish()
        }
        //查看充电详情
        binding.txvChargeOrderDetail.setOnSingleClickListener {
            val intent = Intent(this, MyOrderDetailActivity::class.java).apply {
                // Uses the main order code when it is non-empty, otherwise this order's own code.
                val orderCode = if (!orderDetailRsp.mainOrderCode.isNullOrEmpty()) {
                    orderDetailRsp.mainOrderCode
                } else {
                    orderDetailRsp.orderCode
                }
                putExtra("BUNDLE_ORDER_CODE", orderCode)
                putExtra("BUNDLE_CHARGE_OVER", true)
                // Sent as-is, so it may be null or empty when the order had no test code.
                putExtra("BUNDLE_TEST_CODE", orderDetailRsp.testOrderCode)
            }
            startActivity(intent)
            finish()
        }
    }
}
