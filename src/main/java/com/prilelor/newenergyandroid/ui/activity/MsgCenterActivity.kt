/*
 * Shows a paged list of messages and opens a screen for a tapped message based on the businessType
 * query parameter of its link. Pages are requested from MsgCenterViewModel by pageNum. The
 * msgLiveData observer replaces the list for page 0 and appends to it for later pages.
 * Pull-to-refresh, load-more and mark-all-read each set pageNum and request again. Taps that need
 * an order lookup return through orderStatusLiveData or nicOrderLiveData, and those observers pick
 * the final screen.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMsgCenterBinding
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.MyCardTicketActivity
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingActivity
import com.prilelor.newenergyandroid.ui.adapter.MsgAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MsgCenterViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateChargingActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateCustomerTalkActivity
import com.prilelor.newenergyandroid.utils.navigateMyGiftCardsActivity
import com.prilelor.newenergyandroid.utils.navigateMyOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateNicOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentSettlementActivity
import com.prilelor.newenergyandroid.utils.navigateSpaceDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStartActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class MsgCenterActivity : BaseActivity<ActivityMsgCenterBinding>() {

    @BindViewModel
    lateinit var msgCenterViewModel: MsgCenterViewModel
    private lateinit var msgAdapter: MsgAdapter
    /**
     * Page index of the most recent request, starting at 0. The msgLiveData observer reads it to
     * choose between replacing and appending, so it must be set before every messageContent call.
     */
    private var pageNum = 0

    override fun getLayoutId() = R.layout.activity_msg_center

    override fun getToolbarTitleId() = R.string.title_msg_center

    override fun initLoadSirView(): SwipeRefreshLayout {
        return binding.srlRefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvMsgList.let {
            it.addItemDecoration(
                LinearMarginDecoration(
                    12.dp2px,
                    0,
                    12.dp2px,
                    0,
                    RecyclerView.VERTICAL
                )
            )
            it.layoutManager = LinearLayoutManager(this@MsgCenterActivity)
            msgAdapter = MsgAdapter().apply {
                setOnItemClickListener { _, view, position ->
                    if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                    val msgContent = this.data[position]
                    // Prefix with a dummy host so the relative link can be parsed as a URI
                    val url = "${"https://www.host.example/"}${msgContent.bmUrl}"
                    // If orderCode is missing from the link, the string template turns the null
                    // into the text "null" rather than an empty string.
                    val orderCode = "${Uri.parse(url).getQueryParameter("orderCode")}"
                    val businessType = Uri.parse(url).getQueryParameter("businessType")
                    // A missing or non-numeric businessType gives null from toIntOrNull, which
                    // falls through to the else branch and its toast.
                    when (businessType?.toIntOrNull()) {
                        // Types 1 and 9 do not navigate here. The view model fetches the order,
                        // and the orderStatusLiveData observer chooses the screen; type 5 goes the
                        // same way through nicOrderLiveData.
                        1, 9 -> msgCenterViewModel.orderDetail(orderCode)
                        5 -> msgCenterViewModel.nicOrderDetail(orderCode)
                        6 -> {
                            val intent = Intent(
                                this@MsgCenterActivity,
                                MyCardTicketActivity::class.java
                            )
                            startActivity(intent)
                        }
                        7 -> {
                            val intent = Intent(
                                this@MsgCenterActivity,
                                NicListActivity::class.java
                            )
                            startActivity(intent)
                        }
                        8 -> {
                            val t = url.substring(url.lastIndexOf("url=") + 4, url.length)
                            // String.replace swaps every "app" in the base URL for "m", not only
                            // the first one, before the path is appended.
                            navigateCommonWebActivity(
                                this@MsgCenterActivity,
                                "",
                                "${Environments.realBaseUrl.replace("app", "m")}/$t"
                            )
                        }
                        16 -> {
                            // As with orderCode, a missing carId becomes the text "null".
                            val carId = Uri.parse(url).getQueryParameter("carId").toString()
                            val intent = Intent(
                                this@MsgCenterActivity,
                                AddCarActivity::class.java
                            )
                            intent.putExtra("BUNDLE_MY_CAR_ID", carId)
                            startActivity(intent)
                        }
                        20 -> {
                            navigateSpaceDetailActivity(this@MsgCenterActivity, orderCode)
                        }
                        22 -> {
                            navigateMyGiftCardsActivity(this@MsgCenterActivity)
                        }
                        23 -> {
                            // A missing id or recoverType is passed on as the text "null".
                            val id = Uri.parse(url).getQueryParameter("id").toString()
                            val recoverType = Uri.parse(url).getQueryParameter("recoverType").toString()
                            navigateCustomerTalkActivity(this@MsgCenterActivity, id, recoverType)
                        }
                        else -> {showToast("使用该功能，需更新APP版本")}
                    }
                    // This runs after any of the branches above, including the toast. A message
                    // with bmStatus 2 is set to 1 only in the local list, and the whole list is
                    // redrawn; no request is made here.
                    if (msgContent.bmStatus == 2) {
                        msgContent.bmStatus = 1
                        notifyDataSetChanged()
                    }
                }
                loadMoreModule.setOnLoadMoreListener {
                    // pageNum is raised before the request. The msgLiveData observer lowers it
                    // again if that page fails.
                    pageNum++
                    msgCenterViewModel.messageContent(pageNum)
                }
            }
            it.adapter = msgAdapter
        }
        // The loading state is shown first, and the observer replaces it with the success or error
        // state.
        showLoadSirLoading()
        msgCenterViewModel.messageContent(pageNum)
    }

    override fun onDestroy() {
        // The stored unread count is set to 0 whenever the screen is destroyed, whether or not the
        // messages were read.
        MMKVHelper.setMsgUnreadCount(0)
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        binding.srlRefresh.setOnRefreshListener {
            // A refresh is not started while a later page is still loading.
            if (msgAdapter.loadMoreModule.isLoading) {
                binding.srlRefresh.isRefreshing = false
                return@setOnRefreshListener
            }
            // Resetting to 0 makes the observer replace the list instead of appending to it.
            pageNum = 0
            msgCenterViewModel.messageContent(pageNum)
        }
        binding.txvHasSee.let { view ->
            view.setOnClickListener {
                // The button is disabled for 1500 ms to stop duplicate mark-all-read calls. The
                // progress dialog is closed in the messageAllReadLiveData observer.
                view.isClickable = false
                showKProgressHUDDialog("")
                msgCenterViewModel.messageAllRead()
                it.postDelayed({ view.isClickable = true }, 1500)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        msgCenterViewModel.let {
            // For status 1, pile and gun codes are stored joined by a space, and chargeStatus
            // picks the start or charging screen. Status 3 opens order detail. Any other status
            // opens order detail when settleStatus is 3, and payment settlement otherwise.
            it.orderStatusLiveData.observe(this) { rsp ->
                if (rsp.status == 1) {
                    MMKVHelper.setPileGun("${rsp.pileCode} ${rsp.gunCode}")
                    if (rsp.chargeStatus == 1) {
                        navigateStartActivity(this, rsp.mainOrderCode)
                    } else {
                        navigateChargingActivity(this, rsp.mainOrderCode)
                    }
                } else {
                    if (rsp.status == 3) {
                        navigateMyOrderDetailActivity(this, rsp.mainOrderCode)
                    } else {
                        if (rsp.settleStatus == 3) {
                            navigateMyOrderDetailActivity(this, rsp.mainOrderCode)
                        } else {
                            navigatePaymentSettlementActivity(this, rsp.mainOrderCode, rsp.plateNumber)
                        }
                    }
                }
            }
            it.nicOrderLiveData.observe(this) { order ->
                if (order.chargeStatus == 1) {
                    //充电中
                    val intent =
                        Intent(this, NicChargingActivity::class.java)
                    intent.putExtra("BUNDLE_ORDER_CODE", order.orderCode)
                    startActivity(intent)
                } else {
                    navigateNicOrderDetailActivity(this, order.orderCode)
                }
            }
            it.msgLiveData.observe(this) { rsp ->
                if (rsp.isSuccess()) {
                    showLoadSirSuccess()
                    val data = rsp.data
                    // Page 0 covers the first load, refresh and reload after mark-all-read.
                    if (pageNum == 0) {//下拉刷新
                        msgAdapter.setNewInstance(data?.toMutableList())
                        data?.let { bs ->
                            if (bs.size == 0) {//当返回数据为空，设置空页面
                                val layout = layoutInflater
                                    .inflate(R.layout.view_empty_content, null)
                                layout.findViewById<TextView>(R.id.txvEmptyTitle).text = getString(R.string.label_no_msg)
                                msgAdapter.setEmptyView(layout)
                            }
                        }
                    } else {//加载更多
                        data?.let { bs -> msgAdapter.addData(bs.toMutableList()) }
                    }
                    // Fewer than 10 items ends paging. For example, 10 items keeps load-more
                    // enabled, while 7 items or null data calls loadMoreEnd.
                    if (data != null && data.size >= 10) {
                        msgAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        msgAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // Only the first page replaces the screen with the error view; later pages
                    // step pageNum back so a retry requests the same page, and mark load-more as failed.
                    if (pageNum == 0) showLoadSirError() else pageNum--
                    msgAdapter.loadMoreModule.loadMoreFail()
                }
                //关闭swipeRefreshLayout动画
                if (binding.srlRefresh.isRefreshing) binding.srlRefresh.isRefreshing = false
            }
            it.messageAllReadLiveData.observe(this) {
                dismissKProgressHUDDialog()
                if (it.isSuccess()) showToast("全部已读")
                // The list is reloaded from page 0 even when marking all as read fails.
                pageNum = 0
                msgCenterViewModel.messageContent(pageNum)
            }
        }
    }
}
