/*
 * Shows a finished charging order's settlement and takes the user through paying it. The order
 * code comes from the launching intent, the payment view model loads the order, and its observer
 * fills every price, discount, test and SOC row. Paying runs as a chain of LiveData observers on
 * the charge selection view model: fetching methods opens the method dialog, the chosen method
 * creates a pay order, a unified order call returns channel data, and one pay helper hands that
 * data to WeChat, Alipay, the UnifyPay plugin or UnionPay. When the screen resumes with a pending
 * pay order code it polls the pay status, and status "3" opens the success screen. The actionPay
 * flag, payOrderCode and the loading popup are shared across these steps and are reset when an
 * attempt fails or is cancelled.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPaymentGoBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.PayMethodRsp
import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.PayMethodDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.PaymentViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.TimerUtil
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.unionpay.UPPayAssistEx
import com.xgr.alipay.alipay.AliPay
import com.xgr.alipay.alipay.AlipayInfoImpli
import com.xgr.easypay.callback.IPayCallback
import com.xgr.wechatpay.wxpay.WXPay
import com.xgr.wechatpay.wxpay.WXPayInfoImpli
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * 支付结算
 */
class PaymentGoActivity : BaseActivity<ActivityPaymentGoBinding>() {
    /**
     * Read from the BUNDLE_ORDER_CODE extra in initData, with an empty string as fallback. Because
     * it is lateinit, it must be assigned before onCreate passes it to orderPayFinish, or the
     * access throws.
     */
    private lateinit var mainOrderCode: String // 主订单号

    /**
     * Injected through the BindViewModel annotation. It holds the LiveData of every pay step
     * (methods, immediate payment, unified order, status polling) that dataObserver listens to.
     */
    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel

    /**
     * Owns orderPayFinishLiveData. Later steps read its latest value back for the pay amount, pile
     * and gun, station id and test fail cause, so no local copy of the order is kept.
     */
    @BindViewModel
    lateinit var paymentViewModel: PaymentViewModel

    // 是否正在执行支付操作
    var actionPay = false

    /**
     * Overwritten by each immediate payment response. For payType 1, the value 1 leads to the
     * unified order call and any other value launches the mini program.
     */
    private var payChannel: Int = 1 //支付渠道，1为直连
    /**
     * Empty means no attempt is pending: getPayStatus only polls when this is non-empty. Cancel
     * paths and the "4" and "5" statuses clear it so a later onResume does not poll again. A
     * non-empty code in the unified order response replaces the one from the immediate payment.
     */
    private var payOrderCode: String = ""
    /**
     * Kept so popLoading can anchor the loading popup to this dialog's view.
     */
    private var payMethodDialog: PayMethodDialog? = null

    /**
     * Stopped in onDestroy only when it has been assigned, because reading an unassigned lateinit
     * throws.
     */
    private lateinit var occupyCounter: TimerUtil

    /**
     * Expanded state of the real amount breakdown. It starts true and flips on each tap of
     * rlRealAmount.
     */
    var isShowLimitB = true
    /**
     * Expanded state of the charge fee breakdown, flipped by taps on rlChargeEle.
     */
    var isShowLimitA = true
    /**
     * Expanded state of the test fail cause. The order observer reads it to pick the arrow icon,
     * and the rlTestResult tap flips it.
     */
    var isShowLimit = true

    /**
     * The scroll content is the area that showLoadSirError and showLoadSirSuccess swap for load
     * state views.
     */
    override fun initLoadSirView(): View? {
        return binding.svPaymentContent
    }

    override fun initData() {
        super.initData()
        // A missing extra gives an empty code, which onCreate and the refresh listener still send
        // to the server.
        mainOrderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to checkTask instead of the default handling. Registering with this
        // activity as owner removes the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // First load of the order. The result arrives in orderPayFinishLiveData, which
        // dataObserver observes.
        paymentViewModel.orderPayFinish(mainOrderCode)
    }

    override fun initBefore() {
        super.initBefore()
    }

    /**
     * Passes the paid amount and the order code to the success screen, then finishes this one so
     * back does not return to the paid order.
     */
    private fun goSuccess() {
        dismissKProgressHUDDialog()
        val intent = Intent(this, PaymentGoSuccessfulActivity::class.java)
        // The amount comes from the last loaded order. If any part of that chain is null, toString
        // on the nullable result yields the text "null" rather than throwing.
        intent.putExtra("BUNDLE_ORDER_PRICE", paymentViewModel.orderPayFinishLiveData.value?.data?.actualTotalAmount.toString())
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        startActivity(intent)
        finish()
    }

    /**
     * Every observer uses this activity as lifecycle owner, so it only delivers while the activity
     * is at least started and is removed at destroy.
     */
    override fun dataObserver() {
        super.dataObserver()
        /* 订单支付完成数据 */
        paymentViewModel.orderPayFinishLiveData.observe(this) {
            // Stops the refresh spinner whether or not the load returned data.
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
            val data = it?.data

            // A response without data shows the load error view and leaves every row as it was.
            if (null == data) {
                showLoadSirError()
                return@observe
            }

            showLoadSirSuccess()

            binding.txvStationName.text = data.stationName
            binding.txvPileNo.text = data.pileCode
            binding.txvGunNo.text = data.gunCode
            // The parking row appears only for a positive amount; zero or a negative value hides
            // it.
            if (data.parkAmount > 0) {
                binding.rlParkingPay.visible()
                binding.txvParkingPay.text = this.getString(R.string.label_money_format_2, data.parkAmount)
            } else {
                binding.rlParkingPay.gone()
            }
            binding.txvOrderCode.text = data.mainOrderCode
            binding.txvCreateTime.text = data.orderCreateTime
            binding.txvChargingPower.text = this.getString(R.string.label_electric, data.electric.toString())
            binding.txvChargingTime.text = data.rechargeTime
            binding.txvStartSoc.text = "${data.startSoc}%"
            binding.txvEndSoc.text = "${data.soc}%"
            // A null cause and an empty cause both hide the reason row.
            if (data.chargeEndCause.isNullOrEmpty()) {
                binding.rlChargeEndReason.gone()
            } else {
                binding.rlChargeEndReason.visible()
                binding.txvCloseCause.text = data.chargeEndCause
            }
            // With paymentMethod 9 the prepayment row is hidden and the label switches to the
            // authorized amount text. For other methods this observer does not make the row
            // visible again.
            if (data.paymentMethod == 9) {
                binding.rlPrepaymentAmount.gone()
            }
            val advanceLabRes =
                if (data.paymentMethod == 9) R.string.label_authorized_amount_lab else R.string.label_advance_amount_lab
            binding.labAdvanceAmount.text = this.getString(advanceLabRes)
            binding.txvPrepaymentAmount.text = this.getString(R.string.label_money_format_2, data.advanceAmount)
            // Electricity and service costs share one bracketed line under the order amount, each
            // formatted with the same money format.
            val dianche = this.getString(R.string.label_money_format_2, data.electricityCost)
            binding.txvElectricityFee.text = "(电费$dianche，服务费${this.getString(R.string.label_money_format_2, data.serviceCost)})"
            /* 充电费用 */
            binding.txvOrderAmount.text = this.getString(R.string.label_money_format_2, data.rechargeCost)

            /* 优惠券优惠 */
            if (null != data.discountTotalAmount && data.discountTotalAmount != 0.0) {
                // A null amount and exactly 0.0 both hide the coupon row. Any other value,
                // negative included, is shown with a leading minus.
                binding.rlCoupons.visible()
                binding.txvCoupons.text = "-${this.getString(R.string.label_money_format_2, data.discountTotalAmount)}"
            } else {
                binding.rlCoupons.gone()
            }
            // 站内促销金额
            val stationInsidePromotionAmount = data.stationInsidePromotionAmount ?: 0.0
            // 车企促销金额
            val memberServicePromotionAmount = data.memberServicePromotionAmount ?: 0.0
            // 桩企促销金额
            val stationPromotionAmount = data.stationPromotionAmount ?: 0.0
            /* 站内促销优惠 */
            if (stationInsidePromotionAmount > 0) {
                // Each of the three promotion rows is only turned visible, and only when its
                // amount is positive. A null amount counts as 0.0, and this observer never hides
                // these rows.
                binding.rlStationInsidePromotionAmount.visible()
                binding.txvStationInsidePromotionAmount.text =
                    "-${this.getString(R.string.label_money_format_2, stationInsidePromotionAmount)}"
            }
            /* 桩企促销 */
            if (stationPromotionAmount > 0) {
                binding.rlStationPromotionAmount.visible()
                binding.txvStationPromotionAmount.text =
                    "-${this.getString(R.string.label_money_format_2, stationPromotionAmount)}"
            }
            /*车企服务费优惠*/
            if (memberServicePromotionAmount > 0) {
                binding.rlMemberServicePromotionAmount.visible()
                binding.txvMemberServicePromotionAmount.text =
                    "-${this.getString(R.string.label_money_format_2, memberServicePromotionAmount)}"
            }
            /* 喵抵扣 */
            if (null != data.mdDeductionAmount && data.mdDeductionAmount != 0.0) {
                // Follows the coupon rule: only a non-null, non-zero deduction shows the row.
                binding.rlMeow.visible()
                binding.txvMeowAmount.text = "-${this.getString(R.string.label_money_format_2, data.mdDeductionAmount)}"
            } else {
                binding.rlMeow.gone()
            }

            binding.txvRealAmount.text = this.getString(R.string.label_money_format_2, data.actualTotalAmount)

            // deviceBelong 1 hides both SOC rows; other values leave them as laid out.
            if (data.deviceBelong == 1) {
                binding.rlStartSoc.gone()
                binding.rlEndSoc.gone()
            }

            binding.txvCouponsTag.text = data.promotionAmountDetail

            /* 定价提示 */
            if (data.customerPriceSettlement) {
                // The tips are only turned visible here; nothing in this observer hides them
                // again.
                binding.txvPriceTips.visible()
            }

            /* 预测试金额显示 */
            if (data.test) {
                // testResult 1 and 2 each get their own text and colour. Any other value, null
                // included, falls to the pending branch.
                when (data.testResult) {
                    1 -> { // 1-成功
                        binding.txvTestResult.text = "成功"
                        binding.txvTestResult.setTextColor(ContextCompat.getColor(this, R.color.text_green_8))
                        binding.iconTestResult.text = ""
                        binding.iconTestResult.toDrawableRight(0)
                        binding.txvTestFailCause.text = ""
                    }
                    2 -> { // 2-失败
                        binding.txvTestResult.text = "失败"
                        binding.txvTestResult.setTextColor(ContextCompat.getColor(this, R.color.text_red_6))
                        binding.iconTestResult.text = ""
                        if (data.testFailCause.isNullOrEmpty()) {
                            binding.txvTestFailCause.text = ""
                            binding.iconTestResult.toDrawableRight(0)
                        } else {
                            val failCause = data.testFailCause ?: ""
                            binding.txvTestFailCause.text = "失败说明: $failCause"
                            // The cause is shown in full with its prefix. The arrow follows
                            // isShowLimit, which starts true, so the first load shows arrow_down.
                            val resId = if (isShowLimit) R.drawable.arrow_down else R.drawable.arrow_up
                            binding.iconTestResult.toDrawableRight(resId)
                        }
                    }
                    else -> { // 待生成
                        binding.txvTestResult.text = "待生成"
                        binding.txvTestResult.setTextColor(ContextCompat.getColor(this, R.color.text_yellow_9))
                        binding.iconTestResult.toDrawableRight(0)
                        binding.iconTestResult.text = "(预计10分钟)"
                        binding.txvTestFailCause.text = ""
                    }
                }
                // ifTestFree 1 hides the test fee row; any other value shows it.
                if (data.ifTestFree == 1) {
                    binding.rlPreTestPay.gone()
                } else {
                    binding.rlPreTestPay.visible()
                }
                binding.rlTestResult.visible()
                binding.txvPreTestPay.text = getString(R.string.label_money_format_2, data.testCost)

                // The help icon appears only when there is an explanation for showTestResultDialog
                // to display.
                if (data.testResultExplain.isNullOrEmpty()) {
                    binding.imgHelp.gone()
                } else {
                    binding.imgHelp.visible()
                }

            } else {
                binding.rlPreTestPay.gone()
                binding.rlTestResult.gone()
            }

            // The same actual total already set on txvRealAmount is formatted a second way here,
            // through Utils.formatMoney5.
            binding.txvActualAmount.text = Utils.formatMoney5(data.actualTotalAmount)

            /*使用多少喵币*/
            if (data.totalPromotionAmount != null && (data.totalPromotionAmount ?: 0.0) > 0.0) {
                // Only a promotion total above 0.0 shows this line. The trimmed number is placed
                // into an HTML string resource.
                binding.txvUseAmount.visible()
                val useAmount = getString(
                    R.string.label_payment_use_amount,
                    Utils.replaceDoubleZero(data.totalPromotionAmount)
                )
                binding.txvUseAmount.fromHtml(useAmount)
            } else {
                binding.txvUseAmount.gone()
            }

            // 充绿电赠送积分
            if (data.greenElectricityActivityId.isNullOrEmpty() || data.greenElectricityIntegral?.toInt() == 0) {
                // Hidden when there is no green activity id or when the integral converts to 0.
                // Otherwise the integral is placed in an HTML label.
                binding.llGreen.gone()
            } else {
                binding.llGreen.visible()
                val greenLabel = getString(R.string.label_green_tips, data.greenElectricityIntegral.toString())
                binding.txvGreenLabel.fromHtml(greenLabel)
            }
        }

        //获取支付方式
        chargeSelectionViewModel.payMethodLiveData.observe(this) {
            // Reached after the pay button calls queryPayMethod. On success, the method dialog
            // opens with the current actual total.
            if (it.isSuccess()) {
                // If no order is loaded, the observer returns before opening the dialog.
                val data = paymentViewModel.orderPayFinishLiveData.value?.data ?: return@observe
                val actualTotalAmount = data.actualTotalAmount
                // The list is copied into a new ArrayList because the dialog takes that type. On
                // success, data is asserted non-null.
                showPayMethodDialog(actualTotalAmount, ArrayList(it.data!!))
            } else {
                // On failure, the progress dialog closes and actionPay is cleared so the pay
                // button can start a new attempt.
                dismissKProgressHUDDialog()
                actionPay = false
                it.message?.let { msg ->
                    showToast(msg)
                }
            }
        }

        // Answers immediatePayment from the method dialog. On success the loading popup is shown
        // first, so it is already up when the external pay step starts.
        chargeSelectionViewModel.immediatePaymentLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                popLoading()
                it.data?.let { rsp ->
                    payChannel = rsp.payChannel
                    // This is the pay order code that status polling later uses, unless the
                    // unified order response replaces it.
                    payOrderCode = rsp.payOrderCode
                    // Dispatches on the payment chosen in the dialog. A payType other than 1, 2 or
                    // 8 starts nothing further.
                    when (choicePayment?.payType) {
                        1 -> {
                            //微信支付
                            if (payChannel == 1) {
                                //微信直连
                                chargeSelectionViewModel.userUnified(UserUnifiedRO(rsp.payOrderCode))
                            } else {
                                //微信小程序
                                payMinWX(rsp.payOrderCode)
                            }
                        }
                        2 -> {
                            //支付宝支付
                            chargeSelectionViewModel.userUnified(UserUnifiedRO(rsp.payOrderCode))
                        }
                        8 -> {
                            //云闪付
                            chargeSelectionViewModel.userUnified(UserUnifiedRO(rsp.payOrderCode))
                        }
                    }
                }
            } else {
                it.message?.let { msg ->
                    if (msg.startsWith("{")) {
                        // Only messages that start with "{" are parsed as JSON. Code "10014" reads
                        // the message without showing it, other codes toast their message, and any
                        // other text shows nothing.
                        val jsonObject = JSONObject(it!!.message)
                        if (jsonObject.has("code")) {
                            if (jsonObject.optString("code") == "10014") {
                                if (jsonObject.has("message")) {
                                    jsonObject.optString("message")
                                }
                            } else {
                                if (jsonObject.has("message")) {
                                    val errorMsg = jsonObject.optString("message")
                                    showToast(errorMsg)
                                }
                            }
                        }
                    }
                }
                // Every failure clears actionPay, whatever the message held.
                actionPay = false
            }
        }

        // On success, the loaded order's pile and gun are saved, the charging screen opens for
        // mainOrderCode and this screen finishes. Failures are handled like immediate payment
        // errors.
        chargeSelectionViewModel.walletImmediatePaymentLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = paymentViewModel.orderPayFinishLiveData.value?.data
                if (null != data)
                    MMKVHelper.setPileGun("${data.pileCode} ${data.gunCode}")

                var intent = Intent(this, ChargingActivity2::class.java)
                intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                intent.putExtra("BUNDLE_CHARGE_TEST_ING", false)
                startActivity(intent)
                finish()
            } else {
                it.message?.let { msg ->
                    if (msg.startsWith("{")) {
                        val jsonObject = JSONObject(it!!.message)
                        if (jsonObject.has("code")) {
                            if (jsonObject.optString("code") == "10014") {
                                if (jsonObject.has("message")) {
                                    jsonObject.optString("message")
                                }
                            } else {
                                if (jsonObject.has("message")) {
                                    val errorMsg = jsonObject.optString("message")
                                    showToast(errorMsg)
                                }
                            }
                        }
                    }
                }
                actionPay = false
            }
        }

        // Answers userUnified. Here the response's paySource, not the dialog's payType, picks the
        // pay helper; source 3 does nothing.
        chargeSelectionViewModel.userUnifiedLiveData.observe(this) { rsp ->
            if (rsp.isSuccess()) {
                rsp.data?.let {
                    // A non-empty pay order code in this response replaces the earlier one for
                    // later polling.
                    if (!it!!.payOrderCode.isNullOrEmpty()) {
                        payOrderCode = it.payOrderCode.toString()
                    }
                }

                when (rsp.data?.paySource) {
                    1 -> {
                        wechatPay(rsp.data)
                    }
                    2 -> {
                        aliPay(rsp.data)
                    }
                    3 -> {
                    }
                    4 -> {
                        payAliPayMiniPro(rsp.data)
                    }
                    8 -> {
                        payCloudQuickPay(rsp.data)
                    }
                }
            } else {
                // On failure, the popup is dismissed only if popLoading has already created it.
                actionPay = false
                if (::popup.isInitialized)
                    popup.dismiss()
            }
        }

        chargeSelectionViewModel.getPayStatusLiveData.observe(this) {
            // The latest status is kept so the ten-second check started in getPayStatus() can read
            // it.
            getPayStatus = it
            // "1" and "2" leave the screen waiting and "3" opens the success screen. "4" and "5"
            // both stop polling, reset the attempt and open PayCompleteActivity.
            when (it) {
                "1", "2" -> {
                }
                "3" -> {
                    goSuccess()
                }
                "4" -> {
                    // The reset and navigation run only while isFront is true. Otherwise the value
                    // is stored but the screen is left as it is.
                    if (!isFront) return@observe
                    actionPay = false
                    popup.dismiss()
                    if (::bottomSheetDialog.isInitialized) {
                        bottomSheetDialog.dismiss()
                    }
                    payOrderCode = ""
                    // Stopping the loop and clearing payOrderCode keep the next onResume from
                    // polling this code again.
                    chargeSelectionViewModel.cancelGetPayStatus()
                    val intent = Intent(this, PayCompleteActivity::class.java)
                    startActivity(intent)
                }
                "5" -> {
                    if (!isFront) return@observe
                    actionPay = false
                    popup.dismiss()
                    if (::bottomSheetDialog.isInitialized) {
                        bottomSheetDialog.dismiss()
                    }
                    payOrderCode = ""
                    chargeSelectionViewModel.cancelGetPayStatus()
                    val intent = Intent(this, PayCompleteActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        // Whatever the result, actionPay, the progress dialog and the popup are reset at the end.
        // Only a success carrying an order code moves on.
        chargeSelectionViewModel.chargeLiveData.observe(this) { rsp ->
            if (rsp.isSuccess()) {
                rsp.data?.let {
                    // A null or empty order code keeps the user on this screen. Otherwise the
                    // charging screen opens with the new code, not mainOrderCode.
                    if (it.orderCode != null && it.orderCode.isNotEmpty()) {
                        val data = paymentViewModel.orderPayFinishLiveData.value?.data

                        if (null != data)
                            MMKVHelper.setPileGun("${data.pileCode} ${data.gunCode}")

                        val intent = Intent(this, ChargingActivity2::class.java)
                        intent.putExtra("BUNDLE_ORDER_CODE", it.orderCode)
                        intent.putExtra("BUNDLE_CHARGE_TEST_ING", false)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            actionPay = false
            dismissKProgressHUDDialog()
            if (::popup.isInitialized)
                popup.dismiss()
        }
    }

    /**
     * Enabled from creation, so it takes every back press while the activity is alive.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::occupyCounter.isInitialized) {
            occupyCounter.stopTimer()
        }
    }

    /**
     * Polling stops whenever the screen leaves the foreground, for example when a pay app opens;
     * onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        // The isInitialized check covers a pause that runs before the view model is bound.
        if (this::chargeSelectionViewModel.isInitialized) {
            chargeSelectionViewModel.cancelGetPayStatus()
        }
    }

    override fun initListener() {
        super.initListener()
        // Refresh reloads the same order, and the order observer then clears the spinner.
        binding.srlRefresh.setOnRefreshListener {
            paymentViewModel.orderPayFinish(mainOrderCode)
        }
        binding.imvPayment.setOnSingleClickListener {
            // actionPay blocks a second pay flow while one is pending. The failure, cancel and end
            // paths in the observers and pay callbacks clear it.
            if (!actionPay) {
                actionPay = true
                // The value 9 is passed unchanged to the method query; the answer arrives in
                // payMethodLiveData.
                chargeSelectionViewModel.queryPayMethod(9)
            }
        }

        binding.llStationInfo.setOnSingleClickListener {
            // When no order is loaded yet, a null station id is passed on.
            navigateStationDetailActivity(this, paymentViewModel.orderPayFinishLiveData.value?.data?.stationId)
        }

        /*订单编号*/
        binding.rlOrderCode.setOnSingleClickListener {
            // Copies an empty string when no order is loaded.
            Utils.copyText(this, paymentViewModel.orderPayFinishLiveData.value?.data?.mainOrderCode ?: "")
        }

        binding.rlTestResult.setOnSingleClickListener {
            // The toggle acts only when testResult is 2.
            if (paymentViewModel.orderPayFinishLiveData.value?.data?.testResult == 2) { // 测试 没有失败 默认展开
                // The flag flips before the text is built. The first tap after a load turns true
                // into false, which collapses the cause to at most two sentences.
                isShowLimit = !isShowLimit
                val testFailCuase = paymentViewModel.orderPayFinishLiveData.value?.data?.testFailCause
                if (testFailCuase.isNullOrEmpty()) {
                    binding.txvTestFailCause.text = ""
                    binding.iconTestResult.toDrawableRight(0)
                } else {
                    val failCause = testFailCuase ?: ""
                    val resId = if (isShowLimit) {
                        // The expanded text is the bare cause, without the "失败说明: " prefix the
                        // order observer adds.
                        binding.txvTestFailCause.text = failCause
                        R.drawable.arrow_down
                    } else {
                        // For "A。B。C" the parts are A, B and C; indexes 0 and 1 append "A。" and
                        // "B。", giving "A。B。". For "A。B" the second part is the last, so no
                        // separator follows and the text is "A。B".
                        val failCause1 = testFailCuase?.split("。")
                        val stringBuilder = StringBuilder()
                        failCause1?.forEachIndexed { index, s ->
                            if (index < 2) {// 显示 多少行
                                stringBuilder.append(s)
                                stringBuilder.append(if ((index == failCause1.size - 1)) "" else "。")
                            }
                        }
                        // trim drops leading and trailing whitespace left around the joined parts.
                        binding.txvTestFailCause.text = stringBuilder.trim().toString()
                        R.drawable.arrow_up
                    }
                    binding.iconTestResult.toDrawableRight(resId)
                }
            }
        }

        binding.rlRealAmount.setOnSingleClickListener {
            // When collapsed, the arrow is set to INVISIBLE rather than gone, so it keeps its
            // space in the row.
            isShowLimitB = !isShowLimitB
            if (!isShowLimitB) { // 如果 没展开
                binding.linReal.gone()
                binding.imgRealReal.visibility = View.INVISIBLE
            } else {
                binding.linReal.visibility = View.VISIBLE
                binding.imgRealReal.visible()
            }
        }

        binding.rlChargeEle.setOnSingleClickListener {
            // Collapsing hides all four breakdown blocks and expanding shows all four again, so
            // the blocks always share one state.
            isShowLimitA = !isShowLimitA
            if (!isShowLimitA) { // 如果 没展开
                binding.llChageAmount.gone()
                binding.llMeow.gone()
                binding.llEleCharge.gone()
                binding.llServiceCharge.gone()
                binding.imgRealCharge.visibility = View.INVISIBLE
            } else {
                binding.llChageAmount.visibility = View.VISIBLE
                binding.llMeow.visibility = View.VISIBLE
                binding.llEleCharge.visibility = View.VISIBLE
                binding.llServiceCharge.visibility = View.VISIBLE
                binding.imgRealCharge.visible()
            }
        }

        binding.btnHelp.setOnSingleClickListener {
            showTestResultDialog()
        }

        binding.llGreen.setOnSingleClickListener {
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts polling on every return to the foreground, including the return from WeChat,
        // Alipay or UnionPay. It does nothing while payOrderCode is empty.
        getPayStatus()
    }

    fun showTestResultDialog() {
        // Any open result dialog is dismissed first so only one is shown. Its message is the
        // latest order's testResultExplain, which may be null.
        knowResultDialog?.dismiss()
        knowResultDialog = CommonKnowResultDialog(
            message = paymentViewModel.orderPayFinishLiveData.value?.data?.testResultExplain
        )
        knowResultDialog?.setOnDialogListener(PaymentGoActivityTestResultListener())
        knowResultDialog?.show(supportFragmentManager, "TestResult")
    }

    private var knowResultDialog: CommonKnowResultDialog? = null

    /**
     * 显示充值方式选择弹窗
     */
    private fun showPayMethodDialog(payAmount: Double, payMethodList: ArrayList<PayMethodRsp>) {
        // A new dialog is built each time methods arrive. isCancelable false keeps back presses
        // and outside taps from closing it.
        payMethodDialog = PayMethodDialog(payAmount, payMethodList)
        payMethodDialog?.isCancelable = false
        payMethodDialog?.setOnDialogListener(object : PayMethodDialog.OnDialogListener {
            override fun onPayMethod(payMethodRsp: PayMethodRsp) {
                // Choosing a method resets the status to "1" and stops any running poll, so a
                // result from an earlier attempt is not read as this one.
                getPayStatus = "1"
                chargeSelectionViewModel.cancelGetPayStatus()
                choicePayment = payMethodRsp

                val data = paymentViewModel.orderPayFinishLiveData.value?.data

                // Pays the loaded actual total, or 0.0 when no order is loaded, with the chosen
                // payType sent as text. 4, "NE1001" and actionType 1 are fixed values.
                val ro = ImmediatePaymentRO(
                    data?.actualTotalAmount ?: 0.0,
                    choicePayment?.payType.toString(),
                    mainOrderCode,
                    4,
                    "NE1001",
                    actionType = 1
                )
                chargeSelectionViewModel.immediatePayment(ro)
            }
            // Cancelling closes progress and clears actionPay so the pay button works again.
            override fun onPayMethodCancel() {
                dismissKProgressHUDDialog()
                actionPay = false
            }
        })
        payMethodDialog?.show(supportFragmentManager, "PayMethodDialog")

    }

    // 支付选择
    private var choicePayment: PayMethodRsp? = null

    // 支付结果查询状态
    private var getPayStatus: String = "1"

    /**
     * popLoading creates a new popup for each successful immediate payment. Some paths check
     * isInitialized before dismissing it.
     */
    lateinit var popup: PopupWindow
    /**
     * Dismissed by the status observer only when it has been assigned.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private fun popLoading() {
        // 用PopupWindow实现支付等待弹窗
        popup = PopupWindow(this)
        // Inflating with a null parent ignores the root's layout params, so the popup sets its own
        // full-screen size below.
        val valueView = LayoutInflater.from(this).inflate(R.layout.popup_pay_loading, null)
        // 关联视图
        popup.contentView = valueView
        popup.animationStyle = R.style.picker_view_scale_anim
        // Because the popup is not focusable, key events such as back go to the activity window.
        popup.isFocusable = false
        // Gives the full-screen popup a translucent dark backdrop.
        popup.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80151821")))
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.MATCH_PARENT

        // 关闭按钮
        valueView.findViewById<ImageView>(R.id.loadingClose).setOnSingleClickListener {
            // The close button only hides the popup; the pay attempt and any polling carry on.
            popup.dismiss()
        }
        // 展示view
        popup.showAtLocation(payMethodDialog?.view ?: null, Gravity.CENTER, 0, 0)
    }

    /**
     * Sends the server's request string to the UnifyPay plugin with channel "04". An empty request
     * resets the pay order code and polling and shows a toast instead.
     */
    private fun payAliPayMiniPro(rechargeRsp: UserUnifiedRsp?) {
        if (rechargeRsp?.appPayRequest.isNullOrEmpty()) {
            popup.dismiss()
            payOrderCode = ""
            chargeSelectionViewModel.cancelGetPayStatus()
            showToast("appPayRequest is empty")
        } else {
            val request = UnifyPayRequest()
            request.payChannel = "04"
            request.payData = rechargeRsp?.appPayRequest
            UnifyPayPlugin.getInstance(this).sendPayRequest(request)
        }
    }

    /**
     * 云闪付支付
     */
    private fun payCloudQuickPay(appPayRequest: UserUnifiedRsp?) {
        // If appPayRequest is null, empty or has no "tn", the attempt ends here and UnionPay is
        // not started.
        val strData = appPayRequest?.appPayRequest ?: ""
        val json: JSONObject?
        var tn = "空"
        try {
            json = JSONObject(strData)
            tn = json.getString("tn")
        } catch (e: JSONException) {
            e.printStackTrace()
            actionPay = false
            popup.dismiss()
            payOrderCode = ""
            chargeSelectionViewModel.cancelGetPayStatus()
            showToast(R.string.toast_pay_fail)
            return
        }
        // Only the tn from the server is passed. onActivityResult below reads the outcome from the
        // pay_result extra.
        UPPayAssistEx.startPay(this, null, null, tn, "00")
    }

    /**
     * Opens the release mini program at a pay page; the result is learned by polling on resume.
     */
    private fun payMinWX(orderCode: String) {
        val iwxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" //小程序原始id
        // For pay order P1 and main order M1, the path ends in "?orderCode=P1&mainOrderCode=M1".
        req.path = "pages/business/appPay/index?orderCode=${orderCode}&mainOrderCode=${mainOrderCode}"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        iwxApi.sendReq(req)
    }

    private fun wechatPay(rechargeRsp: UserUnifiedRsp?) {
        // Without WeChat installed, a dialog says so and the attempt stops; actionPay and the
        // popup are left as they are.
        if (!Utils.isWeixinAvilible(this)) {
            DialogFragmentHelper.showNoInstallWechat(supportFragmentManager)
            return
        }
        // Each WXPayInfoImpli field is copied from the unified order response; a null response
        // gives null fields.
        WXPay.getInstance().pay(this, WXPayInfoImpli().apply {
            timestamp = rechargeRsp?.timestamp
            sign = rechargeRsp?.sign
            prepayId = rechargeRsp?.prepayid
            partnerid = rechargeRsp?.partnerid
            appid = rechargeRsp?.appid
            nonceStr = rechargeRsp?.noncestr
            packageValue = rechargeRsp?.`package`
        }, object : IPayCallback {
            // Success only shows a toast. The order is confirmed through status polling, which
            // opens the success screen on "3".
            override fun success() {
                showToast(R.string.toast_pay_success)
            }

            override fun failed(p0: Int, p1: String?) {
                showToast(R.string.toast_pay_fail)
            }

            // Cancel resets the whole attempt: actionPay, the popup, the pay order code and
            // polling.
            override fun cancel() {
                actionPay = false
                popup.dismiss()
                payOrderCode = ""
                chargeSelectionViewModel.cancelGetPayStatus()
                showToast(R.string.toast_pay_cancle)
            }
        })
    }

    private fun aliPay(rechargeRsp: UserUnifiedRsp?) {
        AliPay().pay(this,
            AlipayInfoImpli().apply {
                // Alipay is given only the order string from the response's result field.
                orderInfo = rechargeRsp?.result
            },
            object : IPayCallback {
                override fun success() {
                    showToast(R.string.toast_pay_success)
                }

                override fun failed(p0: Int, p1: String?) {
                    showToast(R.string.toast_pay_fail)
                }

                // Same full reset as the WeChat cancel.
                override fun cancel() {
                    actionPay = false
                    popup.dismiss()
                    payOrderCode = ""
                    chargeSelectionViewModel.cancelGetPayStatus()
                    showToast(R.string.toast_pay_cancle)
                }

            })
    }

    /**
     * 轮询支付结果，10秒后仍在等待时校验订单
     */
    private fun getPayStatus() {
        if (payOrderCode.isNotEmpty()) {
            // Resetting to "1" and cancelling first keeps only one loop running and stops a stale
            // "2" from triggering the check.
            getPayStatus = "1"
            chargeSelectionViewModel.cancelGetPayStatus()
            chargeSelectionViewModel.loopGetPayStatus(payOrderCode)
            // The coroutine is tied to the activity lifecycle and is not cancelled by onPause, so
            // each resume with a pending code starts another ten-second check.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(10000)
                // The check runs only if the status is still "2" after 10000 ms and this activity
                // is the root of its task. Any other status, or a non-root activity, skips it.
                if (getPayStatus == "2") {
                    if (isTaskRoot) {
                        chargeSelectionViewModel.orderCheck(mainOrderCode)
                    }
                }
            }
        }
    }

    /**
     * Handles a pay_result extra returned to this activity; an intent with no extras is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data && null != data.extras) {
            val result = data.extras?.getString("pay_result")
            var msg = ""
            when {
                // Success does nothing here; the polling started on resume decides the outcome.
                result.equals("success", ignoreCase = true) -> {
                }
                // Failure clears actionPay and the popup but keeps payOrderCode and polling,
                // unlike cancel.
                result.equals("fail", ignoreCase = true) -> {
                    actionPay = false
                    if (::popup.isInitialized)
                        popup.dismiss()
                    msg = "云闪付支付失败！"
                }
                // Cancel also clears the pay order code and stops polling.
                result.equals("cancel", ignoreCase = true) -> {
                    if (::popup.isInitialized)
                        popup.dismiss()
                    actionPay = false
                    payOrderCode = ""
                    chargeSelectionViewModel.cancelGetPayStatus()
                    msg = "取消支付"
                }
            }
            // An unknown or missing result leaves msg empty, so no toast is shown.
            if (msg.isNotEmpty()) {
                showToast(msg)
            }
        }
    }

    /**
     * Title resource for the toolbar that BaseActivity builds.
     */
    override fun getToolbarTitleId(): Int {
        return R.string.title_payment_go
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_go
    }

}
