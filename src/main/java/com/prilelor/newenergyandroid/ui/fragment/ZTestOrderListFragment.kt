/*
 * Shows one status tab of test orders as a paged list, filtered by an OrderPageRO taken from the
 * hosting ZTestOrderActivity. Page 1 is requested on resume, on swipe refresh, after a filter
 * event for this tab and after a deletion; load-more raises pageNum and requests the next page.
 * The list observer uses pageNum to choose between replacing and appending, and on a failed page
 * it lowers pageNum again. Tapping an item with status 1 to 4 opens a screen, and statuses 2 and 3
 * first fetch the test order detail, whose fields choose the destination.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentTestOrderListBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.TestOrderPageDTO
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeStartActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.charge.TestLoadingActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ZTestActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ZTestingActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.order.ZTestOrderActivity
import com.prilelor.newenergyandroid.ui.adapter.ZTestOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.OrderListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigateOrderEvaluateActivity
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout
import com.prilelor.newenergyandroid.widget.loadmore.OrderListLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class ZTestOrderListFragment : BaseFragment<FragmentTestOrderListBinding>() {

  companion object {
    private val KEY_TAB_NAME = "KEY_TAB_NAME"
    private val KEY_TAB_NO = "KEY_TAB_NO"
    private val KEY_TAB_ID = "KEY_TAB_ID"

    /**
     * Only the status string is stored, under KEY_TAB_NAME, and onCreate reads it back as this
     * tab's orderStatus.
     */
    fun newInstance(status: String): ZTestOrderListFragment {
      val fragment = ZTestOrderListFragment()
      val args = Bundle(1)
      args.putString(KEY_TAB_NAME, status)
      fragment.arguments = args
      return fragment
    }
  }

  @BindViewModel
  lateinit var orderListViewModel: OrderListViewModel

  @BindViewModel
  lateinit var chargingViewModel: ChargingViewModel

  private lateinit var orderAdapter: ZTestOrderAdapter
  private lateinit var status: String
  /**
   * Replaced in onCreate by the activity's own object, so its dates are read from and written to
   * the object the activity holds; a filter event can later swap it for the event's object.
   */
  private var orderPageRO = OrderPageRO()

  /**
   * One-based page index: refreshList sets it to 1, load-more raises it, and a failed later page
   * lowers it, so the observer can tell a first page from an appended one.
   */
  private var pageNum = 1

  override fun initLoadSirView(): RecyclerView? {
    return binding.rvOrderList
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the argument is missing, getString gives null and toString turns it into the text "null",
    // which then becomes the status.
    status = arguments?.getString(KEY_TAB_NAME).toString()
    // The cast needs the host to be ZTestOrderActivity; any other host throws ClassCastException
    // here.
    orderPageRO = (activity as ZTestOrderActivity).orderPageRO
    orderPageRO.orderStatus = status
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.rvOrderList.apply {
      addItemDecoration(LinearMarginDecoration.create(10.dp2px,
        orientation = RecyclerView.VERTICAL))
      layoutManager = LinearLayoutManager(context)
      orderAdapter = ZTestOrderAdapter()
      orderAdapter.apply {
        loadMoreModule.loadMoreView = OrderListLoadMoreView()
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.setOnLoadMoreListener {
          pageNum++
          orderPageRO.orderStatus = status
          // pageNum is raised before the request; if it fails, the observer lowers it again so the
          // next load-more asks for the same page.
          orderListViewModel.testOrderList(orderPageRO, pageNum)
        }
        //item 点击
        setOnItemClickListener { _, _, i ->
          if (FastClickUtils.isFastClick()) {
            return@setOnItemClickListener
          }
          val itemData = data[i]
          // Only null is rejected here, while the child-click handler also rejects an empty code.
          if (itemData.mainOrderCode == null) {
            showToast("主订单号为空")
            return@setOnItemClickListener
          }
          itemData.status?.let {
            // A null status or one outside 1..4 does nothing.
            if (it in 1..4) {
              switchChargeOrderDetail(itemData)
            }
          }
        }
        addChildClickViewIds(R.id.txvOrderSettle, R.id.txvOrderEv, R.id.txvOrderDel,
          R.id.txvOrderCancel, R.id.txvOrderRefund, R.id.txvOrderPay)
        setOnItemChildClickListener { _, view, i ->
          val itemData = data[i]
          if (itemData.mainOrderCode.isNullOrEmpty()) {
            showToast("主订单号为空")
            return@setOnItemChildClickListener
          }
          // The evaluate branch passes an empty string as the fourth argument, and delete asks for
          // confirmation only when a test order code is present.
          when (view.id) {
            R.id.txvOrderEv -> {
              navigateOrderEvaluateActivity(
                requireContext(),
                itemData.mainOrderCode,
                itemData.stationName,
                "",
                itemData.stationId,
                itemData.testOrderCode
              )

            }
            R.id.txvOrderDel -> {
              itemData.testOrderCode?.let {
                showDeleteOrderDialog(it)
              }
            }
          }
        }
        // The adapter is attached only after load-more, click listeners and child ids are set up.
        binding.rvOrderList.adapter = this
      }
      binding.swipeRefreshLayout.setOnRefreshListener {
        refreshList()
      }
    }
    // The loading state stays until the first list response calls showLoadSirSuccess or
    // showLoadSirError.
    showLoadSirLoading()

  }

  override fun onResume() {
    super.onResume()
    orderPageRO.orderStatus = status
    // Page 1 is reloaded on every resume, including on returning from a screen opened by this
    // list.
    refreshList()
  }

  override fun dataObserver() {
    with(orderListViewModel) {
      super.dataObserver()
      testOrderListLiveData.observe(this@ZTestOrderListFragment) {
        if (it.isSuccess()) {
          showLoadSirSuccess()
          val data = it.data
          // A first page replaces the list and rebuilds the header; a later page appends.
          if (pageNum == 1) {
            // An empty first page shows binding.empty with the date text and filter button and
            // sets the adapter's empty layout, but adds no header.
            if (data?.list?.isNullOrEmpty() == true) {
              binding.empty.visible()
              addHeadData(binding.empty)
              orderAdapter.setNewInstance(data.list?.toMutableList())
              orderAdapter.setEmptyView(R.layout.view_empty_content)
            } else {
              fillOrderHeader()
              orderAdapter.setNewInstance(data?.list?.toMutableList())
            }
          } else {
            data?.list?.let { it1 -> orderAdapter.addData(it1.toMutableList()) }
          }
          // Ten items is taken as a full page: 10 or more keeps load-more open, while 7 ends it
          // and stops further page requests.
          if ((data?.list?.size ?: 0) >= 10) {
            orderAdapter.loadMoreModule.loadMoreComplete()
          } else {
            orderAdapter.loadMoreModule.loadMoreEnd()
          }
        } else if (it.isFailure()) {
          // A failed first page shows the error state. A failed later page undoes the raise, for
          // example 3 back to 2, so the next load-more requests 3 again.
          if (pageNum == 1) {
            showLoadSirError()
          } else {
            pageNum--
          }
          // Keeps pageNum from dropping below 1.
          if (pageNum < 1) {
            pageNum = 1
          }
          orderAdapter.loadMoreModule.loadMoreFail()
        }
        // Runs for every response, success or not, so a swipe-refresh spinner always stops.
        if (binding.swipeRefreshLayout.isRefreshing) {
          binding.swipeRefreshLayout.isRefreshing = false
        }
      }
      // orderPageRO is replaced before the status check, so every tab takes the new filter, but
      // only the tab whose status matches reloads now.
      LiveEventBus.get("EVENT_ORDER_SCREEN", OrderPageRO::class.java)
        .observe(this@ZTestOrderListFragment) { it ->
          orderPageRO = it
          if (it.orderStatus != status) return@observe
          refreshList()
        }
      LiveEventBus.get("EVENT_ORDER_REFRESH", Boolean::class.java)
        .observe(this@ZTestOrderListFragment) {
          // A true value shows the auto-cancel notice, and the list reloads only after the dialog
          // returns a result.
          if (it) {
            DialogFragmentHelper.showCommonDialog(
              (context as AppCompatActivity).supportFragmentManager,
              getString(R.string.dialog_title_warm_tips),
              SpannableString("该订单超时未支付，已为您自动取消。"),
              getString(R.string.i_know),
              isOutsideTouchOut = true,
              dataListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                  binding.swipeRefreshLayout.isRefreshing = true
                  refreshList()
                }
              })
          }
        }
      //删除订单
      orderDeleteLiveData.observe(this@ZTestOrderListFragment) {
        // The progress dialog shown in showDeleteOrderDialog is closed here, and page 1 is
        // reloaded without the deleted order.
        showToast(R.string.toast_delete_success)
        DialogFragmentHelper.dismissKProgressHUDDialog()
        refreshList()
      }
      // Handles the detail requested by switchChargeOrderDetail. The progress dialog closes on any
      // response, but only a successful one leads to navigation.
      chargingViewModel.getTestOrderDetailLiveData.observe(this@ZTestOrderListFragment) {
        DialogFragmentHelper.dismissKProgressHUDDialog()
        if (it.isSuccess()) {
          // A testResult of 3 or 4 sends the user to the loading screen whatever the testStatus
          // is.
          if (it.data?.testResult == 3 || it.data?.testResult == 4) {
            toTestLoading(it.data?.mainOrderCode)
          } else {
            when (it.data?.testStatus) {
              1 -> {
                val orderCode = it.data?.mainOrderCode
                val intent = Intent(requireContext(), ChargeStartActivity::class.java)
                intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
                intent.putExtra("BUNDLE_TEST_CODE", it.data?.testOrderCode)
                intent.putExtra("BUNDLE_CUSTOM_SCENE", "1003")
                requireContext().startActivity(intent)
              }

              // Only testResult 1 with testChildType "0" routes by sctTestResult; any other
              // combination falls through to the charging screen.
              2 -> {
                if (it.data?.testResult == 1) {
                  if (it.data?.testChildType == "0") {
                    when (it.data?.sctTestResult) {
                      0 -> {
                        // The seconds elapsed since the test start are passed on as
                        // BUNDLE_ORDER_TIME.
                        val remainder =
                          Timestamp.secondsSince(it.data?.sctTestStartTime)
                        remainder.let { d ->
                          toSafetyTesting(it.data?.mainOrderCode, it.data?.testOrderCode, d)
                        }
                      }

                      1, 2, 5 -> {
                        goMyOrderDetail(it.data?.mainOrderCode, it.data?.testOrderCode)

                      }

                      else -> {
                        toSafetyTest(it.data?.mainOrderCode, it.data?.testOrderCode)
                      }
                    }
                    // Returning here keeps a routed case from also falling through to goCharging.
                    return@observe
                  }
                }
                //充电
                goCharging(it.data?.mainOrderCode)
              }

              // With testStatus 3, results 1, 2 and 5 open the order detail, and any other result
              // opens the loading screen.
              3 -> {
                when (it.data?.testResult) {
                  1, 2, 5 -> {
                    goMyOrderDetail(it.data?.mainOrderCode, it.data?.testOrderCode)
                  }

                  else -> {
                    toTestLoading(it.data?.mainOrderCode)
                  }
                }
              }

              4 -> {
                goMyOrderDetail(it.data?.mainOrderCode, it.data?.testOrderCode)
              }

              else -> {
                goMyOrderDetail(it.data?.mainOrderCode, it.data?.testOrderCode)
              }
            }
          }
        }
      }
    }

  }

  /**
   * 订单列表点击item进行的跳转
   */
  private fun switchChargeOrderDetail(item: TestOrderPageDTO) {
    // Status 1 opens the start screen directly, 2 and 3 need the server detail to pick a screen,
    // and 4 opens the order detail.
    when (item.status) {
      1 -> {
        val intent = Intent(requireContext(), ChargeStartActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", item.mainOrderCode)
        intent.putExtra("BUNDLE_TEST_CODE", item.testOrderCode)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", "1003")
        requireContext().startActivity(intent)
      }

      2, 3 -> {
        showProgressHUDDialog()
        // The item click has already rejected a null main code, so the empty-string fallback is
        // not reached from there.
        chargingViewModel.getTestOrderDetail(item.mainOrderCode ?: "")
      }

      4 -> {
        val intent = Intent(requireContext(), MyOrderDetailActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", item.mainOrderCode)
        intent.putExtra("BUNDLE_TEST_CODE", item.testOrderCode)
        requireContext().startActivity(intent)
      }

    }
  }
  /**
   * 进行安全测试
   */
  private fun toSafetyTest(number: String?, testNumber: String?) {
    val intent = Intent(requireContext(), ZTestActivity::class.java)
    intent.putExtra("BUNDLE_ORDER_CODE", number)
    intent.putExtra("BUNDLE_TEST_CODE", testNumber)
    startActivity(intent)
  }

  /**
   * 正在测试
   */
  private fun toSafetyTesting(number: String?, testNumber: String?, remainder: Int) {
    val intent = Intent(requireContext(), ZTestingActivity::class.java)
    intent.putExtra("BUNDLE_ORDER_CODE", number)
    intent.putExtra("BUNDLE_TEST_CODE", testNumber)
    intent.putExtra("BUNDLE_ORDER_TIME", remainder)
    startActivity(intent)
  }

  /**
   * Only the main order code is passed, unlike the other routes, which also pass the test code.
   */
  private fun toTestLoading(number: String?) {
    val intent = Intent(requireContext(), TestLoadingActivity::class.java)
    intent.putExtra("BUNDLE_ORDER_CODE", number)
    startActivity(intent)
  }
  private fun goCharging(number: String?) {
    val intent = Intent(requireContext(), ChargingActivity2::class.java)
    intent.putExtra("BUNDLE_ORDER_CODE", number)
    intent.putExtra("BUNDLE_CUSTOM_SCENE", "1003")
    requireContext().startActivity(intent)
  }

  private fun goMyOrderDetail(number: String?, testNumber: String?) {
    val intent = Intent(requireContext(), MyOrderDetailActivity::class.java)
    intent.putExtra("BUNDLE_ORDER_CODE", number)
    intent.putExtra("BUNDLE_TEST_CODE", testNumber)
    requireContext().startActivity(intent)
  }

  /**
   * 删除订单
   *
   * @param orderCode
   */
  private fun showDeleteOrderDialog(orderCode: String) {
    // Deletion starts only from the positive result. The progress dialog shown then is closed by
    // the orderDeleteLiveData observer.
    DialogFragmentHelper.showCommonDialog(
      parentFragmentManager,
      title = getString(R.string.dialog_message_delete_order),
      message = SpannableString("注意：删除后，订单将无法找回。"),
      positiveButton = getString(R.string.ok),
      negativeButton = getString(R.string.cancle),
      isOutsideTouchOut = true,
      isCancelableOut = true,
      dataListener = object : IDialogResultListener<String> {
        override fun onDataResult(result: String) {
          showProgressHUDDialog()
          orderListViewModel.testOrderDelete(orderCode)
        }
      })
  }

  /**
   * Old headers are removed first, so repeated first-page loads keep a single header.
   */
  private fun fillOrderHeader() {
    binding.empty.gone()
    orderAdapter.removeAllHeaderView()
    val headLayout = LayoutInflater.from(context).inflate(R.layout.header_order_total_time, null)
    //填充头部数据
    addHeadData(headLayout)
    orderAdapter.addHeaderView(headLayout)
  }

  /**
   * Fills either a header layout or the empty view with the current filter's dates and connects
   * its filter button.
   */
  private fun addHeadData(headLayout: View) {
    val txvTime = headLayout.findViewById<TextView>(R.id.txvTime)
    txvTime.text =
      getString(R.string.label_order_time_info, orderPageRO.startDate, orderPageRO.endDate)

    val btnTime = headLayout.findViewById<RoundRelativeLayout>(R.id.btnTime)
    btnTime.setOnClickListener {
      // Disabling the button for 1500 ms stops quick taps from opening the filter dialog several
      // times.
      btnTime.isClickable = false
      (activity as ZTestOrderActivity).showScreenDialog()
      btnTime.postDelayed({ btnTime.isClickable = true }, 1500)
    }
  }

  /**
   * Resets to page 1 and scrolls to the top, so the first-page response replaces the list.
   */
  internal fun refreshList() {
    pageNum = 1
    orderPageRO.orderStatus = status
    orderListViewModel.testOrderList(orderPageRO, pageNum)
    binding.rvOrderList.scrollToPosition(0)
  }

  /**
   * Shown before the detail and delete requests and closed by those requests' observers.
   */
  private fun showProgressHUDDialog() {
    DialogFragmentHelper.showKProgressHUDDialog(
      requireContext(),
      null,
      15,
      getString(R.string.toast_request_time_out)
    )
  }

}
