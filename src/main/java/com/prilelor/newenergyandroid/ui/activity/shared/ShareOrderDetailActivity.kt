/*
 * Shows one shared-space booking order and lets the user pay, refund, delete or copy it. The order
 * code comes from the launch extra or a push payload (initData, initBefore, onNewIntent), and
 * onResume or refreshData asks ShareSpaceViewModel for the detail. The detail LiveData observer
 * hands the response to showUI, which fills three lists and picks buttons, notices and a countdown
 * by order status. Refund and delete post to the view model, and their observers close the
 * progress dialog and then update or finish the page. Payment goes through CashierActivity via an
 * activity-result launcher; a confirmed success opens SharePaySuccessfulActivity and closes this
 * screen.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextUtils
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityShareOrderDetailBinding
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SharedCheckRsp
import com.prilelor.newenergyandroid.model.SharedCreateRsp
import com.prilelor.newenergyandroid.model.SharedOrderDetailInfo
import com.prilelor.newenergyandroid.model.SharedOrderDetailRsp
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.adapter.ShareItemTimeAdapter
import com.prilelor.newenergyandroid.ui.adapter.SharedOrderItemAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecorationTopRight
import com.prilelor.newenergyandroid.ui.viewmodel.ShareSpaceViewModel
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearMarginDecoration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class ShareOrderDetailActivity : BaseActivity<ActivityShareOrderDetailBinding>() {

    /** 订单编号 */
    private lateinit var orderCode: String
    /**
     * Adapter for the wrapped time-slot chips; showUI replaces its whole list on each detail load.
     */
    private lateinit var shareItemTimeAdapter: ShareItemTimeAdapter
    /**
     * Registered in onCreate and used only by the pay image's click handler to open the cashier
     * and receive its result.
     */
    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Rows of detail items with a positive price, shown under the expandable actual-cost section.
     */
    private lateinit var sharedPriceItemAdapter: SharedOrderItemAdapter
    /**
     * Rows of detail items with a positive score, shown under the expandable points section.
     */
    private lateinit var sharedScoreItemAdapter: SharedOrderItemAdapter
    @BindViewModel
    lateinit var shareSpaceViewModel: ShareSpaceViewModel
    /**
     * True while the actual-cost rows are collapsed, so the first tap expands them.
     */
    private var isShowLimit = true
    /**
     * True while the points rows are collapsed, so the first tap expands them.
     */
    private var isShowOrderLimit = true
    /**
     * At most one countdown runs: countTime and showUI cancel the previous one, and onDestroy
     * cancels the last so its finish dialog cannot appear after the screen is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The payment scroll content is the view whose loading, success and error states the
     * showLoadSir calls switch between.
     */
    override fun initLoadSirView(): View? {
        return binding.svPaymentContent
    }

    /**
     * Reads the plain launch extra; a missing extra leaves an empty code, which onResume and
     * refreshData treat as "nothing to load".
     */
    override fun initData() {
        super.initData()
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts in the loading state until the detail observer reports success or error.
        showLoadSirLoading()

        /**
         * 点击返回按钮
         */
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // Lists and adapters must exist before any detail arrives, since showUI writes straight
        // into the adapters.
        initList()

        // Any return from the cashier closes the progress dialog shown by the pay click; only
        // RESULT_OK with CashierKey "success" leaves this screen.
        cashierActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                dismissKProgressHUDDialog()
                if (result.resultCode == RESULT_OK) {
                    val cashierKey: String? = result.data?.getStringExtra("CashierKey")
                    if (cashierKey == "success") {
                        // The price text comes from the reserve-check response cached in
                        // sitReserveCheckLiveData, not from this order's detail; with no cached
                        // value the success screen receives an empty price.
                        val mCheckRsp =
                            (shareSpaceViewModel.sitReserveCheckLiveData.value as Resource<*>?)?.data as SharedCheckRsp?
                        val realPrice =
                            if (mCheckRsp != null) {
                                // Points are added only when both canDeduction and hasDeduction
                                // equal 1; then the text is the formatted actualAmount, a "+", the
                                // formatted deductionAmount and "积分". Any other flag pair shows
                                // the money part alone.
                                if (mCheckRsp.canDeduction == 1 && mCheckRsp.hasDeduction == 1) {
                                    getString(
                                        R.string.label_money,
                                        Utils.replaceDoubleZero(mCheckRsp.actualAmount)
                                    ) + "+" + Utils.replaceDoubleZero(mCheckRsp.deductionAmount) + "积分"
                                } else {
                                    getString(
                                        R.string.label_money,
                                        Utils.replaceDoubleZero(mCheckRsp.actualAmount)
                                    )
                                }
                            } else {
                                ""
                            }
                        // The success screen replaces this one, so going back from it does not
                        // return to the paid order.
                        val intent = Intent(this, SharePaySuccessfulActivity::class.java)
                        intent.putExtra("BUNDLE_ORDER_PRICE", realPrice)
                        startActivity(intent)
                        finish()
                    }
                }
            }
    }

    /**
     * The push payload of the new intent is parsed before super, so a tapped notification for
     * another order switches orderCode and reloads at once.
     */
    override fun onNewIntent(intent: Intent) {
        getMyIntent(intent)
        super.onNewIntent(intent)
    }

    override fun initBefore() {
        super.initBefore()
        // Runs the same parsing on the launching intent, so a push-opened screen gets its code
        // from the payload.
        if (intent != null) getMyIntent(intent)
    }

    /**
     * JPushExtras.handleOpenClick decides the source: an empty result means a normal launch and
     * the code is taken from BUNDLE_ORDER_CODE without reloading; onResume loads it.
     */
    private fun getMyIntent(intent: Intent) {
        val result = JPushExtras.handleOpenClick(intent)
        if (TextUtils.isEmpty(result)) {
            orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        } else {
            // A non-empty result is parsed as JSON; a string that is not JSON makes the JSONObject
            // constructor throw here.
            val json = JSONObject(result)
            // optString gives an empty string when the key is missing, and refreshData then
            // returns without loading.
            val orderNo = json.optString("orderCode")
            orderCode = orderNo
            refreshData()
        }
    }

    /**
     * 点击返回按钮
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        // The callback is enabled from construction, so every back press goes to checkTask instead
        // of the default handling.
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // A null resource, an error flag or null data all switch to the error view; otherwise the
        // page is marked loaded and rebuilt from the data.
        shareSpaceViewModel.sitOrderDetailLiveData.observe(this) {
            if (it != null && !it.isError && it.data != null) {
                showLoadSirSuccess()
                showUI(it.data)
            } else {
                showLoadSirError()
            }
        }
        // Any emission hides the progress dialog; a failure ("", its toast shown by the view
        // model) leaves the page as it was, otherwise the return status is shown.
        shareSpaceViewModel.orderRefundLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it == "") {
                return@observe
            }
            binding.txvReturnStatus.visible()
            binding.imvPayment.gone()
        }
        // A successful delete closes the screen; on a failure ("", toasted by the view model)
        // the screen stays.
        shareSpaceViewModel.orderDeleteLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it == "") {
                return@observe
            }
            finish()
        }
        // Any event on this channel closes the progress dialog after a 100 ms delay on the
        // lifecycle scope, so the coroutine is dropped if the screen is destroyed first.
        LiveEventBus
            .get("EVENT_CASHIER_HAND", String::class.java)
            .observe(this) {
                lifecycleScope.launch {
                    delay(100)
                    dismissKProgressHUDDialog()
                }
            }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()

        // Disabled for 1500 ms to absorb repeated taps that would start the cashier twice. The
        // amount falls back to 0.00 when no detail is loaded, and the order code comes from the
        // create response, else from the loaded detail.
        binding.imvPayment.setOnClickListener {
            // Each tap handler below disables its view and re-enables it 1500 ms later, so a quick
            // second tap is ignored.
            binding.imvPayment.isClickable = false
            showKProgressHUDDialog("")
            val createOrder =
                (shareSpaceViewModel.sitOrderCreateLiveData.value as Resource<*>?)?.data as SharedCreateRsp?

            val sitDetail =
                (shareSpaceViewModel.sitOrderDetailLiveData.value as Resource<*>?)?.data as SharedOrderDetailRsp?

            val intent = Intent(this, CashierActivity::class.java)
            // Type-wise the fallback keeps the extra a Double, matching totalPrice.
            intent.putExtra("BUNDLE_CHARGING_AMOUNT", sitDetail?.totalPrice ?: 0.00)
            intent.putExtra("BUNDLE_ORDER_CODE", createOrder?.orderCode ?: sitDetail?.orderCode)
            // Fixed action type sent to the cashier for this kind of order.
            intent.putExtra("BUNDLE_ACTION_TYPE", "3")
            intent.putExtra("BUNDLE_CARRIER_ID", sitDetail?.carrierId)
            cashierActivityLauncher.launch(intent)

            binding.imvPayment.postDelayed({
                binding.imvPayment.isClickable = true
            }, 1500)
        }

        // Acts on the labels "删除", "退款" and "支付" set by showUI; "支付" (status 1) pays as the pay
        // image does.
        binding.btnAction.setOnClickListener {
            // Also reached from the "支付" branch only as a click on the pay image, so payment logic
            // stays in one handler.
            binding.btnAction.isClickable = false
            val data =
                (shareSpaceViewModel.sitOrderDetailLiveData.value as Resource<*>?)?.data as SharedOrderDetailRsp?
            if (data != null) {
                // The branch is chosen by the button's current text, so these strings must match
                // exactly the labels set in showUI; with no loaded detail nothing happens apart
                // from the 1500 ms lock.
                if (binding.btnAction.text == "删除") {
                    val contentStr = "注意：删除后，订单将无法找回"
                    val okStr = getString(R.string.ok)
                    val cancelStr = getString(R.string.cancle)
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        "是否确定删除？",
                        SpannableString(contentStr),
                        okStr, cancelStr,
                        null, null,
                        object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                showKProgressHUDDialog("")
                                // Delete uses mainOrderCode, while refund below uses payOrderCode,
                                // totalPrice and orderCode; orderDeleteLiveData and
                                // orderRefundLiveData carry the results.
                                shareSpaceViewModel.deleteOrder(data.mainOrderCode)
                            }
                        },
                        null,
                        null, null, true, null, true
                    )
                } else if (binding.btnAction.text == "退款") {
                    val contentStr = "注意：取消订单后，支付的金额或积分，将原路退回"
                    val okStr = getString(R.string.ok)
                    val cancelStr = getString(R.string.cancle)
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        "是否确定退款？",
                        SpannableString(contentStr),
                        okStr, cancelStr,
                        null, null, object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                showKProgressHUDDialog("")
                                shareSpaceViewModel.sitOrderUserRefund(
                                    data.payOrderCode, data.totalPrice, data.orderCode
                                )
                            }
                        }, null, null,
                        null, true, null, true
                    )
                } else if (binding.btnAction.text == "支付") {
                    binding.imvPayment.performClick()
                }
            }
            binding.btnAction.postDelayed({
                binding.btnAction.isClickable = true
            }, 1500)
        }

        // Opens the station page for the order's siteId; with no loaded detail the tap does
        // nothing but lock the view for 1500 ms.
        binding.llStationInfo.setOnClickListener {
            binding.llStationInfo.isClickable = false

            val data =
                (shareSpaceViewModel.sitOrderDetailLiveData.value as Resource<*>?)?.data as SharedOrderDetailRsp?
            if (data != null) {
                val intent = Intent(this, SharedHomeActivity::class.java)
                intent.putExtra("BUNDLE_STATION_ID", data.siteId)
                startActivity(intent)
            }
            binding.llStationInfo.postDelayed({
                binding.llStationInfo.isClickable = true
            }, 1500)
        }
        /**
         * 复制订单编号
         */
        binding.rlOrderCode.setOnClickListener {
            binding.rlOrderCode.isClickable = false
            // 获取系统剪贴板
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            val clip = ClipData.newPlainText("Label", binding.txvOrderCode.text)
            // 把剪贴数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clip)
            SnackBarUtils().apply {
                confirm(
                    binding.rlOrderCode,
                    "订单编号复制成功",
                    ContextCompat.getDrawable(this@ShareOrderDetailActivity, R.drawable.bg_charging_tips)
                )
                show()
            }

            binding.rlOrderCode.postDelayed({
                binding.rlOrderCode.isClickable = true
            }, 1500)
        }
        /**
         * 实际费用
         */
        binding.btnActualCost.setOnClickListener {
            // Expand and collapse only toggle the row container and the arrow; the rows themselves
            // were filled by showUI.
            if (isShowLimit) {
                isShowLimit = false
                binding.txvActualCost.toDrawableRight(R.drawable.arrow_up)
                binding.llActualCost.visible()
            } else {
                isShowLimit = true
                binding.txvActualCost.toDrawableRight(R.drawable.arrow_down)
                binding.llActualCost.gone()
            }
        }
        binding.btnIntegral.setOnClickListener {
            if (isShowOrderLimit) {
                isShowOrderLimit = false
                binding.txvIntegral.toDrawableRight(R.drawable.arrow_up)
                binding.llIntegral.visible()
            } else {
                isShowOrderLimit = true
                binding.txvIntegral.toDrawableRight(R.drawable.arrow_down)
                binding.llIntegral.gone()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_order_detail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_order_detail
    }

    /**
     * Reloads the detail on every resume, which also picks up status changes made on the cashier
     * or other screens; nothing is requested while orderCode is empty.
     */
    override fun onResume() {
        lifecycleScope.launch {
            if (orderCode.isNotEmpty()) {
                shareSpaceViewModel.sitOrderDetail(orderCode)
            }
        }
        super.onResume()
    }

    /**
     * 详情页面
     */
    @SuppressLint("SetTextI18n")
    private fun showUI(sitOrderDetail: SharedOrderDetailRsp?) {
        binding.txvStationName.text = sitOrderDetail?.name// 站点名称

        binding.txvRoomName.text = sitOrderDetail?.spaceName// 空间名称

        binding.txvOrderCode.text = "订单编号:" + sitOrderDetail?.orderCode// 订单编号

        binding.txvDay.text =
            sitOrderDetail?.reserveDate + Timestamp.getWeekOfDate(sitOrderDetail?.reserveDate)// 预约日期

        val lstItemTime = ArrayList<String>() //预约时间段
        val lstPrice = ArrayList<SharedOrderDetailInfo>() // 实际费用
        val lstIntegral = ArrayList<SharedOrderDetailInfo>() // 积分抵扣

        // Every detail item adds one "begin-end" chip; an item joins the price list only if price
        // is above 0 and the score list only if score is above 0. Example: price 5, score 0 gives
        // a chip and a price row but no score row.
        sitOrderDetail?.let {
            it.detailInfoList?.let { detailList ->
                detailList.forEach { item ->
                    lstItemTime.add(item.beginTime + "-" + item.endTime)// 时间段
                    if (item.price > 0) lstPrice.add(item) // 实际费用
                    if (item.score > 0) lstIntegral.add(item)
                }
            }
        }

        shareItemTimeAdapter.setNewInstance(lstItemTime)
        sharedPriceItemAdapter.setNewInstance(lstPrice)
        sharedScoreItemAdapter.setNewInstance(lstIntegral)

        // With no priced items the cost section cannot be expanded: the arrow is removed, the rows
        // hidden and the button disabled.
        if (lstPrice.isEmpty()) {
            binding.txvActualCost.toDrawableRight(0)
            binding.llActualCost.gone()
            binding.btnActualCost.isEnabled = false
        }

        // With no scored items the whole points section and its divider are hidden.
        if (lstIntegral.isEmpty()) {
            binding.btnIntegral.gone()
            binding.line.gone()
        }

        // 实际费用
        binding.txvActualCost.text =
            getString(R.string.label_money, Utils.formatMoney5(sitOrderDetail?.totalPrice))
        // 积分抵扣
        binding.txvIntegral.text = Utils.replaceDoubleZero(sitOrderDetail?.totalScore)

        // 支付
        binding.imvPayment.visible()
        binding.txvReturnStatus.gone()
        countDownTimer?.cancel()
        // Statuses outside 1 to 5, or a null status, skip every branch and keep the pay image
        // visible with the return status hidden.
        when (sitOrderDetail?.status) {
            // Status 1 shows the countdown row with the "支付" button; the timer runs only for a
            // positive waitTime.
            1 -> {
                binding.llTimeRemaining.visible()
                if (sitOrderDetail.waitTime > 0) {
                    binding.txvTimeRemaining.visible()
                    countTime(sitOrderDetail.waitTime)
                }
                binding.imvPayment.gone()
                binding.btnAction.visible()
                binding.btnAction.text = "支付"
                binding.llBottomPayment.visible()
                binding.llReturnAmount.gone()
                binding.llReturnIntegral.gone()
            }

            2 -> {
                // The bottom bar, and so the refund button, is shown only while secondsUntil
                // returns a positive value for orderBeginTime; otherwise a notice replaces it.
                val diffTime = Timestamp.secondsUntil(sitOrderDetail.orderBeginTime)
                if (diffTime > 0) {
                    binding.llTimeRemaining.gone()
                    binding.llBottomPayment.visible()
                } else {
                    binding.txvTimeLab.text = "已超过预约时间，无法取消订单。如仍需取消订单，请联系客服进行处理。"
                    binding.txvTimeRemaining.gone()
                    binding.llTimeRemaining.visible()
                    binding.llBottomPayment.gone()
                }
                binding.imvPayment.gone()
                binding.btnAction.visible()
                binding.btnAction.text = "退款"
                binding.llReturnAmount.gone()
                binding.llReturnIntegral.gone()
            }

            // Status 3 hides the bottom bar, refund rows and notice, and leaves the pay image as
            // reset above.
            3 -> {
                binding.llBottomPayment.gone()
                binding.llReturnAmount.gone()
                binding.llReturnIntegral.gone()
                binding.llTimeRemaining.gone()
            }

            // Status 4 always offers "删除"; only cancelResource 2 shows the system-closed notice
            // with an error icon, and refund rows depend on non-empty price or score lists.
            4 -> {
                if (sitOrderDetail.cancelResource == 2) {
                    binding.txvTimeLab.text = "系统关闭订单"
                    binding.txvTimeRemaining.gone()
                    Glide.with(CustomApplication.inst).load(R.mipmap.icon_error)
                        .into(binding.imgTimeRemaining)
                    binding.llTimeRemaining.visible()
                    if (lstPrice.isNotEmpty()) {
                        binding.llReturnAmount.visible()
                    } else {
                        binding.llReturnAmount.gone()
                    }

                    if (lstIntegral.isNotEmpty()) {
                        binding.llReturnIntegral.visible()
                    } else {
                        binding.llReturnIntegral.gone()
                    }
                } else {
                    binding.llReturnAmount.gone()
                    binding.llReturnIntegral.gone()
                    binding.llTimeRemaining.gone()
                }
                binding.imvPayment.gone()
                binding.btnAction.visible()
                binding.btnAction.text = "删除"
                binding.llBottomPayment.visible()
            }

            // Status 5 offers "删除" with no notice.
            5 -> {
                binding.imvPayment.gone()
                binding.btnAction.visible()
                binding.btnAction.text = "删除"
                binding.llBottomPayment.visible()
                binding.llTimeRemaining.gone()
            }
        }
        // 实际退款费用
        if ((sitOrderDetail?.refundAmount ?: 0.00) > 0.00) {
            binding.txvReturnAmount.text =
                getString(R.string.label_money, Utils.formatMoney5(sitOrderDetail?.refundAmount))
            binding.llReturnAmount.visible()
        } else {
            binding.llReturnAmount.gone()
        }
        // 积分退款
        if ((sitOrderDetail?.refundScore ?: 0.00) > 0.00) {
            binding.txvReturnIntegral.text =
                Utils.replaceDoubleZero(sitOrderDetail?.refundScore)
            binding.llReturnIntegral.visible()
        } else {
            binding.llReturnIntegral.gone()
        }
    }

    private fun initList() {
        // Time chips wrap left-aligned in a flexbox with 12 dp and 8 dp spacing.
        binding.rcList.addItemDecoration(SpaceItemDecorationTopRight(getDp2px(12), getDp2px(8)))
        val flexManager = FlexboxLayoutManager(binding.rcList.context)
        flexManager.justifyContent = JustifyContent.FLEX_START
        binding.rcList.layoutManager = flexManager
        shareItemTimeAdapter = ShareItemTimeAdapter()
        shareItemTimeAdapter.setHasStableIds(true)
        binding.rcList.adapter = shareItemTimeAdapter

        binding.rcActualCost.addItemDecoration(
            LinearMarginDecoration(
                0,
                getDp2px(2),
                0,
                getDp2px(2),
                RecyclerView.VERTICAL
            )
        )
        // Both cost lists are vertical with 2 dp above and below each row; the adapter argument is
        // 1 here and 2 for the points list.
        binding.rcActualCost.layoutManager = LinearLayoutManager(this)
        sharedPriceItemAdapter = SharedOrderItemAdapter(1)
        binding.rcActualCost.adapter = sharedPriceItemAdapter

        binding.rcIntegral.addItemDecoration(
            LinearMarginDecoration(
                0,
                getDp2px(2),
                0,
                getDp2px(2),
                RecyclerView.VERTICAL
            )
        )
        binding.rcIntegral.layoutManager = LinearLayoutManager(this)
        sharedScoreItemAdapter = SharedOrderItemAdapter(2)
        binding.rcIntegral.adapter = sharedScoreItemAdapter

    }

    /**
     * waitTime is in seconds and the timer ticks once per second. Example: waitTime 125 starts a
     * 125000 ms timer; a tick at 65000 ms left gives lastTime 65, min 1, second 5, and "1:5" is
     * passed to Timestamp.formatTime.
     */
    private fun countTime(waitTime: Int) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer((waitTime * 1000).toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val lastTime = millisUntilFinished / 1000
                val min: Long = lastTime / 60 % 60
                val second: Long = lastTime % 60
                binding.txvTimeRemaining.text =
                    Timestamp.formatTime("$min:$second")
            }

            // At zero a one-button dialog tells the user the order was cancelled for not being
            // paid; confirming reloads the detail so showUI applies the new status.
            override fun onFinish() {
                val contentStr = "该订单超时未支付，已为您自动取消。"
                val okStr = getString(R.string.i_know)
                val cancelStr = getString(R.string.dialog_title_warm_tips)
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    cancelStr,
                    SpannableString(contentStr),
                    okStr, null, null, null,
                    object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            refreshData()
                        }
                    }, null,
                    false, null, true
                )
            }
        }.start()
    }

    /**
     * Shows the loading state and fetches again; an empty code returns early so no request is sent
     * without an order.
     */
    private fun refreshData() {
        if (orderCode.isEmpty()) return
        showLoadSirLoading()
        shareSpaceViewModel.sitOrderDetail(orderCode)
    }
}
