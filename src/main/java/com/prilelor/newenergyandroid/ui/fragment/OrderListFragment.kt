/*
 * Shows one status tab of the user's orders as a paged list with a summary header, and sends each
 * order's buttons to the matching payment, detail, evaluation or confirm-dialog flow. onCreate
 * reads the tab arguments and takes the host MyOrderActivity's OrderPageRO, so the activity's
 * filters apply to this list. onViewCreated builds the adapter, load-more and click handlers.
 * dataObserver turns each view-model or event-bus result into list updates or refreshes. pageNum
 * is the shared state: refreshList sets it to 0, load-more raises it, and the list observer reads
 * it to choose between replacing and appending.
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

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentAllOrderListBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.OrderPageDTOS
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.OrderPageRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderActivity
import com.prilelor.newenergyandroid.ui.adapter.OrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.OrderListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateChargingActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateCompleteBillingActivity
import com.prilelor.newenergyandroid.utils.navigateMyOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateOrderEvaluateActivity
import com.prilelor.newenergyandroid.utils.navigateParkingOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentGoActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentSettlementActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentSuccessfulActivity
import com.prilelor.newenergyandroid.utils.navigateSpaceDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStartActivity
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.loadmore.OrderListLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearMarginDecoration

/**
 * 描述：订单列表展示
 */
class OrderListFragment : BaseFragment<FragmentAllOrderListBinding>() {

    @BindViewModel
    lateinit var orderListViewModel: OrderListViewModel
    private lateinit var orderAdapter: OrderAdapter
    /**
     * Zero means the next list result replaces the data and rebuilds the header; any higher value
     * means the result is appended as a further page.
     */
    private var pageNum: Int = 0
    /**
     * After onCreate this is the activity's own object and not a private copy, so orderStatus is
     * rewritten to this tab's status before every request.
     */
    private var orderPageRO: OrderPageRO = OrderPageRO()
    /**
     * The three tab values come from arguments; a missing one becomes the text "null" through
     * toString(), not an empty string.
     */
    private lateinit var status: String
    private lateinit var userId: String
    private lateinit var chargingCardNo: String

    /**
     * Gives the list as the view that showLoadSirLoading, showLoadSirSuccess and showLoadSirError
     * act on.
     */
    override fun initLoadSirView(): RecyclerView {
        return binding.rvOrderList
    }

    companion object {
        private const val KEY_TAB_NAME = "KEY_TAB_NAME"
        private const val KEY_TAB_ID = "KEY_TAB_ID"
        private const val KEY_TAB_NO = "KEY_TAB_NO"
        /**
         * The values are kept in arguments, not fields, so onCreate can read them again after the
         * fragment is recreated; the Bundle capacity of 1 only sizes it at first and it grows for
         * the three keys.
         */
        fun newInstance(status: String, userId: String, chargingCardNo: String): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle(1)
            bundle.putString(KEY_TAB_NAME, status)
            bundle.putString(KEY_TAB_ID, userId)
            bundle.putString(KEY_TAB_NO, chargingCardNo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.getString(KEY_TAB_NAME).toString()
        userId = arguments?.getString(KEY_TAB_ID).toString()
        chargingCardNo = arguments?.getString(KEY_TAB_NO).toString()
        // The cast throws if the fragment is hosted by any activity other than MyOrderActivity.
        orderPageRO = (activity as MyOrderActivity).orderPageRO
        orderPageRO.orderStatus = status
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup returns false for position 0, so the first adapter position, which is the
        // header once one is added, gets no 10dp margin.
        binding.rvOrderList.addItemDecoration(
            LinearMarginDecoration.create(
                10.dp2px,
                1,
                false,
                DecorationLookup { position, _ -> position != 0 })
        )
        orderAdapter = OrderAdapter(userId)
        binding.rvOrderList.layoutManager = LinearLayoutManager(binding.rvOrderList.context)
        // With auto load-more on, reaching the end of the list calls the listener, which asks for
        // the next page; the list observer lowers pageNum again if that page fails.
        orderAdapter.loadMoreModule.loadMoreView = OrderListLoadMoreView()
        orderAdapter.loadMoreModule.isEnableLoadMore = true
        orderAdapter.loadMoreModule.isAutoLoadMore = true
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum += 1
            orderPageRO.orderStatus = status
            orderListViewModel.orderList(orderPageRO, pageNum, userId, chargingCardNo)
        }
        // Taps are debounced and only act when userId is empty and the order status is 1 to 3;
        // every other order ignores a plain tap.
        orderAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            if (userId.isEmpty()) {
                val orderPageDTOS = orderAdapter.data[position]
                if (orderPageDTOS.mainOrderCode == null) {
                    showToast("主订单号为空")
                    return@setOnItemClickListener
                }
                if (orderPageDTOS.status in 1..3) {
                    switchOrderDetail(orderPageDTOS)
                }
            }
        }
        // Only these child ids reach the child click listener below.
        orderAdapter.addChildClickViewIds(
            R.id.txvOrderSettle,
            R.id.txvOrderEv,
            R.id.txvOrderDel,
            R.id.txvOrderCancel,
            R.id.txvOrderRefund,
            R.id.txvOrderPay
        )
        // Every button needs a non-empty mainOrderCode, even cancel, refund and pay, which then
        // use payOrderCode or orderCode instead.
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            val orderPageDTOS = orderAdapter.data[position]
            val mainOrderCode = orderPageDTOS.mainOrderCode
            if (mainOrderCode.isNullOrEmpty()) {
                showToast("主订单号为空")
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.txvOrderSettle -> {
                    // An order with settleStatus 3 and no payment goes to payment success when
                    // paymentMethod is 9 and to the payment screen for any other method. Any other
                    // settle state, for example settleStatus 2, goes to the settlement screen.
                    if (orderPageDTOS.settleStatus == 3 && !orderPageDTOS.paymentStatus) {
                        if (orderPageDTOS.paymentMethod == 9) {
                            requireActivity().navigatePaymentSuccessfulActivity(orderPageDTOS.mainOrderCode)
                        } else {
                            requireActivity().navigatePaymentGoActivity(orderPageDTOS.mainOrderCode)
                        }
                    } else {
                        requireActivity().navigatePaymentSettlementActivity(orderPageDTOS.mainOrderCode)
                    }
                }

                R.id.txvOrderEv -> {
                    // The third argument is always the fixed value "1" here.
                    requireContext().navigateOrderEvaluateActivity(
                        orderPageDTOS.mainOrderCode,
                        orderPageDTOS.stationName,
                        "1",
                        orderPageDTOS.stationId
                    )
                }

                R.id.txvOrderDel -> {
                    showDeleteOrderDialog(orderPageDTOS.mainOrderCode)
                }

                R.id.txvOrderCancel -> {
                    showCancelOrderDialog(orderPageDTOS.payOrderCode, orderPageDTOS.orderCode)
                }

                // The row index travels with the request so the refund observer can read it back
                // and update that row.
                R.id.txvOrderRefund -> {
                    showRefundOrderDialog(
                        position,
                        orderPageDTOS.payOrderCode,
                        orderPageDTOS.actualAmount,
                        orderPageDTOS.orderCode
                    )
                }

                R.id.txvOrderPay -> {
                    requireActivity().navigateSpaceDetailActivity(orderPageDTOS.orderCode)
                }

            }
        }
        binding.rvOrderList.adapter = orderAdapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshList()
        }
        // The NIC check runs once per view creation; the loading state shows until the first list
        // result arrives.
        checkNicOrder()
        showLoadSirLoading()
    }

    /**
     * Each resume reloads page 0, so returning from a detail, payment or evaluation screen shows
     * current data.
     */
    override fun onResume() {
        super.onResume()
        orderPageRO.orderStatus = status
        refreshList()
    }

    /**
     * 数据观察
     */
    override fun dataObserver() {
        super.dataObserver()
        // On success at page 0, an empty list shows the empty view and fills it as a header. Any
        // other result rebuilds the header and replaces the data. Pages after 0 are appended. A
        // result with fewer than 10 orders ends load-more; for example, 7 orders give loadMoreEnd
        // and 10 allow another page. On failure at page 0 the error state shows. On a later page
        // pageNum is lowered, so if page 3 fails the next load-more asks for page 3 again.
        orderListViewModel.orderListLiveData.observe(this) { dataResult ->
            if (dataResult.isSuccess()) {
                showLoadSirSuccess()
                val data = dataResult.data
                val orderList = data?.orderPageDTOS
                if (pageNum == 0) {//表示刷新
                    if (orderList != null && orderList.isEmpty()) {
                        binding.empty.visible()
                        addHeadData(data, binding.empty)
                        orderAdapter.setNewInstance(data?.orderPageDTOS?.toMutableList())
                        orderAdapter.setEmptyView(R.layout.view_empty_content)
                    } else {
                        fillOrderHeader(data)
                        orderAdapter.setNewInstance(data?.orderPageDTOS?.toMutableList())
                    }
                } else {//表示加载更多
                    if (data != null) {
                        orderAdapter.addData(data.orderPageDTOS.toMutableList())
                    }
                }
                if (data == null || orderList == null || orderList.size < 10) {//完成
                    orderAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    orderAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (dataResult.isFailure()) {
                if (pageNum == 0) {
                    showLoadSirError()
                } else {
                    pageNum--
                }
                orderAdapter.loadMoreModule.loadMoreFail()
            }
            // Runs for success and failure alike, so the pull-to-refresh spinner never stays on
            // after a result.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        //关闭订单
        orderListViewModel.orderCloseLiveData.observe(this) {
            DialogFragmentHelper.dismissKProgressHUDDialog()
            refreshList()
        }
        //退款
        orderListViewModel.orderRefundLiveData.observe(this) { dataResult ->
            DialogFragmentHelper.dismissKProgressHUDDialog()
            // The result carries the row index sent with the refund request. With a header the
            // adapter position is one higher, so data index 2 is notified as adapter position 3.
            var position = dataResult.data?.toInt()
            //退款成功，更新列表
            orderAdapter.data[position ?: 0].returnStatus = true
            if (orderAdapter.hasHeaderLayout()) {
                position = position?.plus(1)
            }
            position?.let { orderAdapter.notifyItemChanged(it) }
        }
        // The new filter object is stored even for other tabs, so their next refresh uses it, but
        // only the tab whose status matches reloads now.
        LiveEventBus.get("EVENT_ORDER_SCREEN", OrderPageRO::class.java).observe(this) {
            orderPageRO = it
            if (it.orderStatus != status) return@observe
            refreshList()
        }
        // Shows a notice that cannot be cancelled; confirming it turns on the spinner and reloads
        // the first page.
        LiveEventBus.get("EVENT_ORDER_REFRESH", Boolean::class.java).observe(this) {
            if (it) {
                DialogFragmentHelper.showCommonDialog(
                    (context as AppCompatActivity).supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    content = SpannableString("该订单超时未支付，已为您自动取消。"),
                    btnOkStr = getString(R.string.i_know),
                    resultListener = object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            binding.swipeRefreshLayout.isRefreshing = true
                            refreshList()
                        }
                    },
                    isCancelable = false)
            }
        }

        // 删除订单
        orderListViewModel.orderDeleteLiveData.observe(this) {
            // A successful delete shows a toast, hides the progress dialog and reloads from page
            // 0.
            showToast(R.string.toast_delete_success)
            DialogFragmentHelper.dismissKProgressHUDDialog()
            refreshList()
        }

        // The pile list is requested only by checkNicOrder; any non-empty result shows the NIC tip
        // dialog.
        orderListViewModel.pileListLiveData.observe(this) {
            if (it.isSuccess()) {
                val data = it.data
                if (!data.isNullOrEmpty()) {
                    showNicOrderDialog()
                }
            }
        }
    }

    /**
     * 跳转到订单详情
     */
    private fun switchOrderDetail(item: OrderPageDTOS) {
        // Type 1 is a charging order, type 3 opens the parking detail by main order code and type
        // 8 the space detail by order code; any other type does nothing.
        when (item.type) {
            1 -> switchChargeOrderDetail(item)
            3 -> requireActivity().navigateParkingOrderDetailActivity(item.mainOrderCode)
            8 -> requireActivity().navigateSpaceDetailActivity(item.orderCode)
        }
    }

    /**
     * 充电订单详情跳转
     */
    private fun switchChargeOrderDetail(item: OrderPageDTOS) {
        // An outAccountStatus of "0" wins over every status and opens the billing screen. Status 1
        // stores "pileCode gunCode" for the charging screens and opens the start screen when
        // chargeStatus is 1, or the charging screen otherwise. Status 2 follows the same settle
        // and payment rules as the settle button, but a paid order opens the detail screen. From a
        // plain tap the else branch is reached only by status 3.
        if (item.outAccountStatus != null && item.outAccountStatus == "0") {
            requireActivity().navigateCompleteBillingActivity(item.mainOrderCode)
        } else
            when (item.status) {
                1 -> { //跳转到启动或充电中界面
                    MMKVHelper.pileGun = item.pileCode + " " + item.gunCode
                    if (item.chargeStatus == 1) {
                        requireActivity().navigateStartActivity(item.mainOrderCode)
                    } else {
                        requireActivity().navigateChargingActivity(item.mainOrderCode)
                    }
                }
                2 -> { //跳转到支付界面或小结界面
                    if (item.settleStatus == 3) {
                        if (item.paymentStatus) {
                            requireActivity().navigateMyOrderDetailActivity(item.mainOrderCode)
                        } else {
                            requireActivity().navigatePaymentGoActivity(item.mainOrderCode)
                        }
                    } else {
                        requireActivity().navigatePaymentSettlementActivity(item.mainOrderCode)
                    }
                }
                else -> {
                    requireActivity().navigateMyOrderDetailActivity(item.mainOrderCode)
                }
            }
    }

    /**
     * 状态为0且未勾选不再提示时，查询个人桩列表
     */
    private fun checkNicOrder() {
        // Only the status "0" tab checks, and only while the user has not chosen to stop seeing
        // the tip.
        if (status != "0") return
        if (!MMKVHelper.showNicOrderTip) return
        orderListViewModel.personalPileList()
    }

    /**
     * 显示NIC订单提示弹窗
     */
    private fun showNicOrderDialog() {
        // The negative button clears the stored flag, so later checks stop asking for the pile
        // list; the positive button only closes the dialog.
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_nic_order_tip, null)
        contentView.findViewById<TextView>(R.id.txvNicOrderTip).fromHtml(getString(R.string.dialog_message_nic_order))
        MaterialDialog(requireActivity()).show {
            customView(view = contentView)
            negativeButton(R.string.not_again_tips)
            {
                MMKVHelper.showNicOrderTip = false
            }
            positiveButton(R.string.i_know) {}
        }
    }

    /**
     * 删除订单
     */
    private fun showDeleteOrderDialog(code: String) {
        // Confirming shows the progress dialog before the delete request; the delete observer
        // hides it again and reloads the list.
        DialogFragmentHelper.showCommonDialog(
            parentFragmentManager,
            title = getString(R.string.dialog_message_delete_order),
            content = SpannableString("注意：删除后，订单将无法找回。"),
            btnOkStr = getString(R.string.ok),
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showProgressHUDDialog()
                    orderListViewModel.deleteOrder(code)
                }
            },
            isCancelable = true
        )
    }

    /**
     * 取消订单
     */
    private fun showCancelOrderDialog(payOrderCode: String, orderCode: String) {
        // Confirming sends the close request; the close observer hides the progress dialog and
        // reloads the list.
        DialogFragmentHelper.showCommonDialog(
            parentFragmentManager,
            title = "是否确定取消？",
            btnOkStr = getString(R.string.ok),
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showProgressHUDDialog()
                    orderListViewModel.sitePayOrderClose(payOrderCode, orderCode)
                }
            },
            isCancelable = true
        )
    }

    /**
     * 退款
     */
    private fun showRefundOrderDialog(position: Int, payOrderCode: String, refundAmount: Double, orderCode: String) {
        // The row position is passed with the request so the refund observer can mark and redraw
        // that single row.
        DialogFragmentHelper.showCommonDialog(
            parentFragmentManager,
            title = "是否确定退款？",
            content = SpannableString("注意：取消订单后，支付的金额或积分，将原路退回"),
            btnOkStr = getString(R.string.ok),
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showProgressHUDDialog()
                    orderListViewModel.sitOrderUserRefund(position, payOrderCode, refundAmount, orderCode)
                }
            },
            isCancelable = true
        )
    }

    /**
     * 填充列表头部数据
     */
    private fun fillOrderHeader(order: OrderPageRsp?) {
        // Old headers are removed first, so repeated refreshes never stack headers; the empty view
        // is hidden because data or a header is now shown.
        if (order == null) {
            return
        }
        binding.empty.gone()
        orderAdapter.removeAllHeaderView()
        val headLayout = LayoutInflater.from(context).inflate(R.layout.header_order_total, null)
        addHeadData(order, headLayout)
        orderAdapter.addHeaderView(headLayout)
    }

    /**
     * Fills either the header layout or the empty view, so both must contain these ids. The period
     * text comes from the shared filter dates, and the time button opens the activity's filter
     * dialog.
     */
    private fun addHeadData(order: OrderPageRsp?, headLayout: View) {
        headLayout.findViewById<TextView>(R.id.txvTime).text =
            getString(R.string.label_order_time_info, orderPageRO.startDate, orderPageRO.endDate)
        headLayout.findViewById<RoundRelativeLayout>(R.id.btnTime).setOnSingleClickListener {
            (activity as MyOrderActivity).showScreenDialog()
        }
        headLayout.findViewById<TextView>(R.id.txvThisMonthInfo).text =
            getString(
                R.string.label_order_month_info,
                getString(R.string.label_electricity_format, order?.electric),
                Utils.replaceDoubleZero(order?.totalCost)
            )

        // The report link shows only on the status "0" tab when the response sets ifShow.
        headLayout.findViewById<TextView>(R.id.txvLawReportEntry).run {
            if (status == "0" && order != null && order.ifShow) {
                visible()
            } else {
                gone()
            }
            setOnSingleClickListener {
                requireActivity().navigateCommonWebActivity(
                    "",
                    Environments.getWebUrl(WebType.NIC_LAW_REQUEST)
                )
            }
        }

        // The monthly totals info button shows only on the status "0" tab.
        headLayout.findViewById<LinearLayout>(R.id.btnThisMonthInfo).run {
            visibility = if (status != "0") View.GONE else View.VISIBLE
            setOnSingleClickListener {
                DialogFragmentHelper.showCommonDialog(
                    (this@OrderListFragment.context as AppCompatActivity).supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    content = SpannableString("只统计已完成的订单数据"),
                    btnOkStr = getString(R.string.i_know))
            }
        }
    }

    /**
     * Swipe refresh, resume, the filter and refresh events and every finished order action reload
     * the list through here.
     */
    fun refreshList() {
        pageNum = 0
        orderPageRO.orderStatus = status
        orderListViewModel.orderList(orderPageRO, pageNum, userId, chargingCardNo)
        binding.rvOrderList.scrollToPosition(0)
    }

    /**
     * Each action observer above dismisses this dialog; otherwise it closes after the timeout of
     * 15 with the time-out message.
     */
    private fun showProgressHUDDialog() {
        DialogFragmentHelper.showKProgressHUDDialog(
            context = requireContext(),
            timeOut = 15,
            timeOutHint = getString(R.string.toast_request_time_out)
        )
    }
}
