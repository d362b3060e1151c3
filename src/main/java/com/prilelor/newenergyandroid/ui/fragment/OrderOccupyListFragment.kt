/*
 * Shows one status tab of occupancy orders as a paged list with a summary header, fed by
 * OrderListViewModel LiveData. refreshList resets to page 0. For status "0" or an empty status it
 * first requests the header, and the header observer then requests the page; other statuses
 * request the page directly. The list observer replaces or appends rows, decides whether more
 * pages may follow, and rolls the page counter back on failure. The filter object orderPageRO
 * comes from the hosting MyUrgingOrderActivity and can be replaced by an EVENT_ORDER_SCREEN event;
 * deletes, payment timeouts and screen changes all end in refreshList.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentAllOrderListBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.OrderObj
import com.prilelor.newenergyandroid.model.OrderOccupyRsp
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.ui.activity.order.MyUrgingOrderActivity
import com.prilelor.newenergyandroid.ui.adapter.OrderOccupyAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.OrderListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.loadmore.OrderListLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearMarginDecoration

/**
 * 占位订单列表
 */
class OrderOccupyListFragment : BaseFragment<FragmentAllOrderListBinding>() {

    /**
     * Tab status from the arguments; it is compared with orderPageRO.orderStatus to decide reloads
     * and whether the monthly info line is shown.
     */
    private lateinit var status: String

    private lateinit var orderAdapter: OrderOccupyAdapter
    /**
     * Zero-based page index; it is incremented before each load-more request and decremented again
     * when that request fails.
     */
    private var pageNum = 0

    @BindViewModel
    lateinit var orderListViewModel: OrderListViewModel

    /**
     * onCreate replaces this with the activity's own instance, so writes to orderStatus here
     * change the object the activity holds, until an EVENT_ORDER_SCREEN event assigns another one.
     */
    private var orderPageRO = OrderPageRO()

    override fun initLoadSirView(): RecyclerView {
        return binding.rvOrderList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the nullable toString yields the text "null", which then
        // serves as the status.
        status = arguments?.getString(KEY_TAB_NAME).toString()
        // Requires the host to be MyUrgingOrderActivity; any other host throws ClassCastException
        // here.
        orderPageRO = (activity as MyUrgingOrderActivity).orderPageRO
        orderPageRO.orderStatus = status
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.rvOrderList
        // Adds a 10dp vertical margin to every row except position 0, the header slot.
        recyclerView.addItemDecoration(
            LinearMarginDecoration.create(
                10.dp2px,
                RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    // 第一项（头部）不加间距
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        return position != 0
                    }
                })
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        orderAdapter = OrderOccupyAdapter()
        //为适配器设置加载更多功能
        orderAdapter.loadMoreModule.loadMoreView = OrderListLoadMoreView()
        orderAdapter.loadMoreModule.isEnableLoadMore = true
        orderAdapter.loadMoreModule.isAutoLoadMore = true
        // Each load-more advances pageNum first, so the request asks for the next page; the result
        // arrives through orderOccupyListLiveData and is appended because pageNum is no longer 0.
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            //加载更多获取订单列表
            pageNum++
            orderListViewModel.orderOccupyPage(orderPageRO, pageNum)
        }
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val data = adapter.data[position] as OrderObj
            // Rows without a main order code are rejected with a toast before any navigation.
            if (data.mainOrderCode == null) {
                this.showToast("主订单号为空")
                return@setOnItemClickListener
            }
            // Only statuses 1 to 4 open the detail screen; for example, status 5 or a null status
            // leaves the click without effect.
            if (data.status?.let { it in 1..4 } == true) {
                data.orderCode?.let {
                    requireActivity().navigateOccupyDetailActivity(it)
                }
            }
        }
        orderAdapter.addChildClickViewIds(
            R.id.txvOrderSettle, R.id.txvOrderEv, R.id.txvOrderDel,
            R.id.txvOrderCancel, R.id.txvOrderRefund, R.id.txvOrderPay
        )
        // Child clicks use a stricter guard than row clicks: an empty main order code is rejected
        // as well as a null one.
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as OrderObj

            val hasDataResult = data.mainOrderCode.isNullOrEmpty()
            if (hasDataResult) {
                this.showToast("主订单号为空")
                return@setOnItemChildClickListener
            }
            // Delete goes through a confirmation dialog; pay opens the same detail screen as a row
            // click, but without the status check.
            when (view.id) {
                R.id.txvOrderDel -> {
                    data.orderCode?.let { showDeleteOrderDialog(it) }
                }
                R.id.txvOrderPay -> {
                    data.orderCode?.let { requireActivity().navigateOccupyDetailActivity(it) }
                }
            }
        }
        recyclerView.adapter = orderAdapter
        // Pull-to-refresh reuses refreshList; the list observer stops the spinner after either
        // success or failure.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshList() }
        //显示加载loading
        showLoadSirLoading()
    }

    override fun onResume() {
        super.onResume()
        // Writes this tab's status back onto the shared filter object, which other holders of the
        // activity's object can also change.
        orderPageRO.orderStatus = status
        refreshList()
    }

    override fun dataObserver() {
        super.dataObserver()
        // The header request ends here: whatever its result, the page is then requested with the
        // current pageNum, so the header value is in place before the list observer reads it.
        orderListViewModel.orderOccupyHeaderLiveData.observe(this) {
            orderListViewModel.orderOccupyPage(orderPageRO, pageNum)
        }
        orderListViewModel.orderOccupyListLiveData.observe(this) { resource ->
            if (resource.isSuccess()) {
                showLoadSirSuccess()
                val data = resource.data
                // On page 0 the adapter contents are replaced rather than appended.
                if (pageNum == 0) {
                    // For an empty first page the header summary is written into binding.empty
                    // instead of an adapter header, and the adapter's empty view is set.
                    if (data?.list?.isEmpty() == true) {
                        binding.empty.visible()
                        addHeadData(orderListViewModel.orderOccupyHeaderLiveData.value?.data, binding.empty)
                        orderAdapter.setNewInstance(data.list.toMutableList())
                        orderAdapter.setEmptyView(R.layout.view_empty_content)
                    } else {
                        fillOrderHeader()
                        orderAdapter.setNewInstance(data?.list?.toMutableList())
                    }
                } else {
                    if (data != null) {
                        orderAdapter.addData(data.list.toMutableList())
                    }
                }
                // A page of 10 or more rows is taken to mean that more may follow; for example, a
                // page of 7 rows ends loading and stops further load-more.
                if (data?.list != null && data.list.size >= 10) {
                    orderAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    orderAdapter.loadMoreModule.loadMoreEnd()
                }
            } else if (resource.isFailure()) {
                // A failed first page shows the error state. A failed later page rolls pageNum
                // back, for example from 3 to 2, so the next load-more asks for page 3 again.
                if (pageNum == 0) {
                    showLoadSirError()
                } else {
                    pageNum--
                }
                orderAdapter.loadMoreModule.loadMoreFail()
            }
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // Every instance observing this event takes the received filter as its orderPageRO, but
        // only the one whose tab status equals the filter's orderStatus reloads.
        LiveEventBus.get("EVENT_ORDER_SCREEN", OrderPageRO::class.java).observe(this) {
            this.orderPageRO = it
            if (it.orderStatus?.equals(status) == true) {
                refreshList()
            } else {
                return@observe
            }
        }
        LiveEventBus.get("EVENT_ORDER_REFRESH", Boolean::class.java).observe(this) {
            if (it) {
                // A non-cancelable notice; the list reloads, with the refresh spinner shown, only
                // after the user confirms.
                DialogFragmentHelper.showCommonDialog((context as AppCompatActivity).supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    content = SpannableString("该订单超时未支付，已为您自动取消。"),
                    btnOkStr = getString(R.string.i_know),
                    resultListener = object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            binding.swipeRefreshLayout.isRefreshing = true
                            refreshList()
                        }
                    },
                    isCancelable = false,
                    contentCenter = true)
            }
        }
        // Completes the delete flow started in showDeleteOrderDialog: it closes the progress HUD
        // and reloads from page 0.
        orderListViewModel.orderDeleteLiveData.observe(this) {
            showToast(R.string.toast_delete_success)
            DialogFragmentHelper.dismissKProgressHUDDialog()
            refreshList()
        }
        // The tip dialog appears only when the pile list result succeeds and holds at least one
        // entry.
        orderListViewModel.pileListLiveData.observe(this) { resource ->
            if (resource.isSuccess()) {
                val data = resource.data
                if (data != null && data.isNotEmpty()) {
                    showNicOrderDialog()
                }
            }
        }
    }

    private fun showNicOrderDialog() {
        val view: View = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_nic_order_tip, null)
        val txvNicOrderTip = view.findViewById<TextView>(R.id.txvNicOrderTip)
        txvNicOrderTip.fromHtml(getString(R.string.dialog_message_nic_order))
        val dialog = MaterialDialog(requireActivity())
        dialog.customView(null, view)
        // The negative button stores false for this tip through MMKVHelper; the positive button
        // only closes the dialog.
        dialog.negativeButton(R.string.not_again_tips) {
            MMKVHelper.setShowNicOrderTip(false)
        }
        dialog.positiveButton(R.string.i_know) { }
        dialog.show()
    }

    /**
     * On confirm, a progress HUD is shown and the delete is requested; the orderDeleteLiveData
     * observer later dismisses the HUD.
     */
    private fun showDeleteOrderDialog(orderCode: String) {
        DialogFragmentHelper.showCommonDialog(
            parentFragmentManager,
            title = getString(R.string.dialog_message_delete_order),
            content = SpannableString("注意：删除后，订单将无法找回。"),
            btnOkStr = getString(R.string.ok),
            btnCancelStr = getString(R.string.cancle),
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showProgressHUDDialog()
                    orderListViewModel.orderOccupyDelete(orderCode)
                }
            },
            contentCenter = true)
    }

    private fun fillOrderHeader() {
        binding.empty.gone()
        // Without header data the method stops here, after hiding the empty view but before the
        // current header views are touched.
        val order: OrderOccupyRsp = orderListViewModel.orderOccupyHeaderLiveData.value?.data ?: return
        // Existing headers are removed first, so repeated refreshes leave a single header.
        orderAdapter.removeAllHeaderView()
        val headLayout = LayoutInflater.from(context).inflate(R.layout.header_order_total, null)
        addHeadData(order, headLayout)
        orderAdapter.addHeaderView(headLayout)
    }

    /**
     * Binds the summary views found inside the given view, which is either a freshly inflated
     * header or binding.empty.
     */
    private fun addHeadData(order: OrderOccupyRsp?, headLayout: View) {
        val txvTime = headLayout.findViewById<TextView>(R.id.txvTime)
        txvTime.text = getString(R.string.label_order_time_info, orderPageRO.startDate, orderPageRO.endDate)

        val btnTime = headLayout.findViewById<RoundRelativeLayout>(R.id.btnTime)
        btnTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The button stays unclickable for 1500 ms after opening the screen dialog, so a
                // quick second tap cannot open it twice.
                btnTime.isClickable = false
                (activity as MyUrgingOrderActivity).showScreenDialog()
                btnTime.postDelayed(object : Runnable {
                    override fun run() {
                        btnTime.isClickable = true
                    }

                }, 1500)
            }
        })

        val btnThisMonthInfo = headLayout.findViewById<LinearLayout>(R.id.btnThisMonthInfo)
        // The monthly occupancy line is shown only on the tab whose status is "0".
        btnThisMonthInfo.visibility = if (status == "0") View.VISIBLE else View.GONE
        val txvThisMonthInfo = headLayout.findViewById<TextView>(R.id.txvThisMonthInfo)
        val occupyTimeStrings = order?.times

        // Null header data or an empty times value falls back to the no-occupancy label.
        // Otherwise, times and costs fill label_order_occupy_info, with costs passed through the
        // money format first.
        val occupyInfo =
            if (order == null || occupyTimeStrings == null || occupyTimeStrings.isEmpty()) {
                getString(R.string.label_order_occupy_un)
            } else {
                getString(
                    R.string.label_order_occupy_info,
                    occupyTimeStrings,
                    getString(R.string.label_money_format, order.costs),
                )
            }

        txvThisMonthInfo.text = occupyInfo
        val txvThisMonthTag = headLayout.findViewById<ImageView>(R.id.txvThisMonthTag)
        txvThisMonthTag.gone()
    }

    /**
     * 刷新列表
     */
    internal fun refreshList() {
        // Resetting pageNum to 0 makes the next list result replace the rows instead of appending
        // them.
        pageNum = 0
        // Status "0", null or empty takes the header-first path, where the page request comes from
        // the header observer.
        if (orderPageRO.orderStatus == "0" || orderPageRO.orderStatus.isNullOrEmpty()) {
            orderListViewModel.orderOccupyHeader(orderPageRO)
        } else {
            orderListViewModel.orderOccupyPage(orderPageRO, pageNum)
        }
        // Returns the list to the top so the reloaded first page is in view.
        binding.rvOrderList.scrollToPosition(0)
    }

    private fun showProgressHUDDialog() {
        DialogFragmentHelper.showKProgressHUDDialog(
            requireContext(),
            null,
            15,
            getString(R.string.toast_request_time_out)
        )
    }

    companion object {

        private const val KEY_TAB_NAME = "KEY_TAB_NAME"

        /**
         * Stores the status under KEY_TAB_NAME, which onCreate reads back.
         */
        fun newInstance(status: String): OrderOccupyListFragment {
            val fragment = OrderOccupyListFragment()
            val bundle = Bundle(1)
            bundle.putString(KEY_TAB_NAME, status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
