/*
 * Shows a paged list of orders for one test device, reloading page 1 on every resume and on
 * swipe-to-refresh and appending further pages as the list is scrolled to its end. pageNum is the
 * shared state: the load-more listener raises it before each request, refreshOrderList resets it
 * to 1, and the LiveData observer reads it to choose between replacing and appending rows,
 * stepping it back by one when a request fails. The observer also stops load-more once the adapter
 * holds at least the reported total. Tapping a row opens the order's web detail page.
 */
package com.prilelor.newenergyandroid.ui.activity.test_device

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.databinding.ActivityTestDeviceOrderBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.TestDeviceOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.TestDeviceOrderViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.ThemeLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class TestDeviceOrderActivity : BaseThemeActivity<ActivityTestDeviceOrderBinding>() {

    @BindViewModel
    lateinit var orderViewModel: TestDeviceOrderViewModel

    /**
     * Page number of the request in flight, read by the observer to decide whether the result
     * replaces or extends the list.
     */
    private var pageNum = 1

    lateinit var deviceCode: String
    private lateinit var testDeviceOrderAdapter: TestDeviceOrderAdapter
    lateinit var myAppTheme: ParentTheme
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme = ThemeManager.getInstance().currentTheme

    override fun getLayoutId(): Int = R.layout.activity_test_device_order

    override fun getToolbarTitleId(): Int = R.string.title_z_test_order

    override fun initBefore() {
        super.initBefore()
        // Without the extra the code is empty, and that empty value is still sent with every
        // orderList request.
        deviceCode = intent.getStringExtra("BUNDLE_TEST_DEVICE_CODE") ?: ""
    }

    override fun initView() {
        super.initView()
        // Set here as well as in syncTheme because the observer and showEmptyNicView read it for
        // text colors.
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        binding.rvOrderList.apply {
            addItemDecoration(LinearMarginDecoration.create(10.dp2px, RecyclerView.VERTICAL))
            layoutManager = LinearLayoutManager(context)

            testDeviceOrderAdapter = TestDeviceOrderAdapter().apply {
                loadMoreModule.loadMoreView = (
                    ThemeLoadMoreView()
                )
                loadMoreModule.isEnableLoadMore = true
                loadMoreModule.isAutoLoadMore = true
                // pageNum is raised before the request so that the observer, seeing a value above
                // 1, appends the result instead of replacing the list.
                loadMoreModule.setOnLoadMoreListener {
                    pageNum++
                    orderViewModel.orderList(deviceCode, pageNum)
                }
                setOnItemClickListener { _, _, position ->
                    if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                    val item = testDeviceOrderAdapter.getItem(position)
                    // The order code is appended directly to the base detail URL for this web
                    // type, with no separator added.
                    val url =
                        Environments.getWebUrl(WebType.TEST_DEVICE_ORDER_DETAIL) + item.orderCode
                    navigateCommonWebActivity(
                        this@TestDeviceOrderActivity,
                        "检测订单详情",
                        url,
                        false,
                        true,
                        "#0e0e0d"
                    )
                }
            }
            adapter = testDeviceOrderAdapter
        }
        // A pull resets paging to page 1 through the same path used on resume.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshOrderList() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner is shown before the first load started in onResume, and the observer hides
        // it on any result.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        // Returning from the detail page also refetches page 1 and replaces the whole list.
        refreshOrderList()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Every result, success or failure, clears the refresh spinner first.
        orderViewModel.orderListLiveData.observe(this) { resource ->
            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
                false
            if (resource.isFailure) {
                // Only a failed first page swaps in the network-error empty view; a failed later
                // page only marks load-more as failed.
                if (pageNum == 1) {
                    syncTheme(ThemeManager.getInstance().currentTheme)
                    showEmptyNicView(getString(R.string.label_network_error), R.drawable.no_station)
                }
                // Stepping back makes the next load-more ask for the same page again; after a
                // page-1 failure pageNum becomes 0 and the next load-more raises it back to 1.
                pageNum--
                testDeviceOrderAdapter.loadMoreModule.loadMoreFail()
            } else {
                val list = resource.data?.list
                if (pageNum == 1) {
                    // An empty first page shows the empty-content layout with its title tinted in
                    // the theme's secondary text color.
                    if (list != null && list.isEmpty()) {
                        testDeviceOrderAdapter.setNewInstance(list.toMutableList())
                        testDeviceOrderAdapter.setEmptyView(R.layout.view_empty_content)
                        testDeviceOrderAdapter.emptyLayout?.findViewById<TextView>(R.id.txvEmptyTitle)
                            ?.setTextColor(myAppTheme.activitySubTextColor(this))
                    } else testDeviceOrderAdapter.setNewInstance(list?.toMutableList())
                } else {
                    // A later page with a null list adds nothing but still reaches the total check
                    // below.
                    if (list != null) testDeviceOrderAdapter.addData(list.toMutableList())
                }
                val size = testDeviceOrderAdapter.data.size
                // With a total of 25, holding 25 rows calls loadMoreEnd and stops paging, while
                // holding 20 calls loadMoreComplete and allows the next page; a missing total
                // counts as 0, so any size ends paging.
                if (size >= (resource.data?.total ?: 0)) testDeviceOrderAdapter.loadMoreModule.loadMoreEnd()
                else testDeviceOrderAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun refreshOrderList() {
        pageNum = 1
        orderViewModel.orderList(deviceCode, pageNum)
    }

    /**
     * Builds its own empty view with a drawable above the text and the primary text color, unlike
     * the secondary-colored empty view used for an empty successful first page.
     */
    private fun showEmptyNicView(text: String, @DrawableRes topDrawable: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.view_empty_content, null)
        val txvEmptyTitle = view.findViewById<TextView>(R.id.txvEmptyTitle)
        txvEmptyTitle.toDrawableTop(topDrawable)
        txvEmptyTitle.text = text
        txvEmptyTitle.setTextColor(myAppTheme.activityTextColor(this))
        testDeviceOrderAdapter.setEmptyView(view)
    }

    override fun showTitleBottomLine(): Boolean = false
}
