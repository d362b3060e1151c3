/*
 * Shows the detail of one order, either a charge order or a battery-test order, and lets the user
 * bind a car, open reports, dialogs and follow-up screens from it. Intent extras, or push-click
 * extras, set orderCode, testOrderCode and testFailOrSuccess. onResume then asks
 * MyOrderDetailViewModel for the car list and the order detail, and all results come back through
 * the LiveData observers registered in dataObserver. The order observer fills most of the screen
 * and then triggers the charging-curve and park-record requests, whose observers fill the chart
 * and parking sections. Binding a car chains bind, add-park-record and park-record query
 * responses. zTestUI runs last for test orders and overrides many charge-order views.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyOrderDetailBinding
import com.prilelor.newenergyandroid.databinding.ItemTimeSlotCouponBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.manager.ChargeChartManager
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.model.DualChargeDeviceDTOItem
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderChargePeriod
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.car.ConfirmInformationActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.ParkingOrderDialog
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.TimerUtil
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateTestReportActivity
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Also acts as the chart TabLayout's own listener, so switching tabs redraws the cached curve with
 * the matching chart type.
 */
class MyOrderDetailActivity :
    BaseActivity<ActivityMyOrderDetailBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Injected through the annotation. Every request goes through it, and every result comes back
     * on one of its LiveData fields observed in dataObserver.
     */
    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    /**
     * Assigned in initTabsUI, which onCreate calls. Any setData call before that would throw
     * because the field is lateinit.
     */
    private lateinit var chargeChartManager: ChargeChartManager
    /**
     * Tracks whether the amount breakdown under the actual cost is open. It is flipped after each
     * tap.
     */
    private var isShowAmountDetails = false
    /**
     * Read from BUNDLE_TEST_RESULT and defaults to 0. Any non-zero value switches the title and,
     * in zTestUI, the result-page layout; 1 and 2 pick success or failure handling there.
     */
    private var testFailOrSuccess = 0
    /**
     * Only overwritten with non-empty values from the order or from a bind result, so an earlier
     * plate survives a response without one. updatePlateNumber treats the literal "null" like an
     * empty value.
     */
    private var plateNumber = ""
    /**
     * Kept so that a later car-list response can refresh the open dialog and onActivityResult can
     * dismiss it.
     */
    private var choiceCarDialog: ChoiceCarDialog? = null
    /**
     * When true, the next car-list response dismisses the progress dialog and opens AddCarActivity
     * if the list is empty. It is cleared after that response.
     */
    private var checkEmptyCar = false
    /**
     * Car id returned in an activity result. Once a car-list response contains this id, the order
     * is bound to that car and the field is cleared; until a match is found, the id is kept.
     */
    private var needUpdateCar = ""
    /**
     * Reset to the first gun on every order response that has at least two guns. Its gunCode is
     * sent with the curve request, or an empty string if it is null.
     */
    var gunSelected: DualChargeDeviceDTOItem? = null
    /**
     * Only one countdown runs at a time: the old timer is stopped before a new one is made, and
     * also on destroy.
     */
    private var occupyCounter: TimerUtil? = null
    /**
     * Set when the order code came from a push click. In that case an order with paymentStatus 1
     * or 2 redirects to payment instead of rendering.
     */
    private var jpushFrom = false
    /**
     * An empty string, never unset, when no code arrived. Both codes are lateinit, so reading them
     * before initBefore assigns them throws.
     */
    lateinit var orderCode: String
    /**
     * An empty value means the screen renders a charge order. A non-empty value switches many
     * branches to test-order rendering and makes zTestUI apply.
     */
    lateinit var testOrderCode: String
    /**
     * Dismissed before it is replaced, so repeated taps never stack two result dialogs.
     */
    private var knowResultDialog: CommonKnowResultDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_order_detail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_order_detail
    }

    /**
     * LoadSir wraps this scroll view to show the loading, error and success states driven by the
     * order response.
     */
    override fun initLoadSirView(): ScrollView {
        return binding.svOrderContent
    }

    /**
     * Tabs and the chart manager are built before any observer can draw, and loading stays visible
     * until the first order response. Reading testOrderCode here needs initBefore to have assigned
     * it already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabsUI()
        showLoadSirLoading()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed. Back presses are routed to checkTask.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        if (testOrderCode.isNotEmpty()) {
            if (testFailOrSuccess != 0) {
                // A non-zero test result gives the battery-test title, and zero gives the
                // test-order-detail title. Both are launched in lifecycleScope, so they are
                // cancelled with the activity.
                lifecycleScope.launch { updateToolbarTitle("电池检测") }
            } else {
                lifecycleScope.launch { updateToolbarTitle("检测订单详情") }
            }
        }
    }

    /**
     * Reloading on every resume means data changed on other screens, such as a newly added car or
     * a submitted evaluation, shows up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        myOrderDetailViewModel.myCarList()
        refreshData()
    }

    /**
     * The order result arrives on orderLiveData. An empty testOrderCode is passed through as is.
     */
    fun refreshData() {
        myOrderDetailViewModel.orderDetail(orderCode, testOrderCode)
    }

    private val onBackPress =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkTask()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the occupy countdown so no further ticks are launched for a destroyed activity.
        occupyCounter?.stopTimer()
    }

    /**
     * getIntent is not replaced here, so later reads of intent still see the original one. Without
     * push extras the new order loads on the onResume that follows onNewIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            getMyIntent(intent)
        }
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow takes the same path as the system back press.
        if (item.itemId == android.R.id.home) {
            checkTask()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Missing extras become "" and 0, which guarantees both lateinit codes are assigned. The
     * charge-over flag shows the return-cable dialog once, at creation.
     */
    override fun initBefore() {
        super.initBefore()
        intent?.apply {
            orderCode = getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            testOrderCode = getStringExtra("BUNDLE_TEST_CODE") ?: ""
            testFailOrSuccess = getIntExtra("BUNDLE_TEST_RESULT", 0)
            if (getBooleanExtra("BUNDLE_CHARGE_OVER", false)) {
                showChargeOver()
            }
        }
    }

    /**
     * Re-reads the order code through getMyIntent so push-click extras can override it. The title
     * is set again for test orders.
     */
    override fun initData() {
        super.initData()
        intent?.apply {
            getMyIntent(this)
        }
        if (testOrderCode.isNotEmpty()) {
            lifecycleScope.launch { updateToolbarTitle("电池检测") }
        }
    }

    /**
     * Precedence is the explicit BUNDLE_ORDER_CODE extra first, then the push payload, which
     * overwrites it when present.
     */
    private fun getMyIntent(intent: Intent) {
        if (intent.hasExtra("BUNDLE_ORDER_CODE") &&
            intent.getStringExtra("BUNDLE_ORDER_CODE") != null
        ) {
            orderCode =
                intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        }
        val extras = JPushExtras.handleOpenClick(intent)
        if (!extras.isNullOrEmpty()) {
            // The JSONObject constructor throws JSONException on a malformed payload, and nothing
            // here catches it. optString yields an empty string when orderCode is absent.
            val jsonObject = JSONObject(extras)
            orderCode = jsonObject.optString("orderCode")
            jpushFrom = true
            // Fetches the pushed order at once instead of waiting for the next resume.
            refreshData()
        }
    }

    /**
     * Opens settlement for the same order and finishes this screen, so Back from payment does not
     * return to an unpaid detail page.
     */
    private fun stopChargeToPayment() {
        val intent = Intent(
            this@MyOrderDetailActivity,
            PaymentSettlementActivity::class.java
        )
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        startActivity(intent)
        finish()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Curve data only arrives for charge orders and is drawn for the currently selected tab.
        // An empty list leaves the chart untouched and hides the axis labels.
        myOrderDetailViewModel.chargingCurveLiveData.observe(this) {
            dismissKProgressHUDDialog()
            // selectedTabPosition is -1 when no tab is selected, so it is clamped to 0. A
            // personal-pile order on tab 1 maps to type 4; otherwise the type is index + 1, so tab
            // 0 gives 1 (V/A) and tab 2 gives 3 (kW).
            val position = maxOf(binding.tabOrderTabs.selectedTabPosition, 0)
            val type =
                if (myOrderDetailViewModel.orderLiveData.value?.data?.isPersonalPileProtocol == true &&
                    position == 1
                ) 4 else position + 1
            if (it.isNotEmpty()) {
                chargeChartManager.setData(it, type)
            }
            showChartLab(it, type)
        }
        // A failed response shows the error state and the server message, then stops. Nothing
        // below runs with stale data.
        myOrderDetailViewModel.orderLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isFailure()) {
                showLoadSirError()
                it.message?.let { it1 -> showToast(it1) }
                return@observe
            }
            val data = it.data
            // A null paymentStatus is not in 1..2, so only a push-opened order with status 1 or 2
            // leaves for settlement.
            if (jpushFrom && data?.paymentStatus in 1..2 ) {
                stopChargeToPayment()
                return@observe
            }
            // The content is marked successful before filling. Views not touched below keep
            // whatever state an earlier response left.
            showLoadSirSuccess()
            data?.let {
                // The insurance row is shown only for a positive price. Nothing in this observer
                // hides it again.
                if (data.insurancePrice != null && (data.insurancePrice ?: 0.0) > 0.0) {
                    binding.rlXin.visible()
                    binding.txvInsurancePrice.text = getString(
                        R.string.label_money,
                        Utils.formatMoney5(data.insurancePrice ?: 0.0)
                    )
                }
            }
            // Needs at least two gun entries. The first two names fill the two gun buttons, and
            // the first gun becomes the selection used for the curve request.
            if (data?.dualGuns == 1) {
                val list = data.dualChargeDeviceDTOList
                if (list != null && list.isNotEmpty() && list.size > 1) {
                    gunSelected = list[0]
                    binding.llGun.visible()
                    binding.txvGun1.text = list[0].gunName
                    binding.txvGun2.text = list[1].gunName
                }
            }
            binding.imvDualGuns.visibility = if (data?.dualGuns == 1) View.VISIBLE else View.GONE
            binding.txvOrderNo.text = orderCode
            // Each server time is turned into a timestamp once and then formatted twice, as
            // month/day and as hour:minute.
            val startTime = Timestamp.timeToStamp(data?.chargeStartTime)
            binding.txvStartDate.text = Timestamp.timeStamp2Date(startTime, "MM月dd日")
            binding.txvStartTime.text = Timestamp.timeStamp2Date(startTime, "HH:mm")
            val endTime = Timestamp.timeToStamp(data?.chargeEndTime)
            binding.txvEndDate.text = Timestamp.timeStamp2Date(endTime, "MM月dd日")
            binding.txvEndTime.text = Timestamp.timeStamp2Date(endTime, "HH:mm")
            // Plain concatenation, so a start of 20 and end of 80 reads "SOC:20%-80%". Null values
            // are printed as the text null.
            binding.txvSOc.text = "SOC:" + data?.startSoc + "%-" + data?.endSoc + "%"
            if (data?.customerPriceSettlement == true) {
                binding.txvCustomerPriceSettlement.visible()
            }
            // Test orders show actualAmount, while charge orders show actualCost.
            binding.txvActualCost.text =
                if (testOrderCode.isEmpty()) Utils.formatMoney2(this, data?.actualCost) else Utils.formatMoney2(this, data?.actualAmount)
            // The discount note next to the cost appears only when the total promotion is above
            // zero.
            val totalPromotionAmount = data?.totalPromotionAmount ?: 0.0
            if (totalPromotionAmount > 0.0) {
                binding.txvOrderDiscountAmount.visible()
                binding.txvOrderDiscountAmount.text = "(已优惠${getString(
                    R.string.label_money,
                    Utils.formatMoney5(totalPromotionAmount)
                )})"
            }
            binding.txvOrderAmount.text = Utils.formatMoney2(this, data?.rechargeCost)
            binding.txvOrderAmountDetail.text = data?.chargeActualAmountDetail
            // Bill model 2 hides the amount detail line. fillTimeSlotCoupon also switches its rows
            // from energy to duration for the same model.
            if (data?.billModel == 2) {
                binding.txvOrderAmountDetail.gone()
            }
            // The test fee row appears only when the order includes a test, ifTestFree is 0 and
            // the fee is positive. Otherwise the row is hidden and its text reset to zero.
            if (data?.test == true && data.ifTestFree == 0 && data.testAmount > 0.0) {
                binding.rlTestAmount.visible()
                binding.txvTestAmount.text = Utils.formatMoney2(this, data.testAmount)
            } else {
                binding.rlTestAmount.gone()
                binding.txvTestAmount.text = Utils.formatMoney2(this, 0.0)
            }
            if (data?.testEquityFlag == true) {
                // txvFailReason is also written by both parking observers, so whichever of them
                // runs later decides the final text.
                binding.txvFailReason.text = "检测权益减免"
                data.testEquityDetail?.let {
                    if (it.isNotEmpty()) {
                        binding.txvBTestDetail.visible()
                        binding.txvBTestDetail.text = data.testEquityDetail
                    }
                }
            }
            // Payment method 9 relabels this row as an authorized amount. The same value also
            // hides the advance and return rows further down.
            binding.txvAdvanceAmountTitle.text =
                if (data?.paymentMethod == 9) {
                    getString(R.string.label_authorized_amount_lab)
                } else {
                    getString(R.string.label_advance_amount_lab)
                }
            binding.txvPaymentMethod.text = data?.payMethodName
            // This promotion row and its description exist only for charge orders. Test orders get
            // their own promotion row in zTestUI.
            val promotionAmount = data?.promotionAmount ?: 0.0
            if (testOrderCode.isEmpty() && promotionAmount > 0.0) {
                binding.rlPromotionAmount.visible()
                binding.txvPromotionAmountDesc.visible()
                binding.txvPromotionAmount.text =
                    "-" + Utils.formatMoney2(this, promotionAmount)
                binding.txvPromotionAmountDesc.text = data?.promotionAmountDetail.toString()
            } else {
                binding.txvPromotionAmountDesc.gone()
                binding.rlPromotionAmount.gone()
            }

            // Each of these four discount rows is shown only when its amount is above zero and
            // carries a leading minus sign. A zero amount leaves the row's visibility as it was.
            val stationInsidePromotionAmount = data?.stationInsidePromotionAmount ?: 0.0
            val memberServicePromotionAmount = data?.memberServicePromotionAmount ?: 0.0
            val stationPromotionAmount = data?.stationPromotionAmount ?: 0.0
            val overchargePreferentialAmount = data?.overchargePreferentialAmount ?: 0.0

            if (stationInsidePromotionAmount > 0.0) {
                binding.rlStationInsidePromotionAmount.visible()
                binding.txvStationInsidePromotionAmount.text =
                    "-" + Utils.formatMoney2(this, stationInsidePromotionAmount)
            }
            if (stationPromotionAmount > 0.0) {
                binding.rlStationPromotionAmount.visible()
                binding.txvStationPromotionAmount.text =
                    "-" + Utils.formatMoney2(this, stationPromotionAmount)
            }
            if (memberServicePromotionAmount > 0.0) {
                binding.rlMemberPromotionAmount.visible()
                binding.txvMemberPromotionAmount.text =
                    "-" + Utils.formatMoney2(this, memberServicePromotionAmount)
            }
            if (overchargePreferentialAmount > 0.0) {
                binding.rlOverchargePreferentialAmount.visible()
                binding.txvOverchargePreferentialAmount.text =
                    "-" + Utils.formatMoney2(this, overchargePreferentialAmount)
            }

            // Shown with its description only for a positive amount. The description comes from
            // toString, so a null detail prints as null.
            val customerPromotionAmount = data?.customerPromotionAmount ?: 0.0
            if (customerPromotionAmount > 0.0) {
                binding.rlCustomerPromotionAmount.visible()
                binding.txvCustomerPromotionAmountDesc.visible()
                binding.txvCustomerPromotionAmount.text =
                    "-" + Utils.formatMoney2(this, customerPromotionAmount)
                binding.txvCustomerPromotionAmountDesc.text = data?.customerPromotionAmountDetail.toString()
            }
            val mdDeductionAmount = data?.mdDeductionAmount ?: 0.0
            if (mdDeductionAmount > 0.0) {
                binding.rlMeowDeductionAmount.visible()
                binding.txvMeowDeductionAmount.text = "-" +Utils.formatMoney2(this, mdDeductionAmount)
            }
            // Per-period breakdown. A null or empty list hides the whole block.
            fillTimeSlotCoupon(data?.orderChargePeriodDetailDTOList, data?.billModel)
            binding.txvAdvanceAmount.text = Utils.formatMoney2(this, data?.advanceAmount)
            binding.txvReturnAmount.text = Utils.formatMoney2(this, data?.remainingAmount)
            // The refund row and tip appear only for mobile payment when something remains to
            // return and the method is not 9. For example, remainingAmount 0.0 hides them.
            if (data?.ifMobilePay == true) {
                if (data.remainingAmount == 0.0 || data.paymentMethod == 9) {
                    binding.txvReturnAmountTip.gone()
                    binding.rlReturnAmount.gone()
                } else {
                    binding.txvReturnAmountTip.visible()
                    binding.rlReturnAmount.visible()
                }
            } else {
                binding.txvReturnAmountTip.gone()
                binding.rlReturnAmount.gone()
            }
            // The advance row is hidden for credit-score orders (flag "1") or payment method 9,
            // and shown otherwise.
            if ((data?.creditScoreFlag == "1") ||
                (data?.paymentMethod == 9)
            ) {
                binding.rlAdvanceAmount.gone()
            } else {
                binding.rlAdvanceAmount.visible()
            }
            Glide.with(this).load(data?.payIconPath).into(binding.imvPaymentMethod)
            // Keeps any earlier plate when this order has none. updatePlateNumber later reads the
            // value.
            if (!data?.plateNumber.isNullOrEmpty()) {
                plateNumber = data?.plateNumber.toString()
            }
            data?.let {
                // Skipped only when this is a test order whose testStatus is 4 and testResult is
                // 5. A station id is also required for the request.
                if (testOrderCode.isEmpty() || data.testStatus != 4 || data.testResult != 5) {
                    data.stationId?.let { stationId ->
                        myOrderDetailViewModel.getParkRecordByOrderCode(
                            stationId, orderCode,
                        )
                    }
                }
            }
            // The parking fee row is shown only for orders with parking, and a null fee displays
            // as zero.
            if (data?.park == true) {
                binding.rlParkingAmount.visible()
                binding.txvParkingAmount.text = Utils.formatMoney2(this, data.parkAmount ?: 0.0)
            } else {
                binding.rlParkingAmount.gone()
            }
            binding.txvStationName.text = data?.stationName
            binding.txvTerminalCode.text = data?.terminalCode
            // A null charge mode shows "-". Any other value goes through Utils.chargeMethod.
            if (data?.chargeMode == null) {
                binding.txvChargeMode.text = "-"
            } else {
                binding.txvChargeMode.text = Utils.chargeMethod(data.chargeMode)
            }
            // Only the formatted number, sequence.length characters long, is enlarged 1.5 times
            // and made bold. The appended unit keeps normal styling.
            val sequence = getString(R.string.label_electricity_format, data?.electric)
            val spannableBuilder =
                SpannableStringBuilder(sequence + getString(R.string.label_unit_degree))
            spannableBuilder.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                sequence.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) // 设置字体大小
            // 设置字体加粗
            spannableBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                sequence.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.txvElectric.text = spannableBuilder
            binding.txvUseTime.text = data?.rechargeTime
            // When there is no stop reason, both the title and the value are hidden, so no empty
            // label remains.
            if (!data?.finishCause.isNullOrEmpty()) {
                binding.txvStopChargeReason.text = data?.finishCause
            } else {
                binding.txvStopChargeReasonTitle.gone()
                binding.txvStopChargeReason.gone()
            }
            // Personal-pile orders hide SOC and relabel the second chart tab. This matches the
            // type-4 temperature mapping used for tab 1. Nothing changes if that tab has no custom
            // view with txvTabItem.
            if (data?.isPersonalPileProtocol == true) {
                binding.txvSOc.gone()
                val tab = binding.tabOrderTabs.getTabAt(1)
                val view = tab?.customView?.findViewById<TextView>(R.id.txvTabItem)
                view?.text = "温度"
            }
            // These flags collect which bottom buttons exist. updateBottomButtonStyle then picks
            // which one is highlighted.
            var hasCarReport = false
            var hasEvaluate = false
            var hasContinueCharge = false
            if (data?.evaluation == true) {
                binding.txvEvaluate.visibility = View.GONE
                hasEvaluate = false
            } else {
                binding.txvEvaluate.visibility = View.VISIBLE
                hasEvaluate = true
            }
            // A charge order with status 3 hides the chart and drops the evaluate flag, but leaves
            // the evaluate button's visibility as set above.
            if (testOrderCode.isEmpty() && data?.status == 3) {
                binding.llChartLayout.gone()
                hasEvaluate = false
            }
            // For test orders, evaluation depends only on testStatus 3 and evaluationFlag not
            // being "1". Any other status hides the button.
            if (testOrderCode.isNotEmpty()) {
                if (data?.testStatus == 3) {
                    if (data.evaluationFlag == "1") {
                        binding.txvEvaluate.visibility = View.GONE
                        hasEvaluate = false
                    } else {
                        binding.txvEvaluate.visibility = View.VISIBLE
                        hasEvaluate = true
                    }
                } else {
                    binding.txvEvaluate.visibility = View.GONE
                    hasEvaluate = false
                }
            }

            // Maps testResult to a status label: 0 in progress, 3 or 4 pending, 1 success, 2
            // failure. Other values leave the previous text. The car report button appears only
            // for charge orders whose test succeeded.
            if (data?.test == true) {
                binding.llTestResult.visible()
                binding.txvTestName.text = data.testPlanName
                when (data.testResult) {
                    0 -> {
                        binding.txvTestResult.text = "检测中"
                        binding.txvTestResultTip.gone()
                    }

                    3, 4 -> {
                        binding.txvTestResult.text = "待生成"
                        binding.txvTestResult.setTextColorEx(R.color.text_yellow_9)
                        binding.txvTestResultTip.visible()
                    }

                    1 -> {
                        binding.txvTestResult.text = "成功"
                        binding.txvTestResult.setTextColorEx(R.color.text_pile_fast)
                        if (testOrderCode.isEmpty()) {
                            binding.txvCarReport.visible()
                        }
                        binding.txvTestResultTip.gone()
                        hasCarReport = true
                    }

                    2 -> {
                        binding.txvTestResult.text = "失败"
                        var failStr = ""
                        // The failure note stays visible even when empty, with the "说明：" prefix
                        // added only when the server sent a cause.
                        if (!data.testFailCause.isNullOrEmpty()) {
                            // 仅接口返回了才展示失败原因
                            failStr = "说明：${data.testFailCause}"
                        }
                        binding.txvTestFailIntro.text = failStr
                        binding.txvTestFailIntro.visible()
                        binding.txvTestResult.setTextColorEx(R.color.text_red_2)
                        binding.txvTestResultTip.gone()
                    }
                }
                // The help icon, which opens the result explanation dialog, is shown only when an
                // explanation exists.
                if (!data.testResultExplain.isNullOrEmpty()) {
                    binding.imgHelp.visible()
                } else {
                    binding.imgHelp.gone()
                }
            }

            // Continue-charge is shown only for value 1. It never hides the button here.
            if (data?.isContinueCharge == 1) {
                binding.txvContinueCharge.visible()
                hasContinueCharge = true
            }
            updateBottomButtonStyle(hasCarReport, hasEvaluate, hasContinueCharge)
            // jumpStatus 1 and 2 each show the report image with a different icon. Other values
            // leave it as it was.
            if (data?.jumpStatus == 1) {
                binding.imvLawReport.visible()
                binding.imvLawReport.setBackgroundResource(R.mipmap.ic_law_request)
            } else if (data?.jumpStatus == 2) {
                binding.imvLawReport.visible()
                binding.imvLawReport.setBackgroundResource(R.mipmap.ic_law_check)
            }
            val smPromotionAmount = data?.smPromotionAmount ?: 0.0
            if (smPromotionAmount > 0.0) {
                binding.rlStationVip.visible()
                binding.txvStationVip.text = "-" + Utils.formatMoney2(this, smPromotionAmount)
            } else {
                binding.rlStationVip.gone()
            }
            // Drives the occupy banner and countdown from the delay value, where null and -1 are
            // special cases.
            showParkOccupyUI(data?.occupyDelayTime)
            // The curve is fetched only for charge orders, using the selected gun's code or an
            // empty code for single-gun orders.
            if (testOrderCode.isEmpty()) {
                val gunCode = gunSelected?.gunCode ?: ""
                myOrderDetailViewModel.chargingCurveDetail(orderCode, gunCode)
            }
            // A null serviceType also counts as not 1 here. A null station id is sent as an empty
            // string.
            if (data?.serviceType != 1) {
                if (
                    testOrderCode.isEmpty() ||
                    (
                        data?.testStatus != 4 ||
                            data.testResult != 5
                        )
                ) {
                    myOrderDetailViewModel.getParkRecordByOrderCode(
                        data?.stationId ?: "", orderCode,
                    )
                }
            }

            // Runs last so its test-order overrides win over everything set above.
            zTestUI(data)
        }
        // A missing result or status "-10000" hides the parking section. "10000" means success.
        // "-1" shows a fixed no-linked-car reason, and any other status shows the server message.
        // The plate row is refreshed in every case.
        myOrderDetailViewModel.queryParkRecordLiveData.observe(this) {
            if (it.data != null && it.data?.resultStatus != "-10000") {
                binding.llParking.visible()
                if (it.data?.resultStatus == "10000") {
                    binding.txvBreaksResult.text =
                        getString(R.string.label_reduction_success)
                    binding.txvBreaksResult.setTextColor(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.text_green_14
                        )
                    )
                    binding.rlParkFail.gone()
                } else {
                    binding.txvBreaksResult.text =
                        getString(R.string.label_reduction_fail)
                    binding.txvBreaksResult.setTextColor(
                        ContextCompat.getColor(
                            CustomApplication.inst,
                            R.color.text_red_11
                        )
                    )
                    binding.rlParkFail.visible()
                    binding.txvFailReason.text =
                        if (it.data?.resultStatus ==
                            "-1"
                        ) {
                            "未关联车辆"
                        } else {
                            it.data?.resultMsg
                        }
                }
            } else {
                binding.llParking.gone()
            }
            updatePlateNumber()
        }
        // After a successful bind, the returned plate is kept and a park record is added. Its
        // result arrives on addParkRecordLiveData.
        myOrderDetailViewModel.bindCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                if (!it.data?.plateNumber.isNullOrEmpty()) {
                    plateNumber = it.data?.plateNumber.toString()
                }
                myOrderDetailViewModel
                    .addParkRecord(orderCode)
            } else {
                showToast("绑定爱车失败")
            }
        }
        // On success the progress dialog stays up until the refreshed order response dismisses it.
        // On failure it is dismissed here.
        myOrderDetailViewModel.bindCarActionLiveData.observe(this) {
            if (it.isSuccess()) {
                showToast(R.string.toast_ble_success)
                refreshData()
            } else {
                dismissKProgressHUDDialog()
                showToast("绑定爱车失败")
            }
        }
        // Renders the same success or failure states as the query observer. It then re-queries the
        // park record, which leads back through queryParkRecordLiveData and updatePlateNumber.
        myOrderDetailViewModel.addParkRecordLiveData.observe(this) {
            if (it?.data?.resultStatus == "10000") {
                binding.txvBreaksResult.text =
                    getString(R.string.label_reduction_success)
                binding.txvBreaksResult.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_green_14
                    )
                )
                binding.rlParkFail.gone()
            } else {
                binding.txvBreaksResult.text =
                    getString(R.string.label_reduction_fail)
                binding.txvBreaksResult.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_red_11
                    )
                )
                binding.rlParkFail.visible()
                binding.txvFailReason.text =
                    if (it?.data?.resultStatus ==
                        "-1"
                    ) {
                        "未关联车辆"
                    } else {
                        it?.data?.resultMsg
                    }
            }
            it?.data?.stationId?.let { it1 ->
                orderCode?.let { it2 ->
                    myOrderDetailViewModel.getParkRecordByOrderCode(
                        it1,
                        it2,
                    )
                }
            }
        }

        // The list is handed to an open choice dialog first. The checkEmptyCar path sends users
        // without cars to AddCarActivity. A pending needUpdateCar id binds the matching car once;
        // that early return skips the checkEmptyCar reset at the end.
        myOrderDetailViewModel.carListLiveData.observe(this) {
            if (checkEmptyCar) {
                dismissKProgressHUDDialog()
            }
            if (it.isSuccess()) {
                val list = it.data?.toMutableList()
                if (list != null) {
                    choiceCarDialog?.updateCarList(list)
                }
                if (checkEmptyCar) {
                    if (list == null || list.isEmpty()) {
                        startActivity(Intent(this, AddCarActivity::class.java))
                        checkEmptyCar = false
                        return@observe
                    }
                }
                if (needUpdateCar.isNotEmpty() && list != null) {
                    for (car in list) {
                        if (car.id == needUpdateCar) {
                            needUpdateCar = ""
                            myOrderDetailViewModel.orderBandCar(orderCode, car)
                            return@observe
                        }
                    }
                }
            }
            checkEmptyCar = false
        }

        // A report with a non-empty type opens the report screen for its order code. Otherwise the
        // whole response is serialized with Gson and passed to ConfirmInformationActivity.
        myOrderDetailViewModel.testReportGetLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                if (!it.data?.type.isNullOrEmpty()) {
                    it.data?.orderCode?.let { it1 -> navigateTestReportActivity(this, it1) }
                } else {
                    val intent = Intent(this, ConfirmInformationActivity::class.java)
                    val carData = Gson().toJson(it.data)
                    intent.putExtra("BUNDLE_CAR_DATA", carData)
                    startActivity(intent)
                }
            } else {
                it.message?.let { it1 -> showToast(it1) }
            }
        }

        // Cars added or edited elsewhere arrive through this event. Both id and plate must be
        // non-empty before the order is bound to the car, with a progress dialog shown meanwhile.
        LiveEventBus.get("EVENT_CAR_UPDATE", AddCarRO::class.java)
            .observe(this) {
                if (!it.id.isNullOrEmpty() && !it.plateNumber.isNullOrEmpty()) {
                    showKProgressHUDDialog("")
                    myOrderDetailViewModel.orderBandCar(
                        orderCode,
                        MyCar(
                            it.id ?: "",
                            it.plateNumber ?: ""
                        )
                    )
                }
            }
    }

    /**
     * Every clickable view is wrapped in SingleClickListener with this activity. Only the
     * actual-cost toggle uses a plain lambda.
     */
    override fun initListener() {
        super.initListener()
        binding.titleXin.setOnClickListener(SingleClickListener(binding.titleXin, this))
        binding.btnInsurance.setOnClickListener(SingleClickListener(binding.btnInsurance, this))
        binding.addPlateNumber.setOnClickListener(SingleClickListener(binding.addPlateNumber, this))
        binding.changePlateNumber.setOnClickListener(
            SingleClickListener(
                binding.changePlateNumber,
                this
            )
        )
        // Toggles the breakdown panel and points the arrow at the next action: up while open, down
        // while closed.
        binding.txvActualCost.setOnClickListener {
            if (isShowAmountDetails) {
                binding.llAmountDetails.gone()
                binding.txvActualCost.toDrawableRight(R.drawable.arrow_down)
            } else {
                binding.llAmountDetails.visible()
                binding.txvActualCost.toDrawableRight(R.drawable.arrow_up)
            }
            isShowAmountDetails = !isShowAmountDetails
        }
        binding.txvCarReport.setOnClickListener(SingleClickListener(binding.txvCarReport, this))
        binding.txvCheckTest.setOnClickListener(SingleClickListener(binding.txvCheckTest, this))
        binding.txvContinueCharge.setOnClickListener(
            SingleClickListener(binding.txvContinueCharge, this)
        )
        binding.txvEvaluate.setOnClickListener(SingleClickListener(binding.txvEvaluate, this))
        binding.btnCopy.setOnClickListener(SingleClickListener(binding.btnCopy, this))
        binding.txvStationName.setOnClickListener(SingleClickListener(binding.txvStationName, this))
        binding.imvLawReport.setOnClickListener(SingleClickListener(binding.imvLawReport, this))
        binding.rlParkingAmount.setOnClickListener(
            SingleClickListener(
                binding.rlParkingAmount,
                this
            )
        )
        binding.btnHelp.setOnClickListener(SingleClickListener(binding.btnHelp, this))
        binding.includeOccupy.rlParkOccupy.setOnClickListener(
            SingleClickListener(
                binding.includeOccupy.rlParkOccupy,
                this
            )
        )
        binding.txvGun1.setOnClickListener(SingleClickListener(binding.txvGun1, this))
        binding.txvGun2.setOnClickListener(SingleClickListener(binding.txvGun2, this))
        binding.rlOrderCode.setOnClickListener(SingleClickListener(binding.rlOrderCode, this))
    }

    /**
     * Redraws the cached curve with the same type mapping as the curve observer, so the
     * personal-pile tab 1 uses type 4. Nothing is drawn until both order and curve have loaded.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val data = myOrderDetailViewModel.orderLiveData.value?.data
        val chargingCurveList = myOrderDetailViewModel.chargingCurveLiveData.value
        if (chargingCurveList != null && data != null) {
            if (data.isPersonalPileProtocol && tab?.position == 1) {
                chargeChartManager.setData(chargingCurveList, 4)
                showChartLab(chargingCurveList, 4)
            } else {
                chargeChartManager.setData(chargingCurveList, (tab?.position ?: 0) + 1)
                showChartLab(chargingCurveList, (tab?.position ?: 0) + 1)
            }
        }
        // With no curve data, the axis labels are hidden even when the order itself is missing.
        if (chargingCurveList == null || chargingCurveList.isEmpty()) {
            binding.mpLeftLab.gone()
            binding.mpRightLab.gone()
        }
    }

    /**
     * No action is needed when a tab loses selection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting the current tab does not redraw the chart.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    // 更新底部按钮样式
    // hasCarReport: 是否有车辆质量报告按钮
    // hasEvaluate: 是否有评价按钮
    // hasContinueCharge: 是否有继续充电按钮
    private fun updateBottomButtonStyle(hasCarReport: Boolean, hasEvaluate: Boolean, hasContinueCharge: Boolean) {
        // Priority is car report, then evaluate, then continue charge. The highest existing button
        // gets the yellow gradient, and only lower ones are set to white. With none of them, the
        // whole bar is hidden. Button visibility itself is decided elsewhere.
        if (hasCarReport) {
            binding.llBottomLayout.visible()
            updateBottomButtonYellowStyle(binding.txvCarReport)
            updateBottomButtonWhiteStyle(binding.txvEvaluate)
            updateBottomButtonWhiteStyle(binding.txvContinueCharge)
        } else if (hasEvaluate) {
            binding.llBottomLayout.visible()
            updateBottomButtonYellowStyle(binding.txvEvaluate)
            updateBottomButtonWhiteStyle(binding.txvContinueCharge)
        } else if (hasContinueCharge) {
            binding.llBottomLayout.visible()
            updateBottomButtonYellowStyle(binding.txvContinueCharge)
        } else {
            binding.llBottomLayout.gone()
        }
    }

    /**
     * Three-stop left-to-right gradient with the stroke removed, so no outline from an earlier
     * white style remains.
     */
    private fun updateBottomButtonYellowStyle(textView: RoundTextView) {
        val builder = textView.delegate
        builder.setGradientDrawable(
            ContextCompat.getColor(this, R.color.btnStartColor),
            ContextCompat.getColor(this, R.color.btnMiddleColor),
            ContextCompat.getColor(this, R.color.btnEndColor),
            "LEFT_RIGHT"
        )
        builder.setStrokeWidth(0f)
    }

    /**
     * A thin gray outline on a flat white fill, built as a gradient whose three stops are all
     * white.
     */
    private fun updateBottomButtonWhiteStyle(textView: RoundTextView) {
        val builder = textView.delegate
        // 设置描边
        builder.setStrokeWidth(0.5f)
        builder.setStrokeColor(ContextCompat.getColor(this, R.color.text_gray_2))
        builder.setGradientDrawable(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.white),
            "LEFT_RIGHT"
        )
    }

    /**
     * A null delay hides the banner and stops any countdown. A delay of -1 shows a title-only
     * banner with its arrow. Any other value shows the full banner and restarts the countdown from
     * that value, with each tick posted to the main thread through lifecycleScope.
     */
    fun showParkOccupyUI(occupyDelayTime: Int?) {
        if (occupyDelayTime == null) {
            binding.includeOccupy.rlParkOccupy.gone()
            occupyCounter?.stopTimer()
        } else if (occupyDelayTime == -1) {
            occupyCounter?.stopTimer()
            binding.includeOccupy.rlParkOccupy.visible()
            binding.includeOccupy.imvParkArrow.visible()
            binding.includeOccupy.txvParkingTitle.text =
                getString(R.string.label_occupy_desc_1)
            binding.includeOccupy.txvParkLine.gone()
            binding.includeOccupy.txvParkingDesc.gone()
            binding.includeOccupy.txvParkTime.gone()
        } else {
            binding.includeOccupy.rlParkOccupy.visible()
            binding.includeOccupy.txvParkLine.visible()
            binding.includeOccupy.txvParkingDesc.visible()
            binding.includeOccupy.txvParkTime.visible()
            binding.includeOccupy.txvParkingTitle.text =
                getString(R.string.label_occupy_desc_2)
            binding.includeOccupy.txvParkingTitle.typeface = Typeface.DEFAULT_BOLD
            binding.includeOccupy.txvParkingDesc.text =
                getString(R.string.label_occupy_desc_3)
            occupyCounter?.stopTimer()
            occupyCounter =
                TimerUtil(occupyDelayTime, 0) { time, _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        occupyTick(this@MyOrderDetailActivity, time)
                    }
                }
            occupyCounter?.startTimer()
        }
    }

    /**
     * Built from the last loaded car list, or an empty one. Closing it with a car binds that car
     * to the order; closing without one changes nothing.
     */
    fun showChoiceMyCar() {
        choiceCarDialog =
            ChoiceCarDialog(
                myOrderDetailViewModel.carListLiveData.value?.data?.toMutableList() ?: mutableListOf()
            )
        choiceCarDialog?.setOnDialogListener(object : ChoiceCarDialog.OnDialogListener {
            override fun onDialogDismiss(car: MyCar?) {
                car?.let {
                    myOrderDetailViewModel.orderBandCar(orderCode, it)
                }
            }
        })
        choiceCarDialog?.show(supportFragmentManager, "ChoiceCarDialog")
    }

    /**
     * A returned car id is only stored and the chooser dismissed. The actual bind happens when
     * onResume's car-list reload finds that id, since onActivityResult runs before onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || data.extras == null) return
        if (!data.extras?.getString("BUNDLE_MY_CAR_ID").isNullOrEmpty()) {
            needUpdateCar =
                data.extras?.getString("BUNDLE_MY_CAR_ID").toString()
            choiceCarDialog?.dismiss()
        }
    }

    /**
     * Tab order defines the chart type: index 0 voltage/current, 1 SOC/temperature, 2 power, each
     * read as index + 1. The chart manager is created here, before any data arrives.
     */
    private fun initTabsUI() {
        binding.tabOrderTabs.addTab(
            binding.tabOrderTabs.newTab().setText(R.string.label_charge_tab_voltage_current)
        )
        binding.tabOrderTabs.addTab(
            binding.tabOrderTabs.newTab().setText(R.string.label_charge_tab_soc_temp)
        )
        binding.tabOrderTabs.addTab(
            binding.tabOrderTabs.newTab().setText(R.string.label_charge_tab_power)
        )
        binding.tabOrderTabs.addOnTabSelectedListener(this)
        TabLayoutHelper.Builder(binding.tabOrderTabs).setIndicatorColor(
            ContextCompat.getColor(
                this,
                R.color.text_yellow_4
            )
        ).setIndicatorHeight(4)
            .setIndicatorWith(120).setNormalTextSize(14f).setSelectedBold(true)
            .setSelectedTextSize(16f).setNormalTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black_1
                )
            )
            .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_black_4))
            .build()
        chargeChartManager = ChargeChartManager(binding.mpLineChart)
        chargeChartManager.initChartUI()
    }

    fun showWaitingTestReportDialog() {
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_waiting_test_report)
            positiveButton(R.string.dialog_button_close)
        }
    }

    /**
     * Shows nothing when the order or its parking fee info is missing, because the null from let
     * is skipped by the safe call.
     */
    fun showParkingOrderDialog() {
        if (myOrderDetailViewModel.orderLiveData.value != null) {
            myOrderDetailViewModel.orderLiveData.value?.data?.parkLotFeeInfoResDto?.let {
                ParkingOrderDialog(it)
            }.run {
                this?.show(
                    supportFragmentManager,
                    "ParkingOrderDialog"
                )
            }
        }
    }

    /**
     * The message is the server's result explanation, and may be null when the order has not
     * loaded.
     */
    fun showTestResultDialog() {
        knowResultDialog?.dismiss()
        knowResultDialog = CommonKnowResultDialog(
            message = myOrderDetailViewModel.orderLiveData.value?.data?.testResultExplain
        )
        knowResultDialog?.setOnDialogListener(MyOrderDetailTestResultDialogListener())
        knowResultDialog?.show(supportFragmentManager, "TestResult")
    }

    /**
     * A single-button notice asking the user to return the cable. It is triggered from initBefore
     * by the charge-over extra.
     */
    private fun showChargeOver() {
        var title = getString(R.string.dialog_title_warm_tips)
        var message = SpannableString(getString(R.string.dialog_please_return_cable))
        var rightButton = getString(R.string.i_know)
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            title,
            message,
            rightButton,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true
        )
    }

    /**
     * Type 1 labels volts and amps, 2 degrees and percent, 3 kW on both axes, and 4 degrees on
     * both axes. An unknown type shows the labels but keeps their old text.
     */
    private fun showChartLab(chargingCurveList: List<ChargingCurveItem>, type: Int) {
        if (chargingCurveList.isNotEmpty()) {
            binding.mpLeftLab.visible()
            binding.mpRightLab.visible()
            when (type) {
                1 -> {
                    binding.mpLeftLab.text = "(V)"
                    binding.mpRightLab.text = "(A)"
                }

                2 -> {
                    binding.mpLeftLab.text = "(°C)"
                    binding.mpRightLab.text = "(%)"
                }

                3 -> {
                    binding.mpLeftLab.text = "(kW)"
                    binding.mpRightLab.text = "(kW)"
                }

                4 -> {
                    binding.mpLeftLab.text = "(°C)"
                    binding.mpRightLab.text = "(°C)"
                }
            }
        } else {
            binding.mpLeftLab.gone()
            binding.mpRightLab.gone()
        }
    }

    /**
     * Rebuilds all period rows on every call, so repeated refreshes do not duplicate them. The
     * local binding shadows the activity's, which is why the container is reached through
     * this.binding.
     */
    private fun fillTimeSlotCoupon(
        chargePeriodList: List<OrderChargePeriod>?,
        billModel: Int?
    ) {
        if (chargePeriodList == null || chargePeriodList.isEmpty()) {
            binding.llTimeSlotCoupon.gone()
            return
        }
        binding.txvChargePeriodTag.visible()
        binding.llTimeSlotCoupon.removeAllViews()
        for (period in chargePeriodList) {
            val binding = ItemTimeSlotCouponBinding.inflate(LayoutInflater.from(this))
            // Takes characters 11 to 15, which is the HH:mm part of a "yyyy-MM-dd HH:mm:ss"
            // string. Shorter strings throw StringIndexOutOfBoundsException.
            binding.txvTime.text =
                period.startTime.substring(11, 16) + " - " + period.endTime.substring(11, 16)
            binding.txvElectric.text = getString(
                R.string.label_money_format_4,
                period.electric
            ) + "度"
            binding.txvAmount.text =
                getString(R.string.label_money_format_2, period.actualElectricAmount)
            binding.txvServiceAmount.text =
                getString(R.string.label_money_format_2, period.actualServiceAmount)
            binding.txvPromotionAmount.text =
                "-" + getString(R.string.label_money_format_2, period.promotionAmount)
            // Bill model 2 replaces energy with duration, hides the electricity amount and
            // relabels the service column as the amount.
            if (billModel == 2) {
                binding.labElectric.text = "时长"
                binding.txvElectric.text = period.durationStr
                binding.labAmount.gone()
                binding.txvAmount.gone()
                binding.labServiceAmount.text = "金额"
            }
            this.binding.llTimeSlotCoupon.addView(binding.root)
        }
        this.binding.llTimeSlotCoupon.visible()
    }

    /**
     * The change-plate button is hidden once the reduction succeeded ("10000"), for status
     * "20001", or when reductionTime is above 3. For example, 4 hides it and 3 keeps it. Without a
     * plate, only the add button shows.
     */
    private fun updatePlateNumber() {
        val data = myOrderDetailViewModel.queryParkRecordLiveData.value?.data
        if (plateNumber.isNotEmpty() && plateNumber != "null") {
            binding.txvPlateNumber.text = plateNumber
            binding.addPlateNumber.gone()
            if (data?.resultStatus == "10000" ||
                data?.resultStatus == "20001" ||
                (data != null && data.reductionTime != null && data.reductionTime!! > 3)
            ) {
                binding.changePlateNumber.gone()
            } else {
                binding.changePlateNumber.visible()
            }
        } else {
            binding.addPlateNumber.visible()
            binding.changePlateNumber.gone()
        }
    }

    /**
     * Does nothing for charge orders. For test orders it shows order info, labels testResult 1 as
     * success, 5 as cancelled and anything else as failure, and colors the label to match.
     */
    private fun zTestUI(data: OrderDataRsp?) {
        if (testOrderCode.isEmpty()) return
        binding.txvChargeMode.gone()
        if (!data?.pileCode.isNullOrEmpty()) {
            binding.txvTerminalCode.text = data?.pileCode.toString()
        }
        binding.rlOrderInfo.visible()
        binding.txvOrderCode.text = data?.mainOrderCode
        binding.txvCreateTime.text = data?.createTime
        binding.txvTestingTime.text = "${data?.testTime}分钟"
        binding.txvCloseCause.text = data?.testSuggest
        binding.txvTestResultLab.text =
            if (data?.testResult == 1) {
                "成功"
            } else if (data?.testResult == 5) {
                "已取消"
            } else {
                "失败"
            }
        binding.txvTestResultLab.setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                if (data?.testResult == 1) {
                    R.color.text_green_8
                } else if (data?.testResult == 5) {
                    R.color.text_gray_2
                } else {
                    R.color.text_red_11
                }
            )
        )

        // Hides charge-only amount rows and shows the test fee row with the original amount.
        binding.txvOrderAmountDetail.gone()
        binding.rlChargeAmount.gone()
        binding.txvBTestDetail.gone()
        binding.rlTestAmount.visible()
        binding.txvTestAmount.text = Utils.formatMoney2(this, data?.originalAmount)

        // The same promotionAmount feeds both the discount note beside the cost and the separate
        // promotion row below.
        var totalPromotionAmount = data?.promotionAmount ?: 0.0
        if (totalPromotionAmount > 0.0) {
            binding.txvOrderDiscountAmount.visible()
            binding.txvOrderDiscountAmount.text = "(已优惠${getString(
                R.string.label_money,
                Utils.formatMoney5(totalPromotionAmount)
            )})"
        }

        var promotionAmount = data?.promotionAmount ?: 0.0
        if (promotionAmount > 0) {
            // promotionType 1 is labelled as a coupon deduction. Any other type gets the
            // enterprise-equity title.
            binding.txvTestPromotionTitle.text =
                if (data?.promotionType == 1) {
                    "优惠券抵扣"
                } else {
                    "企业权益"
                }
            binding.rlTestPromotionAmount.visible()
            binding.txvTestPromotionAmount.text =
                "-" + Utils.formatMoney2(this, promotionAmount)
        } else {
            binding.rlTestPromotionAmount.gone()
        }
        // A non-zero result extra switches to the result-page layout: station info and bottom
        // buttons hidden, success block shown.
        if (testFailOrSuccess != 0) {
            binding.rlStation.gone()
            binding.rlSuccess.visible()
            binding.llBottomLayout.gone()
        }

        // The breakdown appears when the extra says 1 or the order's testResult is 1. Unknown
        // planMode or batteryType values add no text.
        if (testFailOrSuccess == 1 || data?.testResult == 1) {
            binding.llZTest.visible()
            var planModText = ""
            planModText = when (data?.testOrderResultInfoDTO?.planMode) {
                1 -> {
                    "快速检测"
                }

                2 -> {
                    "常规检测"
                }

                3 -> {
                    "普通专业检测"
                }

                else -> {
                    ""
                }
            }
            binding.txvZTestName.text = data?.testOrderResultInfoDTO?.planName
            binding.txvZTestItemName.text =
                planModText +
                    when (data?.testOrderResultInfoDTO?.batteryType) {
                        3 -> {
                            " | 小电池检测"
                        }

                        2 -> {
                            " | 大电池检测"
                        }

                        else -> {
                            ""
                        }
                    }
            val success = data?.testOrderResultInfoDTO?.successCount ?: 0
            val fail = data?.testOrderResultInfoDTO?.failuresCount ?: 0
            val unTest = data?.testOrderResultInfoDTO?.unTestCount ?: 0
            binding.txvSuccessCount.text = success.toString()
            binding.txvFailuresCount.text = fail.toString()
            binding.txvUnCount.text = unTest.toString()

            binding.txvZTestSuccess.text = data?.testOrderResultInfoDTO?.totalInfo
            // The summary badge is green only when there are no failures, and red as soon as one
            // failure exists.
            binding.txvZTestSuccess.delegate.backgroundColor =
                ContextCompat.getColor(
                    CustomApplication.inst,
                    if (fail == 0) {
                        R.color.bg_green_14
                    } else {
                        R.color.bg_red_11
                    }
                )
            binding.txvZTestSuccess.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.inst,
                    if (fail == 0) {
                        R.color.text_green_8
                    } else {
                        R.color.text_red_11
                    }
                )
            )

            val redRange = fail
            val greenRange = success
            val blueRange = unTest
            val total = redRange + greenRange + blueRange
            // The share is clamped to at least 1, so an order with zero items draws three 0%
            // slices instead of dividing by zero. For 1 failed, 8 passed and 1 untested, total is
            // 10 and the slices are 10%, 80% and 10%.
            val share = maxOf(total, 1)
            val entries =
                listOf(
                    PieEntry(
                        redRange.toFloat() * 100 / share,
                        "红色"
                    ),
                    PieEntry(
                        greenRange.toFloat() * 100 / share,
                        "绿色"
                    ),
                    PieEntry(blueRange.toFloat() * 100 / share, "蓝色")
                )
            val dataSet = PieDataSet(entries, "三色饼图")
            val colors = listOf(
                ContextCompat.getColor(CustomApplication.inst, R.color.text_red_11),
                ContextCompat.getColor(CustomApplication.inst, R.color.text_green_8),
                ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_14)
            ) // 使用自定义颜色列表
            dataSet.setColors(colors) // 使用自定义颜色列表

            dataSet.sliceSpace = 2f
            dataSet.valueTextColor = Color.BLACK
            dataSet.valueTextSize = 12f
            // Values and entry labels are hidden, so only the colors and the center total, such as
            // "10项", are visible.
            dataSet.setDrawValues(false)
            // 创建 PieData 对象
            val pieData = PieData(dataSet)
            // 设置数据到 PieChart
            binding.pieChart.setData(pieData)
            binding.pieChart.legend.isEnabled = false
            binding.pieChart.description.isEnabled = false
            binding.pieChart.setDrawEntryLabels(false)
            binding.pieChart.isRotationEnabled = false
            // 设置中心文本
            binding.pieChart.setCenterText("${total}项")
            // 设置中心洞的大小
            binding.pieChart.setHoleRadius(80f)
            // 禁用每次点击后的高亮
            binding.pieChart.isHighlightPerTapEnabled = false
            // 设置透明圈的半径
            binding.pieChart.setTransparentCircleRadius(0f)
            // 禁用触摸事件
            binding.pieChart.setTouchEnabled(false)
            binding.pieChart.setCenterTextSize(14f)

            binding.pieChart.setCenterTextColor(
                ContextCompat.getColor(
                    CustomApplication.inst,
                    R.color.txt_enable_color
                )
            )
            // 刷新图表
            binding.pieChart.invalidate()
        }

        // The payment method row is hidden only when the actual amount is exactly zero.
        if (data?.actualAmount == 0.0) {
            binding.rlPaymentMethod.gone()
        }
        // The failure page picks its remark by refundFlag, "1" or "0". Any other flag leaves the
        // remark unchanged.
        if (testFailOrSuccess == 2) {
            binding.txvResult.text = "检测失败"
            binding.txvResult.toDrawableTop(R.drawable.fail)
            if (data?.refundFlag == "1") {
                binding.txvResultRemark.fromHtml(getString(R.string.label_test_fail_remark))
            }
            if (data?.refundFlag == "0") {
                binding.txvResultRemark.fromHtml(getString(R.string.label_test_fail_remark2))
            }
        }
        // On the detail page, refundFlag "1" shows the notice with its layout text, and "0"
        // replaces it with the no-refund text.
        if (testFailOrSuccess == 0 && data?.refundFlag == "1") {
            binding.txvRefundFlag.visible()
        }
        if (testFailOrSuccess == 0 && data?.refundFlag == "0") {
            binding.txvRefundFlag.text = "因用户主动停止检测,无法退回检测费用,及相关权益、优惠券"
            binding.txvRefundFlag.visible()
        }
        // The order code row is hidden on the plain detail page and kept only on the result page.
        if (testFailOrSuccess == 0) {
            binding.rlOrderCode.gone()
        }
        // Charge-only sections are always hidden for test orders, whatever the order observer
        // showed earlier.
        binding.rlAdvanceAmount.gone()
        binding.rlCharge.gone()
        binding.llChartLayout.gone()
        binding.llTestResult.gone()
    }
}
