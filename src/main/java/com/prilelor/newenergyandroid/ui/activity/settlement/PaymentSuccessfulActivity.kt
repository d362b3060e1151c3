/*
 * Shows a settled charging order after payment and lets the user bind a car, pay for parking, view
 * test results and claim coupons. Every onResume asks PaymentViewModel for the finished-order
 * record and MyOrderDetailViewModel for the car list, and dataObserver renders what comes back. A
 * non-null order record starts the activity-task query and the parking-record query. Their results
 * fill the promotion progress, the coupon dialogs and the parking-reduction section. Binding a
 * plate runs from carListLiveData through ChoiceCarDialog or AddCarActivity, then orderBandCar,
 * bindCarLiveData and addParkRecord, and back to getParkRecordByOrderCode, which redraws the plate
 * row through updatePlateNumber. Listeners, observers and dialogs share the flags checkEmptyCar,
 * needUpdateCar and the three showCoupons fields.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.BuildConfig
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.BUNDLE_TYPE_PARKING
import com.prilelor.newenergyandroid.databinding.ActivityPaymentSuccessfulBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.ActivityJoinTaskRO
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.WebViewActivity
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.car.ConfirmInformationActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog
import com.prilelor.newenergyandroid.ui.dialog.CouponsSettlementDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.PaymentViewModel
import com.prilelor.newenergyandroid.utils.AppUtils
import com.prilelor.newenergyandroid.utils.TimerUtil
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.helpCenter
import com.prilelor.newenergyandroid.utils.navigateMyOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentOrderActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentPGActivity
import com.prilelor.newenergyandroid.utils.navigateTestReportActivity
import com.prilelor.newenergyandroid.utils.navigateWeChatPayActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentSuccessfulActivity : BaseActivity<ActivityPaymentSuccessfulBinding>() {

    @BindViewModel
    lateinit var paymentViewModel: PaymentViewModel

    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    /**
     * Assigned in initData before onResume sends it to orderPayFinish; every later request for
     * this screen reuses it.
     */
    lateinit var orderCode: String
    /**
     * Read only when a failed test result has a failure cause, to choose between the down and up
     * arrow drawables.
     */
    var isShowLimit = true
    var isShowLimitA = true
    var isShowLimitB = true
    /**
     * Filled from the order record or from a successful car bind. updatePlateNumber treats both an
     * empty value and the literal text "null" as no plate bound.
     */
    private var plateNumber: String = ""

    private var knowResultDialog: CommonKnowResultDialog? = null
    private var dialog: CouponsSettlementDialog? = null

    /**
     * showCoupons is true while a coupon dialog is open. showCouponsOne and showCouponsTwo mark
     * that the platform and mall coupon dialogs have each been shown once, so the repeated
     * activity-task results that follow every onResume do not reopen them.
     */
    var showCoupons: Boolean? = false
    var showCouponsOne: Boolean? = false
    var showCouponsTwo: Boolean? = false

    /**
     * Counts down the parking-occupancy delay. It is replaced, never stacked, in showParkOccupyUI
     * and stopped in onDestroy so its callbacks end with the screen.
     */
    private var occupyCounter: TimerUtil? = null

    private var choiceCarDialog: ChoiceCarDialog? = null
    /**
     * Car id returned through onActivityResult. The next car-list result binds the list entry with
     * this id and then clears the field.
     */
    private var needUpdateCar: String = ""
    private var checkEmptyCar = false

    /**
     * The layout has its own title bar, so showToolbar returns false and onCreate writes the title
     * into txvToolbarTitle directly.
     */
    override fun getLayoutId() = R.layout.activity_payment_successful

    /**
     * A missing order-code extra becomes an empty string rather than leaving the lateinit unset,
     * so onResume can still call orderPayFinish. The charge-over flag shows the return-the-cable
     * notice once, at creation.
     */
    override fun initData() {
        super.initData()
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        val showOver = intent.getBooleanExtra("BUNDLE_CHARGE_OVER", false)
        if (showOver) {
            showChargeOver()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.txvToolbarTitle.text = getString(R.string.title_payment_successful)
    }

    /**
     * Both requests run on every resume, so coming back from the payment, car or report screens
     * refreshes the whole page. This is also why the coupon dialogs need their shown-once guards.
     */
    override fun onResume() {
        super.onResume()
        paymentViewModel.orderPayFinish(orderCode)
        myOrderDetailViewModel.myCarList()
    }

    /**
     * Stops the countdown so it does not keep posting occupancy updates after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        occupyCounter?.stopTimer()
    }

    override fun getToolbarTitleId() = R.string.title_payment_successful

    override fun showToolbar() = false

    override fun dataObserver() {
        super.dataObserver()
        // The HUD and the pull-to-refresh spinner are cleared first, so they close even when the
        // record is empty. Null data shows the load error and returns before any field is touched.
        // Otherwise the activity-task query is triggered on every successful load.
        paymentViewModel.orderPayFinishLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
            if (it?.data == null) {
                showLoadSirError()
                return@observe
            } else {
                paymentViewModel.activityJoinTask(orderCode)
            }
            // The stored plate is replaced only by a non-empty value, so a plate saved by a
            // successful bind survives a record that has none.
            if (it?.data?.plateNumber.isNullOrEmpty().not()) {
                plateNumber = it?.data?.plateNumber.toString()
            }
            // The parking-record query needs the station id, so without it the parking section and
            // the plate row are not refreshed from this path.
            it?.data?.stationId?.let { stationId ->
                myOrderDetailViewModel.getParkRecordByOrderCode(stationId,orderCode)
            }
            binding.imvDualGuns.apply {
                if (it?.data?.dualGuns == 1) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // The residue line has three cases, checked in order. An unfreeze-failure prompt shows
            // in red. A refund above zero on mobile pay with a payment method other than 9 shows
            // the refunded amount in gray; for example, refundAmount 12.5, ifMobilePay true and
            // paymentMethod 2 gives the refund sentence. Otherwise method 9 reveals wxLable,
            // restyled when paymentStatus is 3, and the line is set to a tab. A null refund counts
            // as 0.0.
            if (it.data?.unfreezFailurePrompt.isNullOrEmpty().not()) {
                binding.txvResiduePrice.text = it.data?.unfreezFailurePrompt
                binding.txvResiduePrice.setTextColor(ContextCompat.getColor(this,R.color.text_red_7))
            } else if (it.data?.refundAmount ?: 0.0 > 0.0
                && it.data?.ifMobilePay == true
                && (it.data?.paymentMethod == null
                || it.data?.paymentMethod != 9)) {
                binding.txvResiduePrice.text = "剩余金额${getString(
                    R.string.label_money_format_2,
                    it.data?.refundAmount
                )}已原路退回"
                binding.txvResiduePrice.setTextColor(ContextCompat.getColor(this,R.color.text_gray_1))
            } else {
                if (it.data?.paymentMethod != null && it.data?.paymentMethod == 9) {
                    if (it.data?.paymentStatus == 3) {
                        binding.wxLable.text = getString(R.string.label_order_pay_s)
                        binding.wxLable.setTextColor(ContextCompat.getColor(this, R.color.text_green_10))
                        binding.wxLable.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_green_10))
                    }
                    binding.wxLable.visible()
                }
                binding.txvResiduePrice.text = "\t"
            }
            // The label chosen here also drives the rlBtnParking click. Once the button shows the
            // 隐藏 text it stays hidden. A pending supplementary payment shows the immediate-payment
            // label. A parkAmount above 0 shows the leave-parking label, and otherwise the button
            // is hidden.
            if (binding.textParking.text.toString() == "隐藏") {
                binding.rlBtnParking.gone()
            } else if ((it?.data?.ifSupplementary ?: false) == true) { // 滞留补待支付
                binding.rlBtnParking.visible()
                binding.textParking.text = getString(R.string.label_leave_parking_immediate_payment)
                binding.textParking.setTextColorEx(R.color.text_blue_1)
                binding.textParking.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.text_blue_6))
            } else {
                if (it?.data?.parkAmount ?: 0.0 > 0.0) {
                    binding.rlBtnParking.visible()
                    binding.textParking.text = getString(R.string.label_leave_parking)
                    binding.textParking.setTextColorEx(R.color.text_red_7)
                    binding.textParking.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.text_red_1))
                } else {
                    binding.rlBtnParking.gone()
                }
            }
            if (it.data?.parkAmount ?: 0.0 > 0.0) {
                binding.rlParkingPay.visible()
                binding.txvParkingPay.text = getString(
                    R.string.label_money_format_2,
                    it.data?.parkAmount
                )
            } else {
                binding.rlParkingPay.gone()
            }
            binding.txvOrderCode.text = it.data?.mainOrderCode
            binding.txvCreateTime.text = it.data?.orderCreateTime
            // The charged energy is nested in two string resources: the inner one formats the
            // number and the outer one wraps it in the electric label.
            binding.txvChargingPower.text = getString(
                R.string.label_electric,
                getString(R.string.label_electricity_format, it.data?.electric)
            )
            binding.txvChargingTime.text = it.data?.rechargeTime
            binding.txvStartSoc.text = "${it.data?.startSoc?.toString() ?: "null"}%"
            binding.txvEndSoc.text = "${it.data?.soc?.toString() ?: "null"}%"
            if (it.data?.chargeEndCause.isNullOrEmpty().not()) {
                binding.rlChargeEndReason.visible()
                binding.txvCloseCause.text = it.data?.chargeEndCause
            } else {
                binding.rlChargeEndReason.gone()
            }
            // Payment method 9 hides the prepayment row and relabels it as an authorized amount;
            // every other method keeps the advance-amount label.
            if (it.data?.paymentMethod != null && it.data?.paymentMethod == 9) {
                binding.rlPrepaymentAmount.gone()
            }
            binding.labAdvanceAmount.text = getString(if (it.data?.paymentMethod != null
                && it.data?.paymentMethod == 9
            ) R.string.label_authorized_amount_lab else R.string.label_advance_amount_lab)
            binding.txvPrepaymentAmount.text = getString(
                R.string.label_money_format_2,
                it.data?.advanceAmount
            )
            // Bill model 2 hides the electricity and service fee split. The rlChargeEle click can
            // still toggle the row afterwards.
            if (it.data?.billModel == 2) {
                binding.rlChargeEleFee.gone()
            } else {
                binding.rlChargeEleFee.visible()
                binding.txvElectricityFee.text =
                    "(电费${getString(R.string.label_money_format_2, it.data?.electricityCost)}，服务费${
                        getString(
                            R.string.label_money_format_2,
                            it.data?.serviceCost
                        )
                    })"
            }
            binding.txvOrderAmount.text = getString(
                R.string.label_money_format_2,
                it.data?.rechargeCost
            )
            // Each discount row below is shown only when its amount is non-zero. Whether any of
            // them is visible also decides whether tapping rlRealAmount expands the breakdown.
            val actNum = it.data?.discountTotalAmount
            if (actNum == null || actNum == 0.0) {
                binding.rlCoupons.gone()
            }
            else {
                binding.rlCoupons.visible()
                binding.txvCoupons.text = "-${
                    getString(
                        R.string.label_money_format_2,
                        it.data?.discountTotalAmount
                    )
                }"
            }

            if (it.data?.totalPromotionAmount ?: 0.0 > 0.0) {
                binding.llTotalDiscountAmount.visible()
                binding.txvOrderDiscountAmount.text = "已优惠${getString(R.string.label_money, Utils.formatMoney5(it.data?.totalPromotionAmount ?: 0.0))}"
            }

            // Missing amounts default to 0.0, so each of the four rows appears only for a strictly
            // positive value.
            val stationInsidePromotionAmount = it.data?.stationInsidePromotionAmount ?: 0.0
            val memberServicePromotionAmount = it.data?.memberServicePromotionAmount ?: 0.0
            val stationPromotionAmount = it.data?.stationPromotionAmount ?: 0.0
            val overchargePreferentialAmount = it.data?.overchargePreferentialAmount ?: 0.0

            if (stationInsidePromotionAmount > 0) {
                binding.rlStationInsidePromotionAmount.visible()
                binding.txvStationInsidePromotionAmount.text = "-${getString(R.string.label_money_format_2, stationInsidePromotionAmount)}"
            }

            if (stationPromotionAmount > 0) {
                binding.rlStationPromotionAmount.visible()
                binding.txvStationPromotionAmount.text = "-${getString(R.string.label_money_format_2, stationPromotionAmount)}"
            }

            if (memberServicePromotionAmount > 0) {
                binding.rlMemberServicePromotionAmount.visible()
                binding.txvMemberServicePromotionAmount.text = "-${getString(R.string.label_money_format_2, memberServicePromotionAmount)}"
            }

            if (overchargePreferentialAmount > 0) {
                binding.rlOverchargePreferentialAmount.visible()
                binding.txvOverchargePreferentialAmount.text = "-${getString(R.string.label_money_format_2, overchargePreferentialAmount)}"
            }

            val num = it.data?.mdDeductionAmount
            if (num == null || num == 0.0) {
                binding.rlMeow.gone()
            }
            else {
                binding.rlMeow.visible()
                binding.txvMeowAmount.text = "-${
                    getString(
                        R.string.label_money_format_2,
                        it.data?.mdDeductionAmount
                    )
                }"
            }
            binding.txvRealAmount.text = getString(
                R.string.label_money_format_2,
                it.data?.actualTotalAmount
            )
            binding.txvRefundAmount.text = getString(
                R.string.label_money_format_2,
                it.data?.refundAmount
            )
            // 移动支付且非支付方式9时显示退款金额
            if (it.data?.ifMobilePay == true) {
                // Method 9 hides the refund row even on mobile pay, which matches the residue line
                // above, where method 9 never shows a refund sentence.
                if (it.data?.paymentMethod != null && it.data?.paymentMethod == 9) {
                    binding.rlRefundAmount.gone()
                } else {
                    binding.rlRefundAmount.visible()
                }
            } else {
                binding.rlRefundAmount.gone()
            }
            // Personal-pile protocol orders hide both SOC rows that were filled just above.
            if (it.data?.isPersonalPileProtocol == true) {
                binding.rlStartSoc.gone()
                binding.rlEndSoc.gone()
            }
            binding.txvCouponsTag.text = it.data?.promotionAmountDetail
            if ((it.data?.customerPromotionAmount ?: 0.0) > 0) {
                binding.rlCustomerPromotionAmount.visible()
                binding.txvCustomerPromotionAmountDesc.visible()
                binding.txvCustomerPromotionAmount.text = "-${Utils.formatMoney2(this@PaymentSuccessfulActivity, it.data?.customerPromotionAmount ?: 0.00)}"
                binding.txvCustomerPromotionAmountDesc.text = it.data?.customerPromotionAmountDetail.toString()
            }
            if (it?.data?.insurancePrice != null){
                binding.rlXin.visible()
                binding.txvInsurancePrice.text = getString(
                    R.string.label_money_format_2,
                    it.data?.insurancePrice
                )
            }

            // 支付方式
            binding.txvPaymentMethod.text = it.data?.payMethodName
            // The payment icon comes from a path in the record and is loaded asynchronously into
            // imvPaymentImg.
            Glide.with(this)
                .load(it.data?.payIconPath)
                .into(binding.imvPaymentImg)
            // 差价补缴
            if (it.data?.customerPriceSettlement == true){
                binding.txvPriceTips.visible()
            }
            // jumpStatus "1" and "2" both show the floating request button, with the request or
            // check icon, and hide the bottom view. Any other value, or none, reverses this. The
            // button's click reads the same field to choose between the request and check URLs.
            if (it.data?.jumpStatus.isNullOrEmpty().not()) {
                val jumpStatus = it.data?.jumpStatus
                if (jumpStatus == "1") {
                    binding.btnCheckRequest.visible()
                    binding.btnCheckRequest.setImageResource(R.mipmap.ic_law_request)
                    binding.bottomView.gone()
                } else if (jumpStatus == "2"){
                    binding.btnCheckRequest.visible()
                    binding.btnCheckRequest.setImageResource(R.mipmap.ic_law_check)
                    binding.bottomView.gone()
                } else {
                    binding.btnCheckRequest.gone()
                    binding.bottomView.visible()
                }
            } else {
                binding.btnCheckRequest.gone()
                binding.bottomView.visible()
            }

            // 测电逻辑
            if (it.data?.test == true) {
                // Result 1 is success and reveals the report link. Result 2 is failure. Result 3
                // and any unknown value both render the pending state with the ten-minute
                // estimate. Each case also recolors the order-detail button through changeColor.
                when (it.data?.testResult) {
                    3 ->{
                        binding.txvTestResult.text = "待生成"
                        binding.txvTestResult.setTextColor(ContextCompat.getColor(this, R.color.text_yellow_9))
                        binding.iconTestResult.toDrawableRight(0)
                        binding.iconTestResult.text = "(预计10分钟)"
                        binding.txvTestFailCause.text = ""
                        binding.txvTestReport.gone()
                        changeColor(false)
                    }
                    2 -> {
                        // 提示弹款
                        if (binding.txvTestResult.text.toString().contains("待") && it.data?.ifTestFree == 0) {
                            showTestFailDialog()
                        }
                        binding.txvTestResult.text = "失败"
                        binding.txvTestResult.setTextColor(ContextCompat.getColor(this, R.color.text_red_6))
                        binding.iconTestResult.text = ""
                        if (it.data?.testFailCause.isNullOrEmpty().not()) {
                            binding.txvTestFailCause.text = "失败说明: ${it.data?.testFailCause ?: ""}"
                            binding.iconTestResult.toDrawableRight(
                                if (isShowLimit) {
                                    R.drawable.arrow_down
                                } else {
                                    R.drawable.arrow_up
                                }
                            )
                        } else {
                            binding.txvTestFailCause.text = ""
                            binding.iconTestResult.toDrawableRight(0)
                        }
                        binding.txvTestReport.gone()
                        changeColor(false)
                    }
                    1 -> {
                        binding.txvTestResult.text = "成功"
                        binding.txvTestResult.setTextColor(ContextCompat.getColor(this, R.color.text_green_8))
                        binding.iconTestResult.text = ""
                        binding.iconTestResult.toDrawableRight(0)
                        binding.txvTestFailCause.text = ""
                        binding.txvTestReport.visible()
                        changeColor(true)
                    }
                    else -> {
                        binding.txvTestResult.text = "待生成"
                        binding.txvTestResult.setTextColor(ContextCompat.getColor(this, R.color.text_yellow_9))
                        binding.iconTestResult.toDrawableRight(0)
                        binding.iconTestResult.text = "(预计10分钟)"
                        binding.txvTestFailCause.text = ""
                        binding.txvTestReport.gone()
                        changeColor(false)
                    }
                }
                // A free test hides the fee row. Otherwise the row appears only for a testCost
                // above 0, although its amount text is written in both cases.
                if (it.data?.ifTestFree == 1) {
                    binding.rlPreTestPay.gone()
                } else {
                    val cost = it.data?.testCost ?: 0.0
                    if (cost > 0) {
                        binding.rlPreTestPay.visible()
                    }
                    else {
                        binding.rlPreTestPay.gone()
                    }
                }
                binding.rlTestResult.visible()
                binding.txvPreTestPay.text =getString(
                    R.string.label_money_format_2,
                    it.data?.testCost
                )
                // The help icon appears only when there is an explanation. That same text is what
                // showTestResultDialog displays when rlTestResult is tapped on a result other than
                // 1.
                if (it.data?.testResultExplain.isNullOrEmpty().not()) {
                    binding.imgHelp.visible()
                } else {
                    binding.imgHelp.gone()
                }
            } else {
                binding.rlPreTestPay.gone()
                binding.txvTestReport.gone()
                changeColor(false)
                binding.rlTestResult.gone()
            }

            //绿电数据
            if (it.data?.greenElectricityActivityId.isNullOrEmpty().not()) {
                // A green-electricity activity with an integral that converts to 0 through toInt
                // hides the section; any other integral is inserted into the HTML tip.
                if (it.data?.greenElectricityIntegral?.toInt() == 0) {
                    binding.llGreen.gone()
                } else {
                    binding.llGreen.visible()
                    binding.txvGreenLabel.fromHtml(getString(R.string.label_green_tips, it.data?.greenElectricityIntegral.toString()))
                }
            } else  {
                binding.llGreen.gone()
            }

            if ((it.data?.smPromotionAmount ?: 0.0) > 0.0) {
                binding.rlStationVip.visible()
                binding.txvStationVip.text = "-${Utils.formatMoney2(this, it.data?.smPromotionAmount ?: 0.0)}"
            } else {
                binding.rlStationVip.gone()
            }

            // 车位占用
            showParkOccupyUI(it.data?.occupyDelayTime)

        }

        // The activity card is shown only when a next threshold exists. Coupon dialogs are decided
        // separately, for any non-null data.
        paymentViewModel.activityJoinTaskLiveData.observe(this) {
            if (it?.data != null && it.data?.nextMaxValue.isNullOrEmpty().not()) {
                binding.txvStationName.text = it?.data?.stationName
                binding.txvActivity.fromHtml(
                    getString(
                        R.string.label_payment_success_activity,
                        getString(R.string.label_electric, it?.data?.nextDeltaValue),
                        "${it?.data?.nextCouponNum}张",
                        "${it?.data?.nextCouponAmount}元"
                    )
                )
                // The remaining day, hour and minute values are padded to two digits: 7 becomes
                // "07", and 12 stays "12".
                binding.txvTimeDay.text =
                    if (it?.data?.cycleRemainDay ?: 0 >= 10) it?.data?.cycleRemainDay.toString() else "0${it?.data?.cycleRemainDay}"
                binding.txvTimeHour.text =
                    if (it?.data?.cycleRemainHour ?: 0 >= 10) it?.data?.cycleRemainHour.toString() else "0${it?.data?.cycleRemainHour}"
                binding.txvTimeMinutes.text =
                    if (it?.data?.cycleRemainMinute ?: 0 >= 10) it?.data?.cycleRemainMinute.toString() else "0${it?.data?.cycleRemainMinute}"
                binding.txvStepStart.text = it?.data?.thisMaxValue
                binding.txvStepEnd.text = it?.data?.nextMaxValue

                // Threshold strings are parsed to doubles, with 0.0 for a missing value, and the
                // progress update runs in a coroutine on lifecycleScope.
                val nextMaxValue = it?.data?.nextMaxValue?.toDouble() ?: 0.0
                val thisMaxValue = it?.data?.thisMaxValue?.toDouble() ?: 0.0
                val thisTaskValue = it?.data?.thisTaskValue?.toDouble() ?: 0.0
                lifecycleScope.launch(Dispatchers.Main) {
                    updateActivityProgress(thisTaskValue,thisMaxValue,nextMaxValue)
                }
                binding.llActivity.visible()
            } else {
                binding.llActivity.gone()
            }

            // 优惠券
            if (it?.data != null) {
                // Platform coupons take priority. When both kinds exist, only the platform dialog
                // opens here, and its OK handler passes the task data to giveMkCoupons for the
                // mall coupons.
                if (it.data?.thisCouponNum ?: 0 > 0) {
                    showCouponsDialog(it.data, true)
                } else if (it.data?.mkCouponNum ?: 0 > 0) {
                    showCouponsDialog(it.data, false)
                }
            }

        }

        // A car bound through the event-bus path is confirmed with a toast, and the order record
        // is reloaded so the plate and the parking fields update.
        paymentViewModel.actionBandCarLiveData.observe(this) {
            showToast(R.string.toast_ble_success)
            paymentViewModel.orderPayFinish(orderCode)
        }
        // A report with a non-empty type opens the report screen, and a report without an order
        // code returns silently. A report with no type sends its data, serialized with Gson, to
        // ConfirmInformationActivity.
        myOrderDetailViewModel.testReportGetLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it?.isSuccess() == true) {
                if (it.data?.type.isNullOrEmpty().not()) {
                    navigateTestReportActivity(this, it.data?.orderCode ?: return@observe)
                } else {
                    val intent = Intent(this, ConfirmInformationActivity::class.java)
                    intent.putExtra("BUNDLE_CAR_DATA", Gson().toJson(it.data))
                    startActivity(intent)
                }
            } else {
                it?.message?.let { it1 -> showToast(it1) }
            }
        }
        // Reacts to a car-update event posted on the bus. The order is bound only when both the id
        // and the plate are non-empty, and the HUD opened here is closed by the next order-record
        // result.
        LiveEventBus.get("EVENT_CAR_UPDATE", AddCarRO::class.java).observe(this) {
            val carId = it.id
            val plateNumber = it.plateNumber
            if (carId.isNullOrEmpty().not() && plateNumber.isNullOrEmpty().not()) {
                showKProgressHUDDialog("")
                paymentViewModel.orderBandCar(orderCode, MyCar(carId, plateNumber))
            }
        }
        // A successful bind saves the returned plate and then asks for a parking reduction for
        // this order. The result arrives in addParkRecordLiveData.
        myOrderDetailViewModel.bindCarLiveData.observe(this) {
            if (it?.isSuccess() == true) {
                if (it.data?.plateNumber.isNullOrEmpty().not()) {
                    plateNumber = it.data?.plateNumber.toString()
                }
                myOrderDetailViewModel.addParkRecord(orderCode)
            } else {
                showToast("绑定爱车失败")
            }
        }
        // A null record or status "-10000" hides the parking section. Status "10000" is a
        // successful reduction. Any other status is a failure with a reason, and "-1" gets the
        // fixed no-linked-vehicle text instead of resultMsg. The plate row is redrawn after every
        // query result, successful or not.
        myOrderDetailViewModel.queryParkRecordLiveData.observe(this) {
            if (it?.isSuccess() == true) {
                if (it.data != null && it.data?.resultStatus != "-10000") {
                    binding.llParking.visible()
                    if (it.data?.resultStatus == "10000") {
                        binding.txvBreaksResult.text = getString(R.string.label_reduction_success)
                        binding.txvBreaksResult.setTextColor(ContextCompat.getColor(CustomApplication.getInst(),R.color.text_green_14))
                        binding.rlParkFail.gone()
                    } else {
                        binding.txvBreaksResult.text = getString(R.string.label_reduction_fail)
                        binding.txvBreaksResult.setTextColor(ContextCompat.getColor(CustomApplication.getInst(),R.color.text_red_11))
                        binding.rlParkFail.visible()
                        binding.txvFailReason.text = if (it.data?.resultStatus == "-1") "未关联车辆" else it.data?.resultMsg
                    }
                } else {
                    binding.llParking.gone()
                }
            }
            updatePlateNumber()
        }
        // Renders the reduction result the same way as the query observer, then re-queries with
        // the station id from the response. A missing station id returns early, so the plate row
        // is not redrawn from this path.
        myOrderDetailViewModel.addParkRecordLiveData.observe(this) {
            val orderCode = this@PaymentSuccessfulActivity.orderCode
            if (it?.data?.resultStatus == "10000") {
                binding.txvBreaksResult.text = getString(R.string.label_reduction_success)
                binding.txvBreaksResult.setTextColor(ContextCompat.getColor(CustomApplication.getInst(),R.color.text_green_14))
                binding.rlParkFail.gone()
            } else {
                binding.txvBreaksResult.text = getString(R.string.label_reduction_fail)
                binding.txvBreaksResult.setTextColor(ContextCompat.getColor(CustomApplication.getInst(),R.color.text_red_11))
                binding.rlParkFail.visible()
                binding.txvFailReason.text = if (it?.data?.resultStatus == "-1") "未关联车辆" else it?.data?.resultMsg
            }
            myOrderDetailViewModel.getParkRecordByOrderCode(it?.data?.stationId ?: return@observe, orderCode)
        }
        myOrderDetailViewModel.carListLiveData.observe(this) {
            // checkEmptyCar is true only after the add-plate tap with no plate bound, or the
            // change-plate tap. An empty list then opens AddCarActivity instead of the choice dialog.
            if (checkEmptyCar) {
                dismissKProgressHUDDialog()
            }
            if (it?.isSuccess() == true) {
                val carList = it.data?.toMutableList()
                if (carList != null) {
                    // An open choice dialog gets the fresh list even when this result was not
                    // requested through a plate tap.
                    choiceCarDialog?.updateCarList(carList)
                }
                if (checkEmptyCar) {
                    if (carList.isNullOrEmpty()) {
                        startActivity(Intent(this, AddCarActivity::class.java))
                        checkEmptyCar = false
                        return@observe
                    }
                    showChoiceMyCar()
                }
                // A car id saved from onActivityResult is matched against the fresh list and
                // bound. The early return also skips the final reset of checkEmptyCar.
                if (needUpdateCar.isNullOrEmpty().not() && carList != null) {
                    for (item: MyCar in carList) {
                        if (item.id == needUpdateCar) {
                            needUpdateCar = ""
                            myOrderDetailViewModel.orderBandCar(orderCode, item)
                            return@observe
                        }

                    }
                }
            }
            checkEmptyCar = false
        }

    }

    override fun initListener() {
        super.initListener()
        // Pull-to-refresh reloads only the order record. Its observer then triggers the task and
        // parking queries again.
        binding.srlRefresh.setOnRefreshListener {
            paymentViewModel.orderPayFinish(orderCode)
        }
        binding.txvChargeOrderDetail.setOnSingleClickListener {
            navigateMyOrderDetailActivity(this, orderCode)
        }
        // Mobile-pay orders cannot bind a plate and stop here with a toast. When no plate is bound
        // yet, the button shows the 绑定车牌号 text and the change button is hidden, so the car list is
        // fetched fresh and checked for emptiness. Otherwise the dialog opens from the cached
        // list.
        binding.addPlateNumber.setOnSingleClickListener {
            paymentViewModel.orderPayFinishLiveData.value?.let {
                if (it.data?.ifMobilePay == true) {
                    showToast("您的充电站暂不支持绑定车牌号")
                    return@setOnSingleClickListener
                }
            }
            if (binding.changePlateNumber.visibility == View.GONE
                && binding.addPlateNumber.text == "绑定车牌号") {
                showKProgressHUDDialog("")
                myOrderDetailViewModel.myCarList()
                checkEmptyCar = true
            } else {
                showChoiceMyCar()
            }
        }
        // Changing the plate always refetches the list, so an empty garage leads to AddCarActivity
        // instead of an empty dialog.
        binding.changePlateNumber.setOnSingleClickListener {
            showKProgressHUDDialog("")
            myOrderDetailViewModel.myCarList()
            checkEmptyCar = true
        }
        binding.rlTestResult.setOnSingleClickListener {
            val status = paymentViewModel.orderPayFinishLiveData.value?.data?.testResult
            if (status != 1) {
                showTestResultDialog()
            }
        }
        // Nothing expands when every breakdown row is hidden. Otherwise rlOrder toggles, and the
        // arrow is rotated to 270 degrees when open and 90 degrees when closed.
        binding.rlRealAmount.setOnSingleClickListener {
            if (binding.rlCoupons.visibility == View.GONE
                && binding.rlStationInsidePromotionAmount.visibility == View.GONE
                && binding.rlStationPromotionAmount.visibility == View.GONE
                && binding.rlMemberServicePromotionAmount.visibility == View.GONE
                && binding.rlOverchargePreferentialAmount.visibility == View.GONE
                && binding.rlMeow.visibility == View.GONE
                && binding.rlCustomerPromotionAmount.visibility == View.GONE
                && binding.rlXin.visibility == View.GONE) {
                return@setOnSingleClickListener
            }
            if (binding.rlOrder.visibility == View.GONE) {
                binding.rlOrder.visible()
                binding.imgAmount.rotation = 270f
            } else {
                binding.rlOrder.gone()
                binding.imgAmount.rotation = 90f
            }
        }
        binding.rlChargeEle.setOnSingleClickListener {
            if (binding.rlChargeEleFee.visibility == View.GONE) {
                binding.rlChargeEleFee.visible()
                binding.imgEle.rotation = 270f
            } else {
                binding.rlChargeEleFee.gone()
                binding.imgEle.rotation = 90f
            }
        }
        binding.txvTestReport.setOnSingleClickListener {
            val orderCode = this@PaymentSuccessfulActivity.orderCode
            myOrderDetailViewModel.testReportGet(orderCode)
        }
        binding.txvTitleBack.setOnSingleClickListener {
            finish()
        }
        binding.rlOrderCode.setOnSingleClickListener {
            Utils.copyToClipboard(this, binding.txvOrderCode.text.toString())
            showToast("已复制充电订单号")
        }
        // jumpStatus "1" opens the request URL. Any other value, including "2", opens the check
        // URL, both formatted with the order code.
        binding.btnCheckRequest.setOnSingleClickListener {
            val jumpStatus = paymentViewModel.orderPayFinishLiveData.value?.data?.jumpStatus
            val orderCode = this@PaymentSuccessfulActivity.orderCode
            val url = if (jumpStatus == "1") {
                getString(R.string.label_difference_request_url, orderCode)
            } else {
                getString(R.string.label_difference_check_url, orderCode)
            }
            navigatePaymentPGActivity(
                this,
                url,
                "补缴订单"
            )
        }
        // The branch is chosen by the label written in the order observer. Station category 9, or
        // the immediate-payment label, opens the parking payment order screen, and category 9
        // hides txvPayParking first. The leave-parking label needs a parklotId. Production builds
        // launch the mini program with parkId, and other builds open a web payment page whose
        // deviceId is parklotId and pileCode joined by a dash.
        binding.rlBtnParking.setOnSingleClickListener {
            val txv = binding.textParking.text.toString()
            val status = paymentViewModel
                .orderPayFinishLiveData.value?.data?.stationCategory
            if (txv == "隐藏") {
                return@setOnSingleClickListener
            } else if (txv == getString(R.string.label_leave_parking_immediate_payment) ||
                status == 9) {
                if (status == 9) {
                    binding.txvPayParking.visibility = View.GONE
                } else {
                    binding.txvPayParking.visibility = View.VISIBLE
                }
                paymentViewModel.orderPayFinishLiveData.value?.data?.let { it1 ->
                    navigatePaymentOrderActivity(this, it1, type = BUNDLE_TYPE_PARKING)
                }
            } else if (txv == getString(R.string.label_leave_parking)) {
                val parklotId = paymentViewModel.orderPayFinishLiveData.value?.data?.parklotId
                val pileCode = paymentViewModel.orderPayFinishLiveData.value?.data?.pileCode
                val parkId = paymentViewModel.orderPayFinishLiveData.value?.data?.parkId
                val plateNum = paymentViewModel.orderPayFinishLiveData.value?.data?.plateNumber ?: ""
                if (parklotId.isNullOrEmpty().not()) {
                    if (BuildConfig.IS_PRODUCTION) {
                        payMinWX(parkId ?: "")
                    } else {
                        val url = "${BuildConfig.PRODUCT_PARK_URL}#/payment-mini-program/" +
                                "online-pay?deviceId=${parklotId ?: ""}" +
                                "-${pileCode ?: ""}&token=${BuildConfig.MINI_TOKEN}&userIdNumber=${plateNum}&qrCodeType=2"
                        navigateWeChatPayActivity(this, url,  "d--${parklotId ?: ""}|${pileCode ?: ""}", "停车订单")
                    }
                }
            }
        }
        binding.llActivity.setOnSingleClickListener {
            AppUtils.startActivity(
                myContext = this,
                activityClass = WebViewActivity::class.java,
                key = "URL",
                value = "${BuildConfig.PRODUCT_H5_NEW}activity/brand-hall"
            )
        }
        binding.btnHelp.setOnSingleClickListener {
            helpCenter(this)
        }
        // Plain click listener: it opens occupancy details only in the -1 state, either through
        // occupyDelayTime or through the title text set for that state. A running countdown does
        // nothing.
        binding.includeOccupy.rlParkOccupy.setOnClickListener {
            val data = paymentViewModel.orderPayFinishLiveData.value?.data ?: return@setOnClickListener
            val title = binding.includeOccupy.txvParkingTitle.text.toString()
            if (data.occupyDelayTime == -1 || title == getString(R.string.label_occupy_desc_1)) {
                navigateOccupyDetailActivity(this, data.chargeOrderCode)
            }
        }
        // The green-electricity page URL is the configured base followed directly by the order
        // code.
        binding.llGreen.setOnSingleClickListener {
            val orderCode = this@PaymentSuccessfulActivity.orderCode
            val url = BuildConfig.GREEN_WEB_URL + orderCode
            navigateWeChatPayActivity(this, url, myTitle = "绿电详情")
        }
    }

    /**
     * Registers a WeChat API instance and asks it to open the release build of a mini program at
     * its parking-payment page, passing the given id as parklotId. The activity then finishes, so
     * returning from WeChat does not land back on this screen.
     */
    fun payMinWX(parkId: String) {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "pages/business/parkingPayment/index?parklotId=${parkId}"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
        finish()
    }

    /**
     * A successful test gives the order-detail button a white fill with a gray stroke. Every other
     * state fills and strokes it in yellow.
     */
    private fun changeColor(testSuccess: Boolean) {
        if (testSuccess) {
            binding.txvChargeOrderDetail.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
            binding.txvChargeOrderDetail.delegate.setStrokeColor(ContextCompat.getColor(this, R.color.bg_gray_8))
        } else {
            binding.txvChargeOrderDetail.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.text_yellow_4))
            binding.txvChargeOrderDetail.delegate.setStrokeColor(ContextCompat.getColor(this, R.color.text_yellow_4))
        }
    }

    fun showWaitingTestReportDialog() {
        MaterialDialog(this)
            .title(R.string.dialog_title_tips)
            .message(R.string.dialog_message_waiting_test_report)
            .positiveButton(R.string.dialog_button_close)
            .show()
    }

    private var dialogFragment: CommonDialogFragment? = null
    /**
     * The fail content is wrapped in CommonDialogFragment and shown under a fixed tag. A new
     * fragment is created on each call.
     */
    private fun showTestFailDialog() {
        dialogFragment = CommonDialogFragment(PaymentTestFailDialog())
        dialogFragment?.let {
            it.show(supportFragmentManager, "showTestFailDialog")
        }
    }

    /**
     * Returns early when any coupon dialog is open, or when this kind has already been shown. For
     * example, thisCouponNum 2 with thisCouponAmount 30 gives a platform-coupon message with 2 and
     * 30 inserted. The shown-once flag is set before showing, and showCoupons is cleared only by
     * the OK callback.
     */
    fun showCouponsDialog(ro: ActivityJoinTaskRO?, hasC: Boolean) {
        if (showCoupons == true) {
            return
        }

         if (hasC && showCouponsOne == true) {
            return
        } else if (!hasC && showCouponsTwo == true) {
            return
        }

        if (hasC) {
            showCouponsOne = true
            val couponsNumber = ro?.thisCouponNum
            val value = ro?.thisCouponAmount
            dialog = CouponsSettlementDialog("获得${couponsNumber}张总价值${value}元优惠券")
        } else {
            showCouponsTwo = true
            val couponsNumber = ro?.mkCouponNum
            val value = ro?.mkCouponAmount
            dialog = CouponsSettlementDialog("获得${couponsNumber}张价值${value}元充电喵商城优惠券")
        }
        dialog?.setOnDialogListener(object : CouponsSettlementDialog.OnDialogListener {
            override fun onDialogOK() {
                showCoupons = false
                if (hasC && ro != null && ro.mkCouponNum > 0) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        giveMkCoupons(ro)
                    }
                }
            }

        })
        dialog?.show(supportFragmentManager, "CouponsSettlementDialog")
        showCoupons = true
    }

    /**
     * Any previous result dialog is dismissed first, so repeated taps do not stack dialogs. The
     * message is read from the latest order record.
     */
    fun showTestResultDialog() {
        knowResultDialog?.dismiss()
        knowResultDialog = CommonKnowResultDialog(
            message = paymentViewModel.orderPayFinishLiveData.value?.data?.testResultExplain
        )
        knowResultDialog?.setOnDialogListener(PaymentTestResultDialogListener())
        knowResultDialog?.show(supportFragmentManager, "TestResult")
    }

    /**
     * Null hides the occupancy card and stops any countdown. -1 shows a tappable entry with an
     * arrow and hides the timing rows, leaving any running timer untouched. Any other value
     * restyles the card, stops the old timer and starts a new one from occupyDelayTime, and each
     * tick posts updateOccupyTime on the main thread.
     */
    fun showParkOccupyUI(occupyDelayTime: Int?) {
        if (occupyDelayTime == null) {
            binding.includeOccupy.rlParkOccupy.gone()
            occupyCounter?.stopTimer()
        } else if (occupyDelayTime == -1) {
            binding.includeOccupy.rlParkOccupy.visible()
            binding.includeOccupy.imvParkArrow.visible()
            binding.includeOccupy.txvParkingTitle.text = getString(R.string.label_occupy_desc_1)
            binding.includeOccupy.txvParkLine.gone()
            binding.includeOccupy.txvParkingDesc.gone()
            binding.includeOccupy.txvParkTime.gone()
        } else {
            binding.includeOccupy.rlParkOccupy.visible()
            binding.includeOccupy.txvParkLine.visible()
            binding.includeOccupy.txvParkingDesc.visible()
            binding.includeOccupy.txvParkTime.visible()
            binding.includeOccupy.txvParkingTitle.text = getString(R.string.label_occupy_desc_2)
            binding.includeOccupy.txvParkingTitle.typeface = Typeface.DEFAULT_BOLD
            binding.includeOccupy.txvParkingDesc.text = getString(R.string.label_occupy_desc_3)
            occupyCounter?.stopTimer()
            occupyCounter = TimerUtil(occupyDelayTime, 0) { remainTime, _ ->
                lifecycleScope.launch(Dispatchers.Main) {
                    updateOccupyTime(this@PaymentSuccessfulActivity, remainTime)
                }
            }
            occupyCounter?.startTimer()
        }
    }

    private fun showChargeOver() {
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            title = getString(R.string.dialog_title_warm_tips),
            content = SpannableString(getString(R.string.dialog_please_return_cable)),
            btnOkStr = getString(R.string.i_know))
    }

    /**
     * The dialog is built from the last car-list result, or from an empty list if none has
     * arrived. Dismissing it with a car binds that car to the order through bindCarLiveData.
     */
    fun showChoiceMyCar(){
        choiceCarDialog = ChoiceCarDialog((myOrderDetailViewModel.carListLiveData.value?.data ?: emptyList()).toMutableList())
        choiceCarDialog?.setOnDialogListener(object : ChoiceCarDialog.OnDialogListener{
            override fun onDialogDismiss(myCar: MyCar?) {
                if (myCar != null) {
                    myOrderDetailViewModel.orderBandCar(orderCode, myCar)
                }
            }
        })
        choiceCarDialog?.show(supportFragmentManager, "ChoiceCarDialog")
    }

    /**
     * A returned car id is kept for the next car-list result, which onResume requests, and the
     * stale choice dialog is closed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data?.extras != null && data.extras?.getString("BUNDLE_MY_CAR_ID").isNullOrEmpty().not()) {
            needUpdateCar = data.extras?.getString("BUNDLE_MY_CAR_ID").toString()
            choiceCarDialog?.dismiss()
        }
    }

    /**
     * A bound plate is displayed and the add button is hidden. Changing the plate is blocked when
     * the reduction succeeded ("10000"), when the status is "20001", or when reductionTime is
     * above 3. For example, 4 hides the change button and 3 keeps it.
     */
    private fun updatePlateNumber() {
        val parkRecord = myOrderDetailViewModel.queryParkRecordLiveData.value?.data
        if (plateNumber.isNullOrEmpty().not() && plateNumber != "null"){
            binding.txvPlateNumber.text = plateNumber
            binding.addPlateNumber.gone()
            if (parkRecord?.resultStatus == "10000"
                || parkRecord?.resultStatus == "20001"
                || (parkRecord != null
                    && parkRecord.reductionTime != null
                    && parkRecord.reductionTime!! > 3)) {
                binding.changePlateNumber.gone()
            } else {
                binding.changePlateNumber.visible()
            }
        } else {
            binding.addPlateNumber.visible()
            binding.changePlateNumber.gone()
        }
    }

}
