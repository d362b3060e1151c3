/*
 * Displays the test devices returned by the view model and lets the user pick one to open on the
 * main screen. The first load in initView and every pull-to-refresh call testDeviceList. Results
 * arrive through deviceListLiveData, and dataObserver shows a network-error view, an empty-state
 * layout or the list. Tapping an item saves the device id, posts it on the
 * "EVENT_HOME_TEST_DEVICE" bus and brings MainActivity forward. myAppTheme is shared by initView,
 * syncTheme and the colour lookups, so it must be assigned before any observer callback colours
 * text.
 */
package com.prilelor.newenergyandroid.ui.activity.test_device

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestDeviceListBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.adapter.TestDeviceListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.TestDeviceListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class TestDeviceListActivity : BaseThemeActivity<ActivityTestDeviceListBinding>() {

    /**
     * Assigned in initView and replaced in syncTheme; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAppTheme: ParentTheme

    private lateinit var testDeviceListAdapter: TestDeviceListAdapter

    @BindViewModel
    lateinit var testDeviceListViewModel: TestDeviceListViewModel

    override fun getLayoutId(): Int = R.layout.activity_test_device_list

    override fun getToolbarTitleId(): Int = R.string.title_test_device_list

    override fun showTitleBottomLine() = false

    override fun syncTheme(appTheme: AppTheme) {
        // The cast throws ClassCastException if the supplied theme is not a ParentTheme.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme = ThemeManager.getInstance().currentTheme

    override fun initBefore() {
        super.initBefore()
    }

    override fun initView() {
        super.initView()
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        binding.rvDeviceList.apply {
            // Adds a 10 dp margin between the vertically stacked device rows.
            addItemDecoration(
                LinearMarginDecoration.create(
                    10.getDp2px(),
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(context)
            testDeviceListAdapter = TestDeviceListAdapter().apply {
                // position indexes testDeviceListAdapter.data directly, so the list must not
                // change between binding and the click.
                setOnItemClickListener { _, _, position ->
                    //按钮多次点击
                    if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                    toDeviceMain(position)
                }
            }
            adapter = testDeviceListAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshOrderList()
        }
        refreshOrderList()
    }

    private fun toDeviceMain(position: Int) {
        val testDevice = testDeviceListAdapter.data[position]
        // Builds the payload with isRefresh = false and the tapped device's equipId, which may
        // still be null here.
        val homePersonalRO = HomePersonalRO(null, 5, null, isRefresh = false, testDeviceId = testDevice.equipId)
        // A null equipId is stored as an empty string, while the posted event keeps the raw value.
        MMKVHelper.testDeviceId = testDevice.equipId.orEmpty()
        LiveEventBus.get<Any>("EVENT_HOME_TEST_DEVICE").post(homePersonalRO)

        val intent = Intent(this@TestDeviceListActivity, MainActivity::class.java).apply {
            // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task has the
            // activities above it finished and receives this intent in onNewIntent instead of
            // being recreated.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the spinner so the first request appears in progress; the observer clears it when
        // any result arrives.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun dataObserver() {
        super.dataObserver()
        testDeviceListViewModel.deviceListLiveData.observe(this) {
            // Runs for both success and failure, so a failed refresh never leaves the spinner
            // stuck.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (it.isFailure) {
                showEmptyNicView(
                    getString(R.string.label_network_error),
                    R.drawable.no_station
                )
                // syncTheme also replaces myAppTheme, so later colors come from the current theme.
                syncTheme(ThemeManager.getInstance().currentTheme)
                return@observe
            }
            // Non-failure results are assumed to carry data; a null list would throw
            // NullPointerException here.
            val deviceList = it.data!!
            if (deviceList.isEmpty()) {
                // Replacing the data with the empty list removes rows left from an earlier refresh
                // before the empty view is attached.
                testDeviceListAdapter.setNewInstance(deviceList.toMutableList())
                testDeviceListAdapter.setEmptyView(R.layout.view_empty_content)
                // emptyLayout can be null, in which case the safe calls skip the recolouring.
                testDeviceListAdapter.emptyLayout?.findViewById<TextView>(R.id.txvEmptyTitle)
                    ?.setTextColor(myAppTheme.activitySubTextColor(this))
            } else {
                testDeviceListAdapter.setNewInstance(deviceList.toMutableList())
            }
        }
    }

    override fun
            initListener() {
        super.initListener()
    }

    private fun showEmptyNicView(emptyText: String, topDrawable: Int) {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.view_empty_content, null).apply {
                findViewById<TextView>(R.id.txvEmptyTitle).apply {
                    toDrawableTop(topDrawable)
                    text = emptyText
                    // Uses activityTextColor, unlike the empty-list case in dataObserver, which
                    // uses activitySubTextColor.
                    setTextColor(myAppTheme.activityTextColor(context))
                }
            }
        testDeviceListAdapter.setEmptyView(inflate)
    }

    /**
     * 刷新测试设备列表
     */
    private fun refreshOrderList() {
        // Single entry point for both the first load and pull-to-refresh; results arrive later
        // through deviceListLiveData.
        testDeviceListViewModel.testDeviceList()
    }

}
