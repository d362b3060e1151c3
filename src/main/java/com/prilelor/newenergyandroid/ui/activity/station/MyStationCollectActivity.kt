/*
 * Lists the user's favourited stations in a paged RecyclerView backed by
 * MyStationCollectViewModel. Requests go through collectionList or delStationFav with a page
 * number kept in pageNum. The single collectsLiveData observer reads that same pageNum to decide
 * whether a response replaces the list or is appended, so pageNum must be set before each request.
 * The first page loads in onStart once location permission is granted and location is enabled.
 * Swipe refresh reloads page one, and reaching the list end loads the next page.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyStationCollectBinding
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.MyStationCollectAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyStationCollectViewModel
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 * 我的电站收藏
 */
class MyStationCollectActivity : BaseActivity<ActivityMyStationCollectBinding>() {
    private lateinit var myStationCollectAdapter: MyStationCollectAdapter
    /**
     * Page last requested, starting at 1. Load-more raises it, while refresh, onStart and deletion
     * reset it to 1, and a failed later page steps it back.
     */
    private var pageNum = 1

    @BindViewModel
    lateinit var myStationCollectViewModel: MyStationCollectViewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvMyCarList.run {
            addItemDecoration(LinearMarginDecoration(10.dp2px, 10.dp2px, 10.dp2px, 10.dp2px,
                LinearLayout.VERTICAL))
            layoutManager = LinearLayoutManager(this@MyStationCollectActivity)
        }

        myStationCollectAdapter = MyStationCollectAdapter()

        myStationCollectAdapter.run {
            // Only taps on these child ids reach the item child click listener below.
            addChildClickViewIds(R.id.flStationParamList, R.id.txvDistance, R.id.rlDelStation, R.id.content, R.id.rlStationVip)
            addChildLongClickViewIds(R.id.flStationParamList, R.id.content)
            loadMoreModule.run {
                isEnableLoadMore = true
                isAutoLoadMore = true
                // Reaching the end of the list raises pageNum before the request, so page 2
                // follows page 1 and the observer appends it instead of replacing the rows.
                setOnLoadMoreListener {
                    pageNum++
                    myStationCollectViewModel.collectionList(pageNum)
                }
            }
            setOnItemChildClickListener { _, view, position ->
                val item = myStationCollectAdapter.data[position]

                when (view.id) {
                    R.id.txvDistance -> {
                        navigateToAmap(
                            this@MyStationCollectActivity,
                            item.stationName,
                            item.latitude,
                            item.longitude
                        )
                    }
                    R.id.rlDelStation -> {
                        pageNum = 1
                        // pageNum is reset first, so the next list the observer receives is
                        // treated as page one and replaces the current rows.
                        myStationCollectViewModel.delStationFav(item.stationId, pageNum)
                    }
                    R.id.rlStationVip -> {
                        // The STATION_MEMBER web URL is a format string filled with the station id
                        // and then the station name, in that order.
                        val url = String.format(
                            Environments.getWebUrl(WebType.STATION_MEMBER),
                            item.stationId,
                            item.stationName
                        )

                        navigateCommonWebActivity(this@MyStationCollectActivity, "", url, true)
                    }
                    R.id.content -> {
                        // carriyType "7" opens the Nic station detail screen, and every other
                        // value opens the standard station detail screen.
                        when (item.carriyType) {
                            "7" -> {
                                binding.rvMyCarList.context?.run {
                                    navigateNicStationDetailActivity(this, item.stationId)
                                }
                            }
                            else -> {
                                binding.rvMyCarList.context?.run {
                                    navigateStationDetailActivity(this, item.stationId)
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.rvMyCarList.adapter = myStationCollectAdapter
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so each return to the screen goes through the permission check
        // and, when permission is granted and location is on, reloads page one.
        PermissionX.init(this)
            .permissions(MyPermissionUtils.ACCESS_LOCATION)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message =
                    getString(R.string.dialog_message_permission_location)
                val positiveText = getString(R.string.dialog_button_ok)
                val negativeText = getString(R.string.dialog_button_cancle)
                // Before permissions are asked for again, the denied ones are explained in a
                // dialog with the location message and OK and cancel buttons.
                scope.showRequestReasonDialog(
                    deniedList, message, positiveText,
                    negativeText
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    if (isLocationEnabled()) {
                        // The spinner is shown here so that the observer's final step can clear it
                        // once the response arrives.
                        binding.swipeRefreshLayout.isRefreshing = true
                        pageNum = 1
                        myStationCollectViewModel.collectionList(pageNum)
                    } else {
                        showLocationFailDialog()
                    }
                }
            }
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            pageNum = 1
            myStationCollectViewModel.collectionList(pageNum)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dataObserver() {
        super.dataObserver()
        myStationCollectViewModel.collectsLiveData.observe(this) {
            if (it.isSuccess) {
                val data = it.data

                // A first-page response replaces the adapter data. An empty list also installs the
                // empty-content view, while a null list is passed straight to setNewInstance.
                if (pageNum == 1) {
                    if (data != null && data.isEmpty()) {
                        myStationCollectAdapter.setNewInstance(data.toMutableList())
                        myStationCollectAdapter.setEmptyView(R.layout.view_empty_content)
                    } else {
                        myStationCollectAdapter.setNewInstance(data?.toMutableList())
                    }
                } else {
                    // Later pages are appended only when they contain items.
                    if (data != null && data.isNotEmpty()) {
                        myStationCollectAdapter.addData(data.toMutableList())
                    }
                }

                // A response of 10 or more items allows another load-more, while fewer items or
                // null data end it. For example, 7 items on page 3 calls loadMoreEnd, so no page 4
                // is requested.
                if ((it.data?.size ?: 0) >= 10) {
                    myStationCollectAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    myStationCollectAdapter.loadMoreModule.loadMoreEnd()
                }
            } else if (it.isFailure) {
                // Undoing the increment lets a retry ask for the same page again, and pageNum
                // never drops below 1.
                if (pageNum > 1) pageNum--
                myStationCollectAdapter.loadMoreModule.loadMoreFail()
            }

            // The refresh spinner is cleared after every response, whether it succeeded or failed.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_station_collect
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_collect
    }
}
