/*
 * Shows one tab of the user's discharge orders as a paged list with a summary header, filtered by
 * the status passed to newInstance and by a filter object from the host activity. Each request
 * goes through OrderListViewModel with the current pageNum, and dataObserver turns each result
 * into header, list, empty-view and load-more states. refreshList resets to page one; it runs on
 * resume, on pull-to-refresh, on bus events and after delete or close results. Tapping a row opens
 * a native start or charging screen or a web detail page, and a row's evaluate or delete buttons
 * open their own flows.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentAllOrderListBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.DisOrderPageRO
import com.prilelor.newenergyandroid.model.DisOrderPageRsp
import com.prilelor.newenergyandroid.model.DischargeOrderPage
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.order.MyDisOrderActivity
import com.prilelor.newenergyandroid.ui.adapter.DisOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.OrderListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateChargingActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateOrderEvaluateActivity
import com.prilelor.newenergyandroid.utils.navigateStartActivity
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.loadmore.OrderListLoadMoreView
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearMarginDecoration

class DisOrderListFragment : BaseFragment<FragmentAllOrderListBinding>() {

    /**
     * Tab status read from the arguments; a missing argument becomes the text "null" through
     * toString().
     */
    private lateinit var status: String

    /**
     * 订单数据适配器
     */
    private lateinit var orderAdapter: DisOrderAdapter

    @BindViewModel
    lateinit var orderListViewModel: OrderListViewModel

    /**
     * Request filter sent with every page request; onCreate takes it from the host activity, and a
     * screen event on the bus can later replace it.
     */
    private var orderPageRO = DisOrderPageRO()

    /**
     * 当前列表页码
     */
    private var pageNum = 1

    companion object {
        private const val KEY_TAB_NAME = "KEY_TAB_NAME"
        private const val KEY_TAB_ID = "KEY_TAB_ID"
        private const val KEY_TAB_NO = "KEY_TAB_NO"

        /**
         * Only KEY_TAB_NAME is written, so status is the only argument this fragment reads back.
         */
        fun newInstance(status: String): DisOrderListFragment {
            val args = Bundle(1)
            args.putString(KEY_TAB_NAME, status)
            val fragment = DisOrderListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.getString(KEY_TAB_NAME).toString()
        // Casting to MyDisOrderActivity means the fragment must be hosted by that activity, or it
        // throws ClassCastException.
        orderPageRO = (activity as MyDisOrderActivity).orderPageRO
        // Stamps this tab's status into the filter so requests return only this tab's orders.
        orderPageRO.orderStatus = status
    }

    override fun initLoadSirView(): RecyclerView {
        return binding.rvOrderList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvOrderList) {
            // 第一项（头部）不加间距
            addItemDecoration(LinearMarginDecoration.create(10.getDp2px(), RecyclerView.VERTICAL, decorationLookup = object : DecorationLookup {
                override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                    return position != 0
                }
            }))
            // Position 0 is left without a margin because it holds the header view when
            // fillOrderHeader has added one.
            layoutManager = LinearLayoutManager(context)
            orderAdapter = DisOrderAdapter()
            orderAdapter.loadMoreModule.loadMoreView = OrderListLoadMoreView()
            orderAdapter.loadMoreModule.isEnableLoadMore = true
            orderAdapter.loadMoreModule.isAutoLoadMore = true
            // Raises pageNum before asking for the next page; if that request fails, the failure
            // branch in dataObserver lowers it again.
            orderAdapter.loadMoreModule.setOnLoadMoreListener {
                pageNum++
                orderListViewModel.disOrderList(orderPageRO, pageNum)
            }
            orderAdapter.setOnItemClickListener { _, _, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                val orderList = orderAdapter.data[position]
                // Only null is checked here, while the child-click handler below also rejects an
                // empty code.
                if (null == orderList.orderCode) {
                    showToast("主订单号为空")
                    return@setOnItemClickListener
                }
                // Statuses 1 to 3 open a detail screen; any other status ignores the tap.
                when (orderList.orderStatus) {
                    in 1..3 -> switchChargeOrderDetail(orderList)
                }
            }
            val ids: IntArray = intArrayOf(
                R.id.txvOrderSettle,
                R.id.txvOrderEv,
                R.id.txvOrderDel,
                R.id.txvOrderCancel,
                R.id.txvOrderRefund,
                R.id.txvOrderPay
            )
            // Registers every action button for child clicks, but only the evaluate and delete ids
            // have a branch below.
            orderAdapter.addChildClickViewIds(*ids)
            orderAdapter.setOnItemChildClickListener { _, view, position ->
                val orderList = orderAdapter.data[position]
                if (orderList.orderCode.isNullOrEmpty()) {
                    showToast("主订单号为空")
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.txvOrderEv -> {
                        // The "2" passed with the station data is the same literal used for the
                        // web detail URL in this fragment.
                        navigateOrderEvaluateActivity(requireContext(), orderList.orderCode, orderList.stationName, "2", orderList.stationId)
                    }
                    R.id.txvOrderDel -> {
                        showDeleteOrderDialog(orderList.orderCode)
                    }
                }
            }
            adapter = orderAdapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshList()
        }
        showLoadSirLoading()
    }

    override fun onResume() {
        super.onResume()
        // Resets the order status before reloading, because the filter may have been replaced by a
        // bus event carrying another tab's status.
        orderPageRO.orderStatus = status
        refreshList()
    }

    override fun dataObserver() {
        super.dataObserver()
        orderListViewModel.disOrderListLiveData.observe(this) {
            when {
                it.isSuccess -> {
                    showLoadSirSuccess()
                    val disOrderPageRsp = it.data
                    // 第一页
                    if (pageNum == 1) {
                        // With an empty first page, the header fields are written into the
                        // empty-state layout instead of an adapter header. The list is also
                        // cleared and the adapter gets its own empty view.
                        if (disOrderPageRsp?.dischargeOrderPagePageList?.list?.isEmpty() == true) {
                            binding.empty.visible()
                            disOrderPageRsp?.let {
                                addHeadData(disOrderPageRsp, binding.empty)
                                orderAdapter.setNewInstance(disOrderPageRsp.dischargeOrderPagePageList.list.toMutableList())
                                orderAdapter.setEmptyView(R.layout.view_empty_content)
                            }
                        } else {
                            fillOrderHeader(disOrderPageRsp)
                            orderAdapter.setNewInstance(disOrderPageRsp?.dischargeOrderPagePageList?.list?.toMutableList())
                        }

                    } else {
                        if (null != disOrderPageRsp?.dischargeOrderPagePageList) {
                            disOrderPageRsp.dischargeOrderPagePageList.list?.let { list ->
                                orderAdapter.addData(list.toMutableList()) // 加载更多
                            }
                        }
                    }
                    // Ten or more rows count as a possibly full page and keep load-more open. For
                    // example, a page of 7 rows, or a null or empty list, calls loadMoreEnd and
                    // stops further loading.
                    if (null != disOrderPageRsp?.dischargeOrderPagePageList && !disOrderPageRsp.dischargeOrderPagePageList.list.isNullOrEmpty() && disOrderPageRsp.dischargeOrderPagePageList.list!!.size >= 10) orderAdapter.loadMoreModule.loadMoreComplete()
                    else orderAdapter.loadMoreModule.loadMoreEnd()
                }
                it.isFailure -> {
                    // A first-page failure shows the error layout. A later failure steps pageNum
                    // back, so 3 becomes 2 and the next load-more asks for page 3 again.
                    if (pageNum == 1) showLoadSirError() else pageNum--
                    if (pageNum < 1) pageNum = 1
                    orderAdapter.loadMoreModule.loadMoreFail()
                }
            }

            // Runs after either result so the pull-to-refresh spinner stops whether the request
            // succeeded or failed.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        orderListViewModel.orderCloseLiveData.observe(this) {
            // Closes the progress HUD opened for the request, then reloads page one to show the
            // changed order.
            DialogFragmentHelper.dismissKProgressHUDDialog()
            refreshList()
        }
        LiveEventBus.get("EVENT_ORDER_SCREEN", DisOrderPageRO::class.java)
            .observe(this) {
                // The new filter is taken even when its status belongs to another tab, but only
                // the tab whose status matches reloads at once; the others reset the status in
                // onResume.
                orderPageRO = it
                if (it.orderStatus != status) return@observe
                refreshList()
            }
        LiveEventBus.get("EVENT_ORDER_REFRESH", Boolean::class.java).observe(this) {
            if (it) {
                // The dialog cannot be cancelled, so the list reloads only after the user
                // confirms, with the refresh spinner shown.
                DialogFragmentHelper.showCommonDialog(
                    (context as AppCompatActivity).supportFragmentManager,
                    getString(R.string.dialog_title_warm_tips),
                    SpannableString("该订单超时未支付，已为您自动取消。"),
                    getString(R.string.i_know),
                    resultListener = object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            binding.swipeRefreshLayout.isRefreshing = true
                            refreshList()
                        }
                    },
                    isCancelable = false)
            }
        }
        // Fires after the delete started in showDeleteOrderDialog succeeds. It closes the HUD
        // opened there and reloads from page one.
        orderListViewModel.orderDeleteLiveData.observe(this) {
            showToast(R.string.toast_delete_success)
            DialogFragmentHelper.dismissKProgressHUDDialog()
            refreshList()
        }
    }

    /**
     * 切换到订单详情
     *
     * @param item 订单数据
     */
    private fun switchChargeOrderDetail(item: DischargeOrderPage) {
        when {
            // Statuses 1 and 2 choose a screen by dischargeStatus: 1 opens the start screen, 2
            // opens the charging screen, and any other value falls through to the web detail page.
            item.orderStatus == 1 || item.orderStatus == 2 -> {
                when (item.dischargeStatus) {
                    1 -> {
                        navigateStartActivity(this@DisOrderListFragment.requireActivity(), item.orderCode, true)
                    }
                    2 -> {
                        navigateChargingActivity(this@DisOrderListFragment.requireActivity(), item.orderCode, true)
                    }
                    else -> {
                        navigateCommonWebActivity(this@DisOrderListFragment.requireActivity(), "", String.format(Environments.getWebUrl(WebType.V2G_ORDER), item.orderCode, "2"), true)
                    }
                }
            }
            else -> {
                navigateCommonWebActivity(this@DisOrderListFragment.requireActivity(), "", String.format(Environments.getWebUrl(WebType.V2G_ORDER), item.orderCode, "2"), true)
            }
        }
    }

    /**
     * Confirming shows a progress HUD and asks the view model to delete; the orderDeleteLiveData
     * observer handles the rest.
     */
    private fun showDeleteOrderDialog(orderCode: String) = DialogFragmentHelper.showCommonDialog(
        parentFragmentManager,
        getString(R.string.dialog_message_delete_order),
        SpannableString("注意：删除后，订单将无法找回。"),
        getString(R.string.ok), getString(R.string.cancle), resultListener = object : IDialogResultListener<String> {
            override fun onDataResult(result: String) {
                showProgressHUDDialog()
                orderListViewModel.disOrderDelete(orderCode)
            }
        })

    /**
     * @param bean 头部填充数据
     */
    private fun fillOrderHeader(bean: DisOrderPageRsp?) {
        if (null == bean) return
        binding.empty.gone()
        // Removes the previous header first, so repeated first-page loads never stack headers
        // above the list.
        orderAdapter.removeAllHeaderView()
        // 订单头部
        val header = LayoutInflater.from(context).inflate(R.layout.header_order_total_dis, null)
        addHeadData(bean, header)
        orderAdapter.addHeaderView(header)
    }

    /**
     * Fills the time range, the totals and the two buttons for any view built from a header
     * layout, whether it is the adapter header or the empty-state layout.
     */
    private fun addHeadData(bean: DisOrderPageRsp?, header: View) {
        // 订单时间区间
        header.findViewById<TextView>(R.id.txvTime).run {
            // The time range comes from the current filter, so it matches whatever dates the last
            // request used.
            text = getString(R.string.label_order_time_info, orderPageRO.startDate, orderPageRO.endDate)
        }
        // 重新设置时间
        header.findViewById<RoundRelativeLayout>(R.id.btnTime).run {
            setOnClickListener {
                // Clicks stay blocked for 1500 ms so a quick double tap cannot open the filter
                // dialog twice.
                this.isClickable = false
                (activity as MyDisOrderActivity).showScreenDialog()
                this.postDelayed({ this.isClickable = true }, 1500)
            }
        }
        // 本月订单总计信息
        header.findViewById<TextView>(R.id.txvThisMonthInfo).run {
            // A null bean still formats, passing null totals into the strings.
            text = getString(R.string.label_dis_order_month_info, getString(R.string.label_electricity_format, bean?.totalElectric), Utils.replaceDoubleZero(bean?.totalAmount))
        }
        header.findViewById<LinearLayout>(R.id.btnThisMonthInfo).run {
            // The summary info button is shown only on the tab whose status is "0".
            visibility = if (status == "0") View.VISIBLE else View.GONE
            setOnClickListener {
                it.isClickable = false
                DialogFragmentHelper.showCommonDialog(
                    (this@DisOrderListFragment.context as AppCompatActivity).supportFragmentManager,
                    getString(R.string.dialog_title_warm_tips),
                    SpannableString("只统计已完成的订单数据"),
                    getString(R.string.i_know))
                it.postDelayed({ it.isClickable = true }, 1500)
            }
        }
    }

    /**
     * Always restarts from page one and scrolls to the top, so load-more paging begins again from
     * the first page.
     */
    internal fun refreshList() {
        pageNum = 1
        orderListViewModel.disOrderList(orderPageRO, pageNum)
        binding.rvOrderList.scrollToPosition(0)
    }

    private fun showProgressHUDDialog() {
        // Opens the HUD that the close and delete observers later dismiss, passing the request
        // time-out text as its message.
        DialogFragmentHelper.showKProgressHUDDialog(requireContext(), null, 15, getString(R.string.toast_request_time_out))
    }
}
