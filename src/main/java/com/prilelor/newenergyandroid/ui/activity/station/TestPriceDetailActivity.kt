/*
 * Shows charging test prices in one RecyclerView, using either a station price list or a pile
 * price list. The station id and an optional JSON list of test plans are read from the launch
 * intent in initBefore, and initView relies on that parsed list to decide which adapter ends up
 * attached. Station prices are requested through the view model and arrive through
 * testStationLiveData, while passed plans go straight into the pile adapter. Both adapters are
 * always created, so initData and dataObserver can use either lateinit field.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestPriceDetailBinding
import com.prilelor.newenergyandroid.model.TestPlan
import com.prilelor.newenergyandroid.ui.adapter.TestPilePriceAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestStationPriceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.TestPriceDetailViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class TestPriceDetailActivity : BaseActivity<ActivityTestPriceDetailBinding>() {

    /**
     * Holds an empty string when the extra is missing, and initData then skips the price request.
     */
    private lateinit var stationId: String

    private lateinit var testStationPriceAdapter: TestStationPriceAdapter

    private lateinit var testPilePriceAdapter: TestPilePriceAdapter

    /**
     * Stays null when the intent has no plan list, which makes the station adapter the one that is
     * shown.
     */
    private var testPlanList: ArrayList<TestPlan>? = null

    @BindViewModel
    lateinit var testPriceDetailViewModel: TestPriceDetailViewModel

    override fun initBefore() {
        super.initBefore()
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
        if (intent.hasExtra("BUNDLE_TEST_PLAN_LIST")) {
            // The TypeToken keeps the generic element type, so Gson builds TestPlan objects
            // instead of untyped maps.
            testPlanList = Gson().fromJson(
                intent.getStringExtra("BUNDLE_TEST_PLAN_LIST"),
                object : TypeToken<List<TestPlan>>() {}.type
            )
        }
    }

    override fun initView() {
        super.initView()
        // Both helpers configure the same rvTestPriceList, so whichever runs last leaves its
        // layout manager and adapter attached; the pile adapter goes last when plans are passed.
        if (testPlanList.isNullOrEmpty()) {
            initPileTestPrice()
            initStationTestPrice()
        } else {
            initStationTestPrice()
            initPileTestPrice()
        }
        // Each helper adds the same margin decoration; only one is kept.
        binding.rvTestPriceList.removeItemDecorationAt(0)
    }

    override fun initData() {
        super.initData()
        if (stationId.isNotEmpty()) {
            // The result comes back asynchronously on testStationLiveData, which dataObserver
            // handles.
            testPriceDetailViewModel.testPriceList(stationId)
        }
        // These plans only appear on screen when the list is non-empty, because only then does
        // initView attach the pile adapter last.
        testPlanList?.let {
            if (it.isNotEmpty()) {
                testPilePriceAdapter.setNewInstance(it)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Results that are not successful are ignored, so the list keeps whatever it showed
        // before.
        testPriceDetailViewModel.testStationLiveData.observe(this) {
            if (it.isSuccess()) {
                // This fills the station adapter even when the pile adapter is the one attached,
                // and in that case nothing visible changes.
                testStationPriceAdapter.setNewInstance(it.data?.toMutableList())
            }
        }
    }

    private fun initStationTestPrice() {
        binding.rvTestPriceList.run {
            layoutManager = LinearLayoutManager(this@TestPriceDetailActivity)
            addItemDecoration(
                LinearMarginDecoration(
                    topMargin = 5.dp2px,
                    leftMargin = 10.dp2px,
                    rightMargin = 5.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            // The click listener reads the field, which is assigned right after apply returns and
            // before any click can arrive.
            testStationPriceAdapter = TestStationPriceAdapter().apply {
                addChildClickViewIds(R.id.llTestNote)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.llTestNote -> {
                            // This forwards the tapped row position to the adapter, which handles
                            // that row's note area.
                            testStationPriceAdapter.updateShowLimit(position)
                        }
                    }
                }
            }
            adapter = testStationPriceAdapter
        }
    }

    private fun initPileTestPrice() {
        binding.rvTestPriceList.run {
            layoutManager = LinearLayoutManager(this@TestPriceDetailActivity)
            addItemDecoration(
                LinearMarginDecoration(
                    topMargin = 5.dp2px,
                    leftMargin = 10.dp2px,
                    rightMargin = 5.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            // This is built the same way as the station adapter, with the same child view id and
            // the same margins.
            testPilePriceAdapter = TestPilePriceAdapter().apply {
                addChildClickViewIds(R.id.llTestNote)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.llTestNote -> {
                            testPilePriceAdapter.updateShowLimit(position)
                        }
                    }
                }
            }
            adapter = testPilePriceAdapter
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_test_price_detail

    override fun getToolbarTitleId(): Int {
        return R.string.title_test_price_detail
    }
}
