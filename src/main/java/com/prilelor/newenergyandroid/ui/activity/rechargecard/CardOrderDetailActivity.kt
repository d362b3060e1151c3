/*
 * Shows one gift card order, fetched by the order code passed in the intent, and lets the user
 * copy its number, cancel it, pay for it or open its store page. initBefore reads the code.
 * onResume, pull-to-refresh, a completed cancel and the end of the payment countdown all request
 * the detail again. The single detail observer redraws the screen each time. The buttons re-read
 * the latest detail value from the view model's LiveData instead of keeping their own copy.
 * Payment goes to CashierActivity through the launcher registered in onCreate. One shared
 * CountDownTimer drives the unpaid-order countdown, and it is cancelled whenever the order leaves
 * that state or the screen is destroyed.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCardOrderDetailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.GiftCardChargeDetailRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.GiftOrderListViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCardPaySuccessfulActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardOrderDetailActivity : BaseActivity<ActivityCardOrderDetailBinding>() {

    /**
     * The only timer this screen keeps; countTime cancels the previous one before replacing it, so
     * repeated refreshes never stack several timers.
     */
    private var countDownTimer :CountDownTimer?=null

    @BindViewModel
    lateinit var giftOrderListViewModel: GiftOrderListViewModel
    /**
     * Empty when the intent has no order code; onResume and the countdown finish skip the fetch in
     * that case.
     */
    lateinit var orderCode: String

    /**
     * Enabled from creation, so every back press goes to checkTask instead of the default finish.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun initLoadSirView(): NestedScrollView {
        return binding.svOrderContent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        showLoadSirLoading()
        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // is done here and not in a click listener.
        cashierActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result code leaves the progress dialog from the pay click to be closed by
            // the EVENT_CASHIER_HAND observer.
            if (it.resultCode == Activity.RESULT_OK) {
                dismissKProgressHUDDialog()
                when (it.data?.getStringExtra("CashierKey")) {
                    "success" -> {
                        // The order code is taken from the most recently loaded detail, not from
                        // the intent field.
                        val orderInfo = (giftOrderListViewModel.detailByOrderCodeLiveData.value as? Resource<*>)?.data as? GiftCardChargeDetailRsp
                        orderInfo?.orderCode?.let { code ->
                            navigateCardPaySuccessfulActivity(this, code)
                        }
                        // Finishing here keeps the paid order's detail out of the back stack
                        // behind the success screen.
                        finish()
                    }
                    "cancel" -> {
                    }
                    "fail" -> {
                    }
                }
            }
        }
    }


    override fun onResume() {
        // Re-fetches on every resume, so the status is current after returning from the cashier or
        // the web page. This relies on initBefore having set orderCode before the first resume.
        lifecycleScope.launch {
            if(orderCode.isNotEmpty()) {
                giftOrderListViewModel.detailByOrderCode(orderCode)
            }
        }
        super.onResume()
    }


    override fun initBefore() {
        super.initBefore()
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
    }

    override fun dataObserver() {
        super.dataObserver()

        // Every detail request ends here, so this observer stops the refresh spinner and closes
        // any progress dialog that a button opened.
        giftOrderListViewModel.detailByOrderCodeLiveData.observe(this) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            dismissKProgressHUDDialog()
            // On failure the previous content is not redrawn; only the error state and the message
            // are shown.
            if (it.isFailure) {
                showLoadSirError()
                it.message?.let {
                    showToast(it)
                }
                return@observe
            }

            showLoadSirSuccess()
            it.data?.let {
                when(it.status) {
                    // Awaiting payment: only cancel and pay are offered. The countdown restarts
                    // from the server's waitTime, in seconds, on each fetch.
                    1 ->{// 待支付
                        binding.txvStatus.text = "待支付"
                        binding.txvStatus.setTextColor(ContextCompat.getColor(CustomApplication.inst,R.color.text_yellow_9))
                        binding.btnCancel.visible()
                        binding.btnPay.visible()
                        binding.btnMail.gone()
                        it.waitTime?.let {
                            if (it > 0) {
                                countTime(it)
                            }
                        }
                        binding.rlPayMethod.gone()
                        binding.rlPayTime.gone()
                    }
                    // Completed: cancelling the timer here stops a running countdown from later
                    // overwriting the tips text or firing the timeout dialog.
                    2 ->{// 已完成
                        binding.txvStatus.text = "已完成"
                        binding.txvStatus.setTextColor(ContextCompat.getColor(CustomApplication.inst,R.color.text_black_2))
                        binding.btnCancel.gone()
                        binding.btnPay.gone()
                        binding.btnMail.visible()
                        countDownTimer?.cancel()
                        binding.txvStatusTips.text = "期待与您再次相遇"
                        binding.txvPayTime.visible()
                        binding.txvPayTime.text = it.completeTime

                        binding.txvPayMethod.text = it.payMethodName
                        binding.rlPayMethod.visible()
                        binding.rlPayTime.visible()

                    }
                    // Cancelled: payment method and time rows are hidden, as for an unpaid order.
                    3 ->{// 已取消
                        binding.txvStatus.text = "已取消"
                        binding.txvStatus.setTextColor(ContextCompat.getColor(CustomApplication.inst,R.color.text_black_2))
                        binding.btnCancel.gone()
                        binding.btnPay.gone()
                        binding.btnMail.visible()
                        binding.txvStatusTips.text = "订单在30分钟内未支付会自动取消"
                        binding.txvPayTime.gone()
                        binding.rlPayMethod.gone()
                        binding.rlPayTime.gone()

                    }
                    else ->{

                    }
                }

                Glide.with(CustomApplication.inst)
                    .load(it.payIconPath)
                    .into(binding.imvPaymentMethod)

                // 设置宽度和高度
                val layoutParams = binding.imgType.layoutParams

                // 宽度为屏幕宽度的 150/375
                layoutParams.width = (resources.displayMetrics.widthPixels * 150) / 375

                // 设置高度为宽度的 311：192
                layoutParams.height = (layoutParams.width * 192) / 311

                // 应用修改后的布局参数
                binding.imgType.layoutParams = layoutParams

                // The image view was resized just above. For example, a 1080 px wide screen gives
                // a width of 1080*150/375 = 432 px and a height of 432*192/311 = 266 px after
                // integer division.
                Glide.with(CustomApplication.inst)
                    .load(it.goodsImage)
                    .apply(RequestOptions.bitmapTransform(
                        RoundedCorners(15.dp2px)
                    ))
                    .into(binding.imgType)

                // Both amounts go through formatMoney5 and then newBigPrice before display.
                binding.txvCardMoney.text = Utils.newBigPrice(Utils.formatMoney5(it.originalPrice))
                binding.txvGoodsQuantity.text = "共${it.goodsQuantity}件 合计¥"
                binding.txvActualAmount.text = Utils.newBigPrice(Utils.formatMoney5(it.actualAmount))
                binding.txvOrderNo.text = it.mainOrderCode
                binding.txvCreateTime.text = it.createTime
            }
        }

        // Any emission counts as a successful cancel: the timer stops and the detail is fetched
        // again, so the screen switches to the cancelled state.
        giftOrderListViewModel.orderCloseLiveData.observe(this) {
            showToast(R.string.toast_cancle_success)

            countDownTimer?.cancel()

            giftOrderListViewModel.detailByOrderCode(orderCode)
        }

        // A short delay before closing the progress dialog that the pay click opened, triggered by
        // an event from the cashier flow.
        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java).observe(this) {
            lifecycleScope.launch {
                delay(100)
                dismissKProgressHUDDialog()
            }
        }

    }

    override fun onDestroy() {
        // Stops ticks and the onFinish dialog from touching the binding after the activity is
        // gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()

        // Unlike onResume, this fetch does not check for an empty order code.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            giftOrderListViewModel.detailByOrderCode(orderCode)
        }

        binding.btnCopy.setOnClickListener {
            // Each button here turns itself off and turns back on 1500 ms later, so fast repeated
            // taps do nothing.
            binding.btnCopy.isClickable = false

            (giftOrderListViewModel.detailByOrderCodeLiveData.value as? Resource<*>)?.let {
                val orderInfo = (it.data as? GiftCardChargeDetailRsp)
                orderInfo?.let {
                    // Copies the main order code, which is also the number shown in txvOrderNo.
                    it.mainOrderCode?.let {
                        Utils.copyText(this@CardOrderDetailActivity, it)
                    }
                    showToast("订单编号复制成功")
                }
            }

            binding.btnCopy.postDelayed({ binding.btnCopy.isClickable = true }, 1500)
        }

        binding.btnCancel.setOnClickListener {
            binding.btnCancel.isClickable = false

            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString("确认取消这个订单？"),
                getString(R.string.confirm),
                getString(R.string.cancle),
                dialogConfirmResult = object : IDialogResultListener<String> {
                    // Runs only on confirm. The progress dialog stays open until the re-fetch
                    // after orderCloseLiveData reaches the detail observer.
                    override fun onDataResult(result: String) {
                        (giftOrderListViewModel.detailByOrderCodeLiveData.value as? Resource<*>)?.let {
                            val orderInfo = (it.data as? GiftCardChargeDetailRsp)
                            orderInfo?.let { df ->
                                showKProgressHUDDialog("")
                                df.mainOrderCode?.let {
                                    // Cancelling uses mainOrderCode, while fetching and paying use
                                    // orderCode.
                                    giftOrderListViewModel.cancelOrder(it)
                                }
                            }
                        }
                    }
                },
                contentCenter = true,
            )

            binding.btnCancel.postDelayed({ binding.btnCancel.isClickable = true }, 1500)
        }

        binding.btnPay.setOnClickListener {
            binding.btnPay.isClickable = false

            showKProgressHUDDialog("")

            // Reads the detail value loaded most recently; if nothing has loaded yet, the extras
            // are null.
            val obj = (giftOrderListViewModel.detailByOrderCodeLiveData.value as? Resource<*>)?.data as? GiftCardChargeDetailRsp
            val actualAmount =   (giftOrderListViewModel.detailByOrderCodeLiveData.value as? Resource<*>)?.data as? GiftCardChargeDetailRsp
            val intentCashier = Intent(this@CardOrderDetailActivity, CashierActivity::class.java)

            intentCashier.putExtra("BUNDLE_CHARGING_AMOUNT", actualAmount?.actualAmount as Serializable?)
            intentCashier.putExtra("BUNDLE_ORDER_CODE", obj?.orderCode)
            // The action type is passed to the cashier as a fixed string.
            intentCashier.putExtra("BUNDLE_ACTION_TYPE", "10")
            intentCashier.putExtra("BUNDLE_CARRIER_ID", obj?.carrierId)

            // The result comes back to the callback registered in onCreate.
            cashierActivityLauncher.launch(intentCashier)

            binding.btnPay.postDelayed({ binding.btnPay.isClickable = true }, 1500)
        }

        binding.btnMail.setOnClickListener {
            binding.btnMail.isClickable = false

            (giftOrderListViewModel.detailByOrderCodeLiveData.value as? Resource<*>)?.let {
                val orderInfo = (it.data as? GiftCardChargeDetailRsp)
                orderInfo?.let {
                    // The web URL template takes goodsId and then goodsModelId, in that order.
                    val wv = String.format(
                        Environments.getWebUrl(WebType.GIFT_CARD_MARKETPLACE_DETAIL),
                        it.goodsId,
                        it.goodsModelId
                    )
                    navigateCommonWebActivity(this, "礼品卡商城", wv)
                }
            }

            binding.btnMail.postDelayed({ binding.btnMail.isClickable = true }, 1500)
        }

    }

    /**
     * Assigned in onCreate; launching before that would throw because the property is lateinit.
     */
    lateinit var cashierActivityLauncher:ActivityResultLauncher<Intent>

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_card_order_detail
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card_order_detail
    }

    /**
     * Formats the remaining time as minutes and seconds. For example, waitTime 125 gives 125000
     * ms; the first tick gives minute 2 and seconds 5, passed as "2:5" to Timestamp.formatTime.
     * The % 60 on minutes drops any whole hours.
     */
    private fun countTime(waitTime: Int) {

        countDownTimer?.cancel()

        // waitTime is multiplied as an Int before the conversion to Long.
        val waitMillis = (waitTime * 1000).toLong()

        countDownTimer = object : CountDownTimer(waitMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minute = (millisUntilFinished / 1000 / 60) % 60
                val seconds = (millisUntilFinished / 1000) % 60

                binding.txvStatusTips.text = "${Timestamp.formatTime(minute.toString() + ":" + seconds.toString())}后将自动取消"
            }

            // Tells the user about the timeout, then re-fetches the order so the screen shows its
            // new status.
            override fun onFinish() {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    getString(R.string.dialog_title_warm_tips),
                    SpannableString("该订单超时未支付，已为您自动取消。"),
                    getString(R.string.i_know),
                    cancelable = false,
                    contentCenter = true,
                )

                // The refresh is started through delayedLaunchWhenResumed with a 200 ms delay, not
                // called directly from the timer callback.
                lifecycleScope.delayedLaunchWhenResumed(200L) {

                    if(orderCode.isNotEmpty()) {
                        giftOrderListViewModel.detailByOrderCode(orderCode)
                    }
                }
            }
        }

        countDownTimer?.start()
    }
}
