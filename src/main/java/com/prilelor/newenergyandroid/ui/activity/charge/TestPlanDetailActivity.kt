/*
 * Shows one test plan: initData reads the plan from the starting intent, then onCreate sets up a
 * divided vertical list and fills in the plan's name and price. onCreate reads the plan right
 * after super.onCreate, so it depends on the base class having run initData by then. If it has
 * not, the lateinit access throws.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestPlanDetailBinding
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestPlanDetailAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearDividerDecoration

/**
 * 测试套餐详情
 */
class TestPlanDetailActivity : BaseActivity<ActivityTestPlanDetailBinding>() {

    /**
     * Created and attached to the RecyclerView in onCreate, and null before that.
     */
    private var testPlanDetailAdapter: TestPlanDetailAdapter? = null

    /**
     * Filled only by initData from the "BUNDLE_TEST_PLAN" intent extra.
     */
    private lateinit var testPlanDTOS: TestStationSetDevicePlanInfoDTO

    override fun getLayoutId() = R.layout.activity_test_plan_detail

    override fun getToolbarTitleId() = R.string.title_test_plan_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvPlanDetail.apply {
            // Draws a 1dp line in bg_blue_light_2 between the vertically stacked rows.
            val dividerDecoration =
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(
                        context,
                        R.color.bg_blue_light_2
                    ),
                    size = 1.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            addItemDecoration(dividerDecoration)
            layoutManager = LinearLayoutManager(this@TestPlanDetailActivity)
            testPlanDetailAdapter = TestPlanDetailAdapter()
            adapter = testPlanDetailAdapter
        }
        binding.txvPlanName.text = testPlanDTOS.planName
        // The price's toString result is passed into the lable_money string resource as its format
        // argument.
        binding.txvPlanPrice.text = getString(R.string.lable_money, testPlanDTOS.deviceTestPrice.toString())
    }

    override fun initData() {
        super.initData()
        // On API 33 and later the typed getParcelableExtra overload is used, and older versions
        // use the untyped one. Either way, !! throws if the caller did not put the plan under this
        // key.
        testPlanDTOS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BUNDLE_TEST_PLAN", TestStationSetDevicePlanInfoDTO::class.java)!!
        } else {
            intent.getParcelableExtra("BUNDLE_TEST_PLAN")!!
        }
    }
}
