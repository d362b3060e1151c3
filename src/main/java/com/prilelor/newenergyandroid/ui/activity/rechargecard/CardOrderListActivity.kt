/*
 * Shows a paged list of gift card orders, requesting pages through the view model and rendering
 * each response into the list adapter. Pull-to-refresh, onResume and a successful cancel or delete
 * all set pageNum to 1 before requesting, and load-more increments it first. The list observer
 * reads pageNum to choose between replacing and appending rows, so pageNum must be set before each
 * request. A pay tap either starts the cashier for status 1 orders, keeping that row in
 * currentItem for the result callback, or opens a web page.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCardOrderListBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.model.GiftOrderListRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.adapter.CardOrderListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.GiftOrderListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.navigateCardPaySuccessfulActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 礼品卡订单列表
 */
class CardOrderListActivity : BaseActivity<ActivityCardOrderListBinding>() {

    @BindViewModel
    lateinit var giftOrderListViewModel: GiftOrderListViewModel
    /**
     * Page number of the latest request. It is shared with the list observer, which compares it
     * with 1 and rolls it back when a request fails.
     */
    private var pageNum = 1
    private lateinit var msgAdapter: CardOrderListAdapter
    /**
     * Row whose payment was last launched. The cashier result callback reads its orderCode because
     * that callback carries no row position.
     */
    private var currentItem: GiftOrderListRsp? = null
    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.activity_card_order_list
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_card_order_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rvList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    leftMargin = 12.dp2px,
                    rightMargin = 12.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@CardOrderListActivity)
            msgAdapter = CardOrderListAdapter()
            // Opens the order detail by orderCode. The fast-click guard drops taps that come in
            // quick succession.
            msgAdapter.setOnItemClickListener { _, _, i ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                val rsp = msgAdapter.data[i]
                startActivity(Intent(this@CardOrderListActivity, CardOrderDetailActivity::class.java)
                    .putExtra("BUNDLE_ORDER_CODE", rsp.orderCode))
            }
            // Only taps on these three child ids reach the child click listener below.
            msgAdapter.addChildClickViewIds(R.id.btnCancel, R.id.btnDelete, R.id.btnPay)
            msgAdapter.setOnItemChildClickListener { _, view, i ->
                if (FastClickUtils.isFastClick()) return@setOnItemChildClickListener
                val rsp = msgAdapter.data[i]
                when (view.id) {
                    R.id.btnCancel -> {
                        // The action runs only when the dialog reports a result. It sends the
                        // row's mainOrderCode, not orderCode, and when that is null the
                        // confirmation does nothing and no progress dialog is shown.
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString("确认取消这个订单？"),
                            getString(R.string.confirm),
                            getString(R.string.cancle),
                            fontWidth = true,
                            dialogResultListener = object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    rsp.mainOrderCode?.let {
                                        // On success the progress dialog is closed by the list
                                        // observer, once the page 1 reload started by the
                                        // orderCloseLiveData observer returns.
                                        showKProgressHUDDialog("")
                                        giftOrderListViewModel.cancelOrder(it)
                                    }
                                }
                            })
                    }
                    R.id.btnDelete -> {
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString("确认删除这个订单？"),
                            getString(R.string.confirm),
                            getString(R.string.cancle),
                            fontWidth = true,
                            dialogResultListener = object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    rsp.mainOrderCode?.let {
                                        showKProgressHUDDialog("")
                                        giftOrderListViewModel.deleteOrder(it)
                                    }
                                }
                            })
                    }
                    R.id.btnPay -> {
                        // status 1 opens the cashier, anything else the marketplace page
                        if (rsp.status?.equals(1) == true) {
                            // Stored before launch so that the result callback can still find the
                            // order code after the cashier returns.
                            currentItem = rsp
                            // This dialog is dismissed either by an OK result from the cashier or
                            // by an EVENT_CASHIER_HAND event.
                            showKProgressHUDDialog("")
                            cashierActivityLauncher.launch(
                                Intent(this@CardOrderListActivity, CashierActivity::class.java)
                                    .putExtra("BUNDLE_CHARGING_AMOUNT", currentItem?.actualAmount)
                                    .putExtra("BUNDLE_ORDER_CODE", rsp.orderCode)
                                    .putExtra("BUNDLE_ACTION_TYPE", "2")
                                    .putExtra("BUNDLE_CARRIER_ID", rsp.carrierId)
                            )
                        } else {
                            // The web URL template is filled with goodsId and then goodsModelId,
                            // in that order.
                            navigateCommonWebActivity(
                                this@CardOrderListActivity, "礼品卡商城", String.format(
                                    Environments.getWebUrl(WebType.GIFT_CARD_MARKETPLACE_DETAIL),
                                    rsp.goodsId, rsp.goodsModelId
                                )
                            )
                        }
                    }
                }
            }
            // pageNum is incremented before the request. If the request fails, the observer
            // decrements it, so the next load-more asks for the same page again.
            msgAdapter.loadMoreModule.setOnLoadMoreListener {
                pageNum++
                giftOrderListViewModel.orderList(pageNum)
            }
            adapter = msgAdapter
        }
        // Only RESULT_OK closes the progress dialog here. On "success" the paid-order screen opens
        // when currentItem and its orderCode are both non-null, and this screen finishes either
        // way. "fail" and "cancel" leave the list open.
        cashierActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                dismissKProgressHUDDialog()
                when (it.data?.getStringExtra("CashierKey")) {
                    "success" -> {
                        currentItem?.let { item ->
                            item.orderCode?.let { code ->
                                navigateCardPaySuccessfulActivity(this@CardOrderListActivity, code)
                            }
                        }
                        finish()
                    }
                    "fail" -> {}
                    "cancel" -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1, whose response replaces the list; later pages load again through
        // load-more.
        pageNum = 1
        giftOrderListViewModel.orderList(pageNum)
    }

    override fun initListener() {
        super.initListener()
        // Pull-to-refresh restarts from page 1, so the response replaces the list instead of being
        // appended.
        binding.srlRefresh.setOnRefreshListener {
            pageNum = 1
            giftOrderListViewModel.orderList(pageNum)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        giftOrderListViewModel.orderListLiveData.observe(this) {
            // Any response closes the progress dialog, whether it succeeded or failed.
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val list = it.data?.list
                // On page 1 the rows are replaced. An empty list shows the empty view, but a null
                // list does not, because null?.size == 0 is false.
                if (pageNum == 1) {
                    msgAdapter.setNewInstance(list?.toMutableList())
                    if (list?.size == 0) {
                        val emptyView = layoutInflater.inflate(R.layout.view_empty_content, null)
                        val txvEmptyTitle = emptyView.findViewById<TextView>(R.id.txvEmptyTitle)
                        txvEmptyTitle.toDrawableTop(R.mipmap.no_card)
                        txvEmptyTitle.text = "暂时没有订单"
                        msgAdapter.setEmptyView(emptyView)
                    }
                } else {
                    list?.let { l -> msgAdapter.addData(l.toMutableList()) }
                }
                // A page of 10 or more rows allows another load-more. For example, 7 rows end
                // paging and show the end state.
                if (list != null && list.size >= 10) msgAdapter.loadMoreModule.loadMoreComplete()
                else msgAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // A failed request at page 3 drops pageNum back to 2, so the next load-more
                // requests page 3 again. A failure on page 1 leaves pageNum at 1.
                if (pageNum > 1) pageNum--
                msgAdapter.loadMoreModule.loadMoreFail()
            }
            // The refresh spinner stops after both success and failure, so a failed
            // pull-to-refresh does not keep spinning.
            if (binding.srlRefresh.isRefreshing) binding.srlRefresh.isRefreshing = false
        }
        // After a delete succeeds the list reloads from page 1, so the removed order disappears.
        giftOrderListViewModel.orderDeleteLiveData.observe(this) {//删除成功
            showToast(R.string.toast_delete_success)
            pageNum = 1
            giftOrderListViewModel.orderList(pageNum)
        }
        // After a cancel succeeds the list reloads from page 1 to show the order's new state.
        giftOrderListViewModel.orderCloseLiveData.observe(this) {//取消成功
            showToast(R.string.toast_cancle_success)
            pageNum = 1
            giftOrderListViewModel.orderList(pageNum)
        }
        // Each cashier event closes the progress dialog after 100 ms. The coroutine is tied to
        // this activity's lifecycleScope, so it is cancelled if the activity is destroyed first.
        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java).observe(this) {
            lifecycleScope.launch {
                delay(100)
                dismissKProgressHUDDialog()
            }
        }
    }
}
