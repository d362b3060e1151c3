/*
 * Runs a checkout screen. It reads the order, amount and context from intent extras, then loads
 * payment methods into two lists: third-party methods and all others. On submit it sends a payment
 * or charge-start request chosen by actionType and the selected method. Server replies arrive
 * through LiveData observers, which either finish at once, open a WeChat mini program, or pass a
 * unified order to the WeChat, Alipay, UnifyPay or UnionPay SDK. While payOrderCode is non-empty,
 * onResume restarts status polling and onPause stops it, so coming back from an external payment
 * app is what starts confirmation; results then route to result, charging or billing screens, or
 * back through setResult.
 */
package com.prilelor.newenergyandroid.ui.activity.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyCashierBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.JsPayCheckstand
import com.prilelor.newenergyandroid.model.ManualPayRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.PayListRO
import com.prilelor.newenergyandroid.model.PayRechargeChargeCardRO
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeStartActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingCancelActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowRechargeResultActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ReChargeCardChangeActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PayCompleteActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.MyWalletActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.ReChangeActivity
import com.prilelor.newenergyandroid.ui.adapter.PaymentChoiceCommonAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.PayListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCompleteBillingActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.unionpay.UPPayAssistEx
import com.xgr.alipay.alipay.AliPay
import com.xgr.alipay.alipay.AlipayInfoImpli
import com.xgr.easypay.callback.IPayCallback
import com.xgr.wechatpay.wxpay.WXPay
import com.xgr.wechatpay.wxpay.WXPayInfoImpli
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class CashierActivity : BaseActivity<ActivityMyCashierBinding>() {

    override fun getToolbarTitleId(): Int = R.string.title_cashier

    override fun getLayoutId(): Int = R.layout.activity_my_cashier

    /**
     * Holds the methods whose thirdPay is false and fills rlOther. Picking an item here clears the
     * highlight in paymentChoiceOnlineAdapter, so at most one list shows choicePayment as
     * selected.
     */
    private lateinit var paymentChoiceOtherAdapter: PaymentChoiceCommonAdapter

    /**
     * Holds the methods whose thirdPay is true and fills rlOnline. Its powerType, set by the
     * rbVoltage12/rbVoltage24 children, is read in oldPay when the selected method is third-party.
     */
    private lateinit var paymentChoiceOnlineAdapter: PaymentChoiceCommonAdapter

    override fun initLoadSirView(): NestedScrollView? {
        return binding.scrollView
    }

    //传入需要展示的数据
    private var choicePayment: PaymentMethod? = null
    /**
     * Its aucId is sent as testCouponId in actionPay and as couponId in oldPay. It is unlocked
     * through unLockCoupon when a payment with actionType "0" fails.
     */
    private var currentCoupon: CouponItem? = null //优惠券
    /**
     * submit refuses to go on unless this is above zero. When a BUNDLE_PAY_CHARGE_CARD extra is
     * present, the value comes from that request instead of BUNDLE_CHARGING_AMOUNT. It is also the
     * threshold a stored-value method's amount must reach to be preselected in initDataPayment.
     */
    private var amount: Double = 0.0 //金额
    private var choiceCar: MyCar? = null //车信息
    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null //测试站方案
    private var insurancePrice: Double? = null//保险价格
    /**
     * Only carried through to ChargeStartActivity; nothing in this screen reads it otherwise.
     */
    private var gunSupportType: Int = 0
    /**
     * When non-null, submit takes the checkstand branch, and the method query takes carrierId,
     * stationId and shopId from this object instead of the fields below. showIntegral also reads
     * it.
     */
    private var jsPayCheckStand: JsPayCheckstand? = null//H5订单
    private var payRechargeChargeCardRO: PayRechargeChargeCardRO? = null
    /**
     * If this is already filled from the BUNDLE_PAY_LIST extra, getPayStatus builds the lists from
     * it and skips the server query. Otherwise each successful query replaces it.
     */
    private var paymentMethodDTOS: List<PaymentMethod>? = null//直接带入结算选择的支付方式列表
    /**
     * This and the next three lateinit strings are always assigned in initBefore, with "" when the
     * extra is missing, so later reads cannot hit an uninitialised property.
     */
    private lateinit var customScene: String
    private lateinit var pileCode: String
    private lateinit var gunCode: String
    private lateinit var mainOrderCode: String //订单编号
    /**
     * A value of 1 sends the charge request through startChargeNic; any other value uses
     * startCharge.
     */
    private var deviceBelong = 0
    private var deviceTestType: String = ""
    /**
     * Passed unchanged into ChargeRO.autoSettlement; it defaults to true when the extra is absent.
     */
    private var autoSettlement = true //结算类型
    /**
     * When true, goChargingActivity opens ChargingActivity2 even if the order's meowShieldMark is
     * 1.
     */
    private var isDischarge = false//是否充放电

    /**
     * Lets the payWay "16" preference in initDataPayment apply only on the first list load, so
     * later reloads do not override a user's choice.
     */
    private var isFirst = true
    /**
     * Last status string from the polling LiveData. getPayStatus resets it to "1" before each
     * loop, and the 10-second check reads it to see whether it is still "2".
     */
    private var getPayStatus = "1" // 支付状态：3 成功 4 失败 5 取消
    /**
     * A non-empty value means an external payment is pending; onResume then polls this code
     * instead of reloading methods. Failure, cancel and SDK cancel paths clear it so polling is
     * not restarted. It is posted on EVENT_CASHIER_HAND when the user leaves.
     */
    var payOrderCode: String? = "" // 回调订单
    /**
     * Copied from each payment reply. With payWay "1", a value of 1 goes through the unified-order
     * path and any other value opens the mini program. In the manualPay reply, 3 counts as paid at
     * once.
     */
    private var payChannel: Int = 1 //支付渠道
    /**
     * Picks the request branch in submit, the number sent by changeActionType, which status codes
     * fail locally, and where paySuccess navigates. It defaults to "0" when the extra is missing.
     */
    private var actionType: String? = "0" //订单类型
    private var parkId: String = ""  //月卡停车场
    private var plateNumber: String = ""  //月卡车牌号
    private var carCardFeeId: String = ""  //月卡ID
    private var stationId: String = ""  //占桩场站
    private var testCouponId: String = ""  //测试站券码
    private var occupyOrderCode: String = ""  //占桩订单号
    /**
     * Nullable because initBefore may overwrite it with the charge-card request's carrierId.
     */
    private var carrierId: String? = ""  //运营商ID
    private var shopId: String = ""  //商户ID
    /**
     * The loading overlay from popLoading. Keeping it lets disPop and onDestroy dismiss it.
     */
    private var popup: PopupWindow? = null

    /**
     * Checked with isInitialized in submit, onPause and onDestroy before cancelGetPayStatus is
     * called.
     */
    @BindViewModel
    lateinit var payViewModel: PayListViewModel

    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    /**
     * Each Gson().fromJson on a missing extra gets a null string, and Gson returns null for it, so
     * the car, test plan and coupon stay null when not passed.
     */
    override fun initBefore() {
        super.initBefore()
        val booleanExtra = intent.getBooleanExtra("BUNDLE_PRICE_FLAG", false)//是否显示保险价格
        insurancePrice = intent.getDoubleExtra("BUNDLE_PRICE_NAME", 0.0)
        // The insurance line is shown only when BUNDLE_PRICE_FLAG is true. insurancePrice is still
        // read either way, with 0.0 as the default.
        if (booleanExtra) {
            binding.txvInsurancePrice.text =
                "(含放心充服务${getString(R.string.label_money_format, insurancePrice)}元)"
        }
        actionType = intent.getStringExtra("BUNDLE_ACTION_TYPE") ?: "0"
        choiceCar =
            Gson().fromJson(intent.getStringExtra("BUNDLE_MY_CAR"), MyCar::class.java)
        choiceTest = Gson().fromJson(
            intent.getStringExtra("BUNDLE_TEST_PLAN"),
            TestStationSetDevicePlanInfoDTO::class.java
        )
        currentCoupon = Gson().fromJson(
            intent.getStringExtra("BUNDLE_CHOOSE_COUPON"),
            CouponItem::class.java
        )
        pileCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: ""
        gunCode = intent.getStringExtra("BUNDLE_GUN_CODE") ?: ""
        amount = intent.getDoubleExtra("BUNDLE_CHARGING_AMOUNT", 0.0)
        mainOrderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        deviceTestType = intent.getStringExtra("BUNDLE_TEST_TYPE") ?: ""
        autoSettlement = intent.getBooleanExtra("BUNDLE_AUTO", true)
        deviceBelong = intent.getIntExtra("BUNDLE_DEVICE_TO_TYPE", 0)
        isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
        parkId = intent.getStringExtra("BUNDLE_PARK_SPACE") ?: ""
        plateNumber = intent.getStringExtra("BUNDLE_CAR_ID") ?: ""
        carCardFeeId = intent.getStringExtra("BUNDLE_CAR_DATA") ?: ""
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
        testCouponId = intent.getStringExtra("BUNDLE_COUPON_NUM") ?: ""
        occupyOrderCode = intent.getStringExtra("BUNDLE_OCC_CODE") ?: ""
        carrierId = intent.getStringExtra("BUNDLE_CARRIER_ID") ?: ""
        shopId = intent.getStringExtra("BUNDLE_SHOP_ID") ?: ""
        gunSupportType = intent.getIntExtra("BUNDLE_GUN_SUPPORT_TYPE", 0)
        customScene = intent.getStringExtra("BUNDLE_CUSTOM_SCENE") ?: ""
        // hasExtra guards keep jsPayCheckStand and paymentMethodDTOS null when absent. That null
        // is what selects the non-checkstand branch in submit and forces a server query in
        // getPayStatus.
        if (intent.hasExtra("BUNDLE_ORDER_H5")) {
            jsPayCheckStand = Gson().fromJson(
                intent.getStringExtra("BUNDLE_ORDER_H5"),
                JsPayCheckstand::class.java
            )
        }
        if (intent.hasExtra("BUNDLE_PAY_LIST")) {
            val s = intent.getStringExtra("BUNDLE_PAY_LIST")
            paymentMethodDTOS =
                Gson().fromJson<List<PaymentMethod>>(
                    s,
                    object : TypeToken<List<PaymentMethod>>() {}.type
                ).toMutableList()
        }
        // The charge-card request replaces amount and carrierId. A null or absent amount in it
        // leaves amount at 0.0, which submit then rejects.
        if (intent.hasExtra("BUNDLE_PAY_CHARGE_CARD")) {
            payRechargeChargeCardRO = Gson().fromJson(
                intent.getStringExtra("BUNDLE_PAY_CHARGE_CARD"),
                PayRechargeChargeCardRO::class.java
            )
            amount = payRechargeChargeCardRO?.amount?.toDouble() ?: 0.0
            carrierId = payRechargeChargeCardRO?.carrierId
        }
    }

    /**
     * Posts the current payOrderCode, possibly empty, on EVENT_CASHIER_HAND before closing. The
     * toolbar home button below does the same, so both exits report alike.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            LiveEventBus.get<Any>("EVENT_CASHIER_HAND").post(payOrderCode)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            LiveEventBus.get<Any>("EVENT_CASHIER_HAND").post(payOrderCode)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets up both lists the same way. Divider decoration, voltage child clicks and item selection
     * are wired to each adapter, then the amount text is styled and the integral row is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        binding.rcListOnline.layoutManager = LinearLayoutManager(this)
        // The lookup reads paymentChoiceOnlineAdapter lazily when the list is laid out. By then
        // the lateinit adapter assigned a few lines later exists. Dividers are drawn only for
        // positions inside the adapter's data.
        binding.rcListOnline.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(binding.rcListOnline.context, R.color.line_2),
                size = 1.dp2px,
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    override fun shouldApplyDecoration(position: Int, itemCount: Int) =
                        position < paymentChoiceOnlineAdapter.data.size
                }
            ))
        paymentChoiceOnlineAdapter = PaymentChoiceCommonAdapter().apply {
            // The rbVoltage12 and rbVoltage24 children set the adapter's power type to 1 or 2.
            // oldPay reads it back when the chosen method has auxiliaryPowerStatus "1".
            addChildClickViewIds(R.id.rbVoltage24, R.id.rbVoltage12)
            setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                    R.id.rbVoltage12 -> {
                        updatePowerType(1)//12v
                    }

                    R.id.rbVoltage24 -> {
                        updatePowerType(2)//24v
                    }
                    else -> {}
                }
            }
        }
        // Selection rules, checked in order. payWay "3" with jumpType "1"/"2" opens the wallet and
        // "3" opens the recharge screen. payWay "12" with jumpType "4" never selects, and opens
        // card change only for chargeCardType "1". payWay "11" with jumpType "5" and disabled
        // items are ignored. Re-tapping the current choice does nothing. Otherwise the item
        // becomes choicePayment.
        paymentChoiceOnlineAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick(300L)) return@setOnItemClickListener
            val data = paymentChoiceOnlineAdapter.data[position]
            //钱包余额 状态变更 做跳转处理
            if (data.payWay == "3" && !data.jumpType.isNullOrEmpty()) {
                when (data.jumpType) {
                    "1", "2" -> {
                        startActivity(Intent(this, MyWalletActivity::class.java))
                        return@setOnItemClickListener
                    }

                    "3" -> {
                        startActivity(Intent(this, ReChangeActivity::class.java))
                        return@setOnItemClickListener
                    }
                }
            }
            //充电卡 账户余额
            if (data.payWay == "12" && data.jumpType == "4") {
                if (data.chargeCardType == "1") {
                    val intent = Intent(this, ReChargeCardChangeActivity::class.java)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_NO", data.id)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_FROM", true)
                    startActivity(intent)
                }
                // Returns whether or not a screen was opened, so such an item can never become
                // choicePayment.
                return@setOnItemClickListener
            }
            if (data.payWay == "11" && data.jumpType == "5") {
                return@setOnItemClickListener
            }
            if (data.enabled == false) return@setOnItemClickListener
            // Uses equality, not identity, so an equal item rebuilt by a reload also counts as
            // already chosen.
            if (data == choicePayment) return@setOnItemClickListener
            choicePayment = data
            // Highlights the choice in this list and passes null to the other list, so only one
            // row across both lists appears selected.
            paymentChoiceOnlineAdapter.updatePaymentChoice(choicePayment)
            paymentChoiceOtherAdapter.updatePaymentChoice(null)
        }
        binding.rcListOnline.adapter = paymentChoiceOnlineAdapter

        binding.rcListOther.layoutManager = LinearLayoutManager(this)
        binding.rcListOther.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(binding.rcListOther.context, R.color.line_2),
                size = 1.dp2px,
                orientation = RecyclerView.VERTICAL,
                decorationLookup = object : DecorationLookup {
                    override fun shouldApplyDecoration(position: Int, itemCount: Int) =
                        position < paymentChoiceOtherAdapter.data.size
                }
            ))
        paymentChoiceOtherAdapter = PaymentChoiceCommonAdapter().apply {
            addChildClickViewIds(R.id.rbVoltage24, R.id.rbVoltage12)
            setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                    R.id.rbVoltage12 -> {
                        updatePowerType(1)//12v
                    }

                    R.id.rbVoltage24 -> {
                        updatePowerType(2)//24v
                    }
                    else -> {}
                }
            }
        }
        // Same rules as the online list, with the roles of the two adapters swapped when the
        // highlight is updated.
        paymentChoiceOtherAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick(300L)) return@setOnItemClickListener
            val data = paymentChoiceOtherAdapter.data[position]
            //钱包余额 状态变更 做跳转处理
            if (data.payWay == "3" && !data.jumpType.isNullOrEmpty()) {
                when (data.jumpType) {
                    "1", "2" -> {
                        startActivity(Intent(this, MyWalletActivity::class.java))
                        return@setOnItemClickListener
                    }

                    "3" -> {
                        startActivity(Intent(this, ReChangeActivity::class.java))
                        return@setOnItemClickListener
                    }
                }
            }
            //充电卡 账户余额
            if (data.payWay == "12" && data.jumpType == "4") {
                if (data.chargeCardType == "1") {
                    val intent = Intent(this, ReChargeCardChangeActivity::class.java)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_NO", data.id)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_FROM", true)
                    startActivity(intent)
                }
                return@setOnItemClickListener
            }
            if (data.payWay == "11" && data.jumpType == "5") {
                return@setOnItemClickListener
            }
            if (data.enabled == false) return@setOnItemClickListener
            if (data == choicePayment) return@setOnItemClickListener
            choicePayment = data
            paymentChoiceOtherAdapter.updatePaymentChoice(choicePayment)
            paymentChoiceOnlineAdapter.updatePaymentChoice(null)
        }
        binding.rcListOther.adapter = paymentChoiceOtherAdapter
        // Enlarges everything from the first '.' to the end to 24 dp. For example, if the
        // formatted amount were 12.50, the ".50" part would use the larger size.
        val sb = SpannableString(getString(R.string.label_money_format, amount))
        val span = AbsoluteSizeSpan(24, true)
        sb.setSpan(span, sb.indexOf('.'), sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txvValue1.text = sb
        // Runs after jsPayCheckStand has been parsed in initBefore, so the integral row reflects
        // the checkstand order.
        showIntegral()
    }

    /**
     * Each payment API has its own LiveData. Their observers share one flow: record payChannel and
     * payOrderCode, then either call a unified-order API, launch the mini program, or treat the
     * order as paid.
     */
    override fun dataObserver() {
        super.dataObserver()
        // 查询支付方式
        payViewModel.payMethodLiveData.observe(this) {
            // A successful query replaces the cached methods and rebuilds both lists. On failure
            // the LoadSir error page is shown along with any message.
            if (it.isSuccess()) {
                showLoadSirSuccess()
                paymentMethodDTOS = it.data?.paymentMethodDTOS
                initDataPayment()
            } else {
                showLoadSirError()
                it.message?.let { message -> showToast(message) }
            }
        }
        // 充值统一下单
        payViewModel.userUnifiedLiveData.observe(this) { it ->
            if (it.isSuccess()) {
                // The unified order carries SDK parameters. thirdPay picks the SDK from paySource
                // and keeps the returned payOrderCode for polling.
                thirdPay(it.data)
            } else {
                // Clearing payOrderCode before stopping the loop keeps onResume from polling an
                // order that was never started.
                payOrderCode = ""
                payViewModel.cancelGetPayStatus()
                disPop()
                it.message?.let { message -> showToast(message) }
            }
        }
        //商户平台支付统一下单
        payViewModel.storeUserUnifiedLiveData.observe(this) { it ->
            if (it.isSuccess()) {
                // Reply to storeUserUnified, used after manualPay; it is handled exactly like the
                // recharge unified order.
                thirdPay(it.data)
            } else {
                payOrderCode = ""
                payViewModel.cancelGetPayStatus()
                disPop()
                it.message?.let { message -> showToast(message) }
            }
        }
        // 循环查询
        payViewModel.getPayStatusLiveData.observe(this) {
            getPayStatus = it
            // Statuses "1" and "2" need no action; only "3", "4" and "5" end the wait.
            when (it) {
                "1", "2" -> {

                }

                "3" -> paySuccess()

                "4" -> {
                    // For actionType "0", "7", "15" and "17", failure and cancel are handled here
                    // through payFail. For other types the caller decides, using the CashierKey
                    // extra in the activity result.
                    if (actionType in listOf("0", "7", "15", "17")) {
                        payFail()
                        return@observe
                    }

                    // Returns "fail" through setResult(RESULT_OK) so the caller can tell it apart
                    // from "success" and "cancel".
                    val intent = Intent()
                    intent.putExtra("CashierKey", "fail")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                "5" -> {
                    //用户进行了取消操作
                    if (actionType in listOf("0", "7", "15", "17")) {
                        payFail()
                        return@observe
                    }
                    val intent = Intent()
                    intent.putExtra(
                        "CashierKey", "cancel"
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // 订单详情
        chargingViewModel.orderDetailLiveData.observe(this) {
            // Routes a paid charging order from its detail. A null or codeless detail goes to the
            // start page. outAccountStatus "0" goes to billing. An empty chargeStatus or "4" goes
            // to the cancel page, "2" to charging and "1" to the start page. Any other status
            // leaves the screen open.
            dismissKProgressHUDDialog()
            disPop()
            if (it == null || it.orderCode.isNullOrEmpty()) {
                goChargeStartActivity(mainOrderCode)
                return@observe
            }
            if (it.outAccountStatus != null && it.outAccountStatus == "0") {
                navigateCompleteBillingActivity(mainOrderCode, it.plateNumber)
                return@observe
            }
            if (it.chargeStatus.isNullOrEmpty()) {
                cancelChargeToDetail(mainOrderCode, it.mobilePay, it.paymentType)
                return@observe
            }
            when (it.chargeStatus) {
                "2" -> {
                    goChargingActivity(mainOrderCode)
                }

                "1" -> {
                    goChargeStartActivity(mainOrderCode)
                }

                "4" -> {
                    cancelChargeToDetail(mainOrderCode, it.mobilePay, it.paymentType)
                }

                else -> {

                }
            }
        }
        // Reply to manualPay, used for actionType "7" and "15". The loading popup appears before
        // the outcome is known and is dismissed later by disPop or by finishing.
        payViewModel.manualPayLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                popLoading()
                it.data?.let { result ->
                    payChannel = result.actualPayChannel
                    payOrderCode = result.payOrderCode.toString()
                    val ro = result.payOrderCode?.let { it1 -> UserUnifiedRO(payOrderCode = it1) }
                    // Channel 3 means no external step. paySuccess runs and return@let skips the
                    // rest of the block.
                    if (payChannel == 3) {
                        paySuccess()
                        return@let
                    }
                    // For payWay "1", channel 1 goes through storeUserUnified and other channels
                    // open the mini program. Every other payWay always uses storeUserUnified.
                    if (choicePayment?.payWay == "1") { //加入微信判断
                        if (payChannel == 1) {
                            payViewModel.storeUserUnified(ro)
                        } else {
                            result.payOrderCode?.let { it2 ->
                                payMinWX(it2)
                            }
                        }
                    } else {
                        payViewModel.storeUserUnified(ro)
                    }
                }
            } else {
                // Errors whose message is a JSON object are split into code and message. A
                // plain-text message shows nothing. The HUD was already dismissed above.
                val message = it.message
                if (!message.isNullOrEmpty() && message.startsWith("{")) {
                    val json = JSONObject(it.message!!)
                    if (json.has("code")) {
                        val code = json.optString("code")
                        val mess = json.optString("message")
                        // Code 10014 posts the message on EVENT_CASHIER and closes the screen only
                        // if a message field exists. Either way no toast follows.
                        if (code == "10014") {
                            if (json.has("message")) {
                                showToast(mess)
                                LiveEventBus.get<Any>("EVENT_CASHIER").post(mess)
                                finish()
                            }
                            return@observe
                        }
                        // Codes 10006 and 10017 get a dismissable dialog instead of a toast, and
                        // the screen stays open for another try.
                        if (code == "10006" || code == "10017") {
                            DialogFragmentHelper.showCommonDialog(
                                supportFragmentManager,
                                title = getString(R.string.dialog_title_warm_tips),
                                content = SpannableString(mess),
                                btnOkStr = getString(R.string.i_know),
                                isCancelable = true
                            )
                            return@observe
                        }

                        // For actionType "15", any code except 500 and 504 opens the merchant
                        // result screen with the server message as BUNDLE_RESULT_TYPE.
                        if (actionType == "15") {
                            if (code != "500" && code != "504") {
                                val intent =
                                    Intent(this, PayToMerchantResultActivity::class.java)
                                intent.putExtra("BUNDLE_RESULT_TYPE", mess)
                                startActivity(intent)
                                return@observe
                            }
                        }
                        showToast(mess)
                    }
                }
            }
        }
        // 平台立即支付接口
        payViewModel.immediatePaymentLiveData.observe(this) {
            // Reply to immediatePayment and immediatePaymentH5. Error handling matches the
            // manualPay observer, except that code 10014 shows no toast and actionType "15" gets
            // no special case.
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                popLoading()
                it.data?.let { result ->
                    if (actionType == "9" && result.overtimeIdentification != 0) {
                        // For actionType "9", a non-zero overtimeIdentification stops here with a
                        // tip dialog. No order code is stored, so nothing is polled later.
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            content = SpannableString(result.tipsTitle),
                            btnOkStr = getString(R.string.confirm),
                            resultListener = {

                            },
                            isCancelable = true
                        )
                        return@observe
                    }
                    payChannel = result.payChannel
                    payOrderCode = result.payOrderCode
                    // With payWay "1" and channel 1, or with any other payWay, actionType "9"
                    // fetches parameters through getPaymentParams and all others use userUnified.
                    // Any other channel opens the mini program.
                    if (choicePayment?.payWay == "1") { //加入微信判断
                        if (payChannel == 1) {
                            val ro = UserUnifiedRO(payOrderCode = result.payOrderCode)
                            if (actionType == "9") {
                                payViewModel.getPaymentParams(ro)
                            } else {
                                payViewModel.userUnified(ro, actionType)
                            }
                        } else {
                            payMinWX(result.payOrderCode)
                        }
                    } else {
                        val ro = UserUnifiedRO(payOrderCode = result.payOrderCode)
                        if (actionType == "9") {
                            payViewModel.getPaymentParams(ro)
                        } else {
                            payViewModel.userUnified(ro, actionType)
                        }
                    }
                }
            } else {
                val message = it.message
                if (!message.isNullOrEmpty() && message.startsWith("{")) {
                    val json = JSONObject(it.message!!)
                    if (json.has("code")) {
                        val code = json.optString("code")
                        val mess = json.optString("message")

                        if (code == "10014") {
                            if (json.has("message")) {
                                LiveEventBus.get<Any>("EVENT_CASHIER").post(mess)
                                finish()
                            }
                            return@observe
                        }
                        if (code == "10006" || code == "10017") {
                            DialogFragmentHelper.showCommonDialog(
                                supportFragmentManager,
                                title = getString(R.string.dialog_title_warm_tips),
                                content = SpannableString(mess),
                                btnOkStr = getString(R.string.i_know),
                                isCancelable = true
                            )
                            return@observe
                        }
                        showToast(mess)
                    }
                }
            }
        }

        // Reply to zTestImmediatePayment, used for actionType "17". It reads actualPayChannel and
        // always uses userUnified, never getPaymentParams.
        payViewModel.zTestImmediatePaymentLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                popLoading()
                it.data?.let { result ->
                    payChannel = result.actualPayChannel
                    payOrderCode = result.payOrderCode
                    if (choicePayment?.payWay == "1") { //加入微信判断
                        if (payChannel == 1) {
                            val ro = UserUnifiedRO(payOrderCode = result.payOrderCode)
                            payViewModel.userUnified(ro, actionType)
                        } else {
                            payMinWX(result.payOrderCode)
                        }
                    } else {
                        val ro = UserUnifiedRO(payOrderCode = result.payOrderCode)
                        payViewModel.userUnified(ro, actionType)
                    }
                }
            } else {
                val message = it.message
                if (!message.isNullOrEmpty() && message.startsWith("{")) {
                    val json = JSONObject(it.message!!)
                    if (json.has("code")) {
                        val code = json.optString("code")
                        val mess = json.optString("message")

                        if (code == "10014") {
                            if (json.has("message")) {
                                LiveEventBus.get<Any>("EVENT_CASHIER").post(mess)
                                finish()
                            }
                            return@observe
                        }
                        if (code == "10006" || code == "10017") {
                            DialogFragmentHelper.showCommonDialog(
                                supportFragmentManager,
                                title = getString(R.string.dialog_title_warm_tips),
                                content = SpannableString(mess),
                                btnOkStr = getString(R.string.i_know),
                                isCancelable = true
                            )
                            return@observe
                        }
                        showToast(mess)
                    }
                }
            }
        }

        // Reply to centerImmediatePayment, used for actionType "18", with or without a checkstand
        // order. It is handled the same way as the zTest reply.
        payViewModel.centerImmediatePaymentLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                popLoading()
                it.data?.let { result ->
                    payChannel = result.actualPayChannel
                    payOrderCode = result.payOrderCode
                    if (choicePayment?.payWay == "1") { //加入微信判断
                        if (payChannel == 1) {
                            val ro = UserUnifiedRO(payOrderCode = result.payOrderCode)
                            payViewModel.userUnified(ro, actionType)
                        } else {
                            payMinWX(result.payOrderCode)
                        }
                    } else {
                        val ro = UserUnifiedRO(payOrderCode = result.payOrderCode)
                        payViewModel.userUnified(ro, actionType)
                    }
                }
            } else {
                val message = it.message
                if (!message.isNullOrEmpty() && message.startsWith("{")) {
                    val json = JSONObject(it.message!!)
                    if (json.has("code")) {
                        val code = json.optString("code")
                        val mess = json.optString("message")

                        if (code == "10014") {
                            if (json.has("message")) {
                                LiveEventBus.get<Any>("EVENT_CASHIER").post(mess)
                                finish()
                            }
                            return@observe
                        }
                        if (code == "10006" || code == "10017") {
                            DialogFragmentHelper.showCommonDialog(
                                supportFragmentManager,
                                title = getString(R.string.dialog_title_warm_tips),
                                content = SpannableString(mess),
                                btnOkStr = getString(R.string.i_know),
                                isCancelable = true
                            )
                            return@observe
                        }
                        showToast(mess)
                    }
                }
            }
        }

        // 平台钱包余额支付
        payViewModel.walletImmediatePaymentLiveData.observe(this) {
            // Wallet payments need no external step, so success goes straight to paySuccess. The
            // HUD is dismissed here only on failure; on success paySuccess dismisses it for
            // actionType "7" and "15".
            if (it.isSuccess()) {
                paySuccess()
            } else {
                dismissKProgressHUDDialog()
                val message = it.message
                if (!message.isNullOrEmpty() && message.startsWith("{")) {
                    val json = JSONObject(it.message!!)
                    if (json.has("code")) {
                        val code = json.optString("code")
                        val mess = json.optString("message")

                        if (code == "10014") {
                            if (json.has("message")) {
                                LiveEventBus.get<Any>("EVENT_CASHIER").post(mess)
                                finish()
                            }
                            return@observe
                        }
                        if (code == "10006" || code == "10017") {
                            DialogFragmentHelper.showCommonDialog(
                                supportFragmentManager,
                                title = getString(R.string.dialog_title_warm_tips),
                                content = SpannableString(mess),
                                btnOkStr = getString(R.string.i_know),
                                isCancelable = true
                            )
                            return@observe
                        }
                        showToast(mess)
                    }
                }
            }
        }
        // Reply for the charge-start requests. Only success acts, through paySuccess; a failure
        // just hides the HUD.
        payViewModel.chargeLiveData.observe(this) {
            if (it.isSuccess()) {
                paySuccess()
            }
            dismissKProgressHUDDialog()
        }
    }

    /**
     * setOnSingleClickListener debounces the button, so a double tap does not send two payment
     * requests.
     */
    override fun initListener() {
        super.initListener()
        binding.btnSubmit.setOnSingleClickListener {
            submit()
        }
    }

    /**
     * Checks amount and selection, shows the HUD, and stops any running poll. It then sends
     * exactly one request. Checkstand orders branch on actionType "18", "6"/"9" and "2", else
     * buyProduct. Other orders branch on "1", "2", "3", "11", "12", "13", "18" and "17", else
     * actionPay.
     */
    fun submit() {
        if (amount <= 0) {
            showToast("充值金额要大于0")
            return
        }
        if (choicePayment == null) {
            showToast("请选择支付方式")
            return
        }
        showKProgressHUDDialog(getString(R.string.label_loading_request))
        // Stops polling left from an earlier attempt before a new order code is issued.
        if (::payViewModel.isInitialized) payViewModel.cancelGetPayStatus()

        if (jsPayCheckStand != null) { //H5商品支付
            when (actionType) {
                "18" -> {
                    // A missing orderNo returns silently here, and the HUD shown above stays up.
                    val o = jsPayCheckStand?.orderNo ?: return
                    val s2 = choicePayment?.payWay.toString()
                    val ro = ManualPayRO(
                        mainOrderNo = o,//订单号
                        payWay = s2, //支付方式
                    )
                    payViewModel.centerImmediatePayment(ro)
                    return
                }

                "6", "9" -> {
                    val o = jsPayCheckStand?.orderNo ?: return
                    val money = jsPayCheckStand?.payAmount ?: 0.0
                    val s2 = choicePayment?.payWay.toString()
                    val carrierType = jsPayCheckStand?.actionType
                    val carrierId = jsPayCheckStand?.carrierId
                    val ro = ImmediatePaymentRO(
                        amount = money,
                        fundsFrom = s2,
                        orderNo = o,
                        actionType = carrierType,
                        carrierId = carrierId
                    )
                    payViewModel.immediatePaymentH5(ro)
                    return
                }

                "2" -> {
                    val o = jsPayCheckStand?.orderNo ?: return
                    val money = jsPayCheckStand?.payAmount ?: 0.0
                    val s2 = choicePayment?.payWay.toString()
                    val carrierType = jsPayCheckStand?.actionType
                    val carrierId = jsPayCheckStand?.carrierId
                    val ro = ImmediatePaymentRO(
                        amount = money,
                        fundsFrom = s2,
                        electronicCardOrderNo = o,
                        actionType = carrierType,
                        carrierId = carrierId
                    )
                    payViewModel.immediatePaymentH5(ro)
                    return
                }
            }
            // Checkstand orders whose actionType matched none of the cases above buy the
            // productList. Without a list nothing is sent.
            val list = jsPayCheckStand?.productList ?: return
            payViewModel.buyProduct(
                payType = choicePayment?.payWay,
                jsPayCheckStand = jsPayCheckStand,
                productList = list
            )
            return
        } else {
            when (actionType) {
                "1" -> {
                    // Writes the chosen payWay into the parsed charge-card request before sending
                    // it. If the request is null nothing is sent, but this branch still returns.
                    payRechargeChargeCardRO?.fundsFrom = choicePayment?.payWay
                    payRechargeChargeCardRO?.let {
                        payViewModel.payRechargeChargeCard(it)
                    }
                    return
                }

                "2" -> {
                    // Cases "2" to "13" all send ImmediatePaymentRO through immediatePayment. They
                    // differ only in which order-code field holds mainOrderCode and in the extra
                    // ids. actionType is translated by changeActionType.
                    val ro = ImmediatePaymentRO(
                        amount = amount,
                        fundsFrom = choicePayment?.payWay.toString(),
                        electronicCardOrderNo = mainOrderCode,
                        actionType = changeActionType(),
                        carrierId = carrierId
                    )
                    payViewModel.immediatePayment(ro, actionType)
                    return
                }

                "3" -> {
                    val ro = ImmediatePaymentRO(
                        amount = amount,
                        fundsFrom = choicePayment?.payWay.toString(),
                        siteManageOrderCode = mainOrderCode,
                        actionType = changeActionType(),
                        carrierId = carrierId
                    )
                    payViewModel.immediatePayment(ro, actionType)
                    return
                }

                "11" -> { //占桩费
                    val ro = ImmediatePaymentRO(
                        amount = amount,
                        fundsFrom = choicePayment?.payWay.toString(),
                        mainOrderCode = mainOrderCode,
                        occupyOrderCode = occupyOrderCode,
                        stationId = stationId,
                        actionType = changeActionType(),
                        carrierId = carrierId
                    )
                    payViewModel.immediatePayment(ro, actionType)
                    return
                }

                "12" -> {
                    val ro = ImmediatePaymentRO(
                        amount = amount,
                        fundsFrom = choicePayment?.payWay.toString(),
                        testCouponId = testCouponId,
                        stationId = stationId,
                        orderNo = mainOrderCode,
                        actionType = changeActionType(),
                        carrierId = carrierId
                    )
                    payViewModel.immediatePayment(ro, actionType)
                    return
                }

                "13" -> { //月卡
                    // Unlike the neighbouring cases, the monthly-card request leaves carrierId
                    // unset.
                    val ro = ImmediatePaymentRO(
                        amount = amount,
                        fundsFrom = choicePayment?.payWay.toString(),
                        carCardFeeId = carCardFeeId,
                        parkId = parkId,
                        plateNumber = plateNumber,
                        actionType = changeActionType()
                    )
                    payViewModel.immediatePayment(ro, actionType)
                    return
                }

                "18" -> {
                    val s2 = choicePayment?.payWay.toString()
                    val ro = ManualPayRO(
                        mainOrderNo = mainOrderCode,//订单号
                        payWay = s2, //支付方式
                    )
                    payViewModel.centerImmediatePayment(ro)
                    return
                }

                "17" -> {
                    val s2 = choicePayment?.payWay.toString()
                    val ro = ManualPayRO(
                        mainOrderNo = mainOrderCode,//订单号
                        payWay = s2, //支付方式
                    )
                    payViewModel.zTestImmediatePayment(ro)
                    return
                }
            }
            // Reached for actionType "0", "7", "15" and any value not matched above.
            actionPay()
        }
    }

    /**
     * Keeps the selection consistent with a new list, then fills both adapters. A previous choice
     * is matched again by payWay, id and chargeCardType, and becomes null if absent. Example:
     * amount 30, list [payWay "3" with amount 20, a thirdPay method]. No "16" exists, the 20 is
     * below 30, so the thirdPay method is chosen.
     */
    private fun initDataPayment() {
        choicePayment?.let {//处理预加载 选中状态
            paymentMethodDTOS?.let { list ->
                choicePayment =
                    list.find {
                        it.payWay == choicePayment?.payWay && it.id == choicePayment?.id && it.chargeCardType == choicePayment?.chargeCardType
                    }
            }
        }
        // Only the first load prefers payWay "16" with enough balance. Later loads keep the
        // re-matched choice or fall through to the general rule below.
        if (isFirst) {
            isFirst = false
            if (choicePayment == null) {
                choicePayment = paymentMethodDTOS?.find {
                    it.payWay == "16" && it.amount != null && (it.amount ?: 0.0) >= amount
                }
            }
        }

        // Fallback: the first method that is third-party or whose amount covers the order. If none
        // matches, choicePayment stays null and submit asks for a choice.
        if (choicePayment == null) {
            choicePayment =
                paymentMethodDTOS?.find { it.thirdPay == true || (it.amount != null && (it.amount ?: 0.0) >= amount) }
        }

        // The guard matters because the lists may be rebuilt before onCreate has created the
        // adapters.
        if (::paymentChoiceOnlineAdapter.isInitialized) {
            val onlinePayList = paymentMethodDTOS?.filter { it.thirdPay == true }
            val otherPayList = paymentMethodDTOS?.filter { it.thirdPay == false }
            // When paymentMethodDTOS is null both filters give null. Both sections are then shown
            // and set to a null list, since only an empty list hides a section.
            if (onlinePayList?.isEmpty() == true) {
                binding.rlOnline.gone()
            } else {
                binding.rlOnline.visible()
                paymentChoiceOnlineAdapter.setNewInstance(onlinePayList?.toMutableList())
                paymentChoiceOnlineAdapter.updatePaymentChoice(choicePayment)
            }

            if (otherPayList?.isEmpty() == true) {
                binding.rlOther.gone()
            } else {
                binding.rlOther.visible()
                paymentChoiceOtherAdapter.setNewInstance(otherPayList?.toMutableList())
                paymentChoiceOtherAdapter.updatePaymentChoice(choicePayment)
            }
        }
    }

    /**
     * Third-party methods and payWay "16" use the newer payment APIs; everything else falls to
     * oldPay. payWay "3" pays from the wallet by walletCode. actionType "7" and "15" use
     * manualPay, and the rest use immediatePayment.
     */
    private fun actionPay() {
        //第三方支付
        if (choicePayment?.thirdPay == true || choicePayment?.payWay == "16") {
            if (choicePayment?.payWay == "3") {
                val ro = ImmediatePaymentRO(
                    amount = amount,
                    fundsFrom = choicePayment?.payWay.toString(),
                    mainOrderCode = mainOrderCode,
                    walletCode = choicePayment?.id,
                    testCouponId = currentCoupon?.aucId
                )
                payViewModel.walletImmediatePayment(ro)
            } else {
                if (actionType == "7" || actionType == "15") {
                    payViewModel.manualPay(mainOrderCode, choicePayment?.payWay.toString())
                } else {
                    val ro = ImmediatePaymentRO(
                        amount = amount,
                        fundsFrom = choicePayment?.payWay.toString(),
                        mainOrderCode = mainOrderCode,
                        testCouponId = currentCoupon?.aucId,
                        actionType = changeActionType()
                    )
                    payViewModel.immediatePayment(ro, actionType)
                }
            }
            return
        } else { //调用老接口
            // For non-third-party methods other than payWay "16", payment starts charging
            // directly, and the reply comes back through chargeLiveData.
            oldPay()
        }
    }

    /**
     * Builds the charge-start request. It combines amount, car, gun and pile codes, the test plan
     * (empty strings and zeros when none, with testFlag false), coupon and the chosen method. Card
     * fields are then added according to payWay.
     */
    private fun oldPay() {
        val carNo = choiceCar?.id
        val planCode = choiceTest?.planCode ?: ""
        // Without a test plan planType defaults to 1, and deviceTestType is sent only when a plan
        // exists.
        val planType = choiceTest?.deviceTestMode ?: 1
        val planName = choiceTest?.planName ?: ""
        val planId = choiceTest?.planId ?: ""
        val deviceTestPrice = choiceTest?.deviceTestPrice ?: 0.0
        val ro = ChargeRO(
            amount,
            carNo,
            2,
            choicePayment?.id,
            gunCode,
            null,
            pileCode,
            "2",
            1,
            planCode = planCode,
            testFlag = choiceTest != null,
            planType = planType,
            planName = planName,
            planId = planId,
            deviceTestPrice = deviceTestPrice,
            otherPaymentMethod = choicePayment?.method,
            cardType = choicePayment?.cardType,
            orderCode = mainOrderCode,
            deviceTestType = if (choiceTest != null) deviceTestType else null,
            couponId = currentCoupon?.aucId,
            testOriginalPrice = choiceTest?.testOriginalPrice ?: 0.0,
            autoSettlement = autoSettlement
        )

        // payWay "11" sends the method's id and cardNo as IC card fields. payWay "12" sends the id
        // as chargeCardNo. Other methods only send id as the fourth constructor argument.
        if (choicePayment?.payWay == "11") {
            ro.icCardId = choicePayment?.id
            ro.icCardCode = choicePayment?.cardNo
        } else if (choicePayment?.payWay == "12") {
            ro.chargeCardNo = choicePayment?.id
        }
        // The power type comes from the adapter that lists the chosen method, because each list
        // keeps its own voltage choice.
        if (choicePayment?.auxiliaryPowerStatus == "1") {
            val powerTypeAdapter =
                if (choicePayment != null && choicePayment?.thirdPay == true) paymentChoiceOnlineAdapter else paymentChoiceOtherAdapter
            ro.powerType = powerTypeAdapter.powerType
        }
        if (deviceBelong == 1) {
            payViewModel.startChargeNic(ro)
        } else {
            payViewModel.startCharge(ro)
        }
    }

    /**
     * Opens the release build of the WeChat mini program, passing both the pay order code and the
     * main order code in its path. Completion is picked up by polling in onResume, since
     * payOrderCode was set first.
     */
    private fun payMinWX(code: String?) {
        val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_USER_NAME"
        req.path = "pages/business/appPay/index?orderCode=${code}&mainOrderCode=${mainOrderCode}"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        msgApi.sendReq(req)
    }

    /**
     * Stops with a dialog when WeChat is not installed. Otherwise it passes the unified-order
     * fields to the WeChat SDK.
     */
    private fun wechatPay(rechargeRsp: UserUnifiedRsp?) {
        if (!Utils.isWeixinAvilible(this)) {
            DialogFragmentHelper.showNoInstallWechat(supportFragmentManager)
            return
        }
        val payInfo = WXPayInfoImpli().apply {
            timestamp = rechargeRsp?.timestamp
            sign = rechargeRsp?.sign
            prepayId = rechargeRsp?.prepayid
            partnerid = rechargeRsp?.partnerid
            appid = rechargeRsp?.appid
            nonceStr = rechargeRsp?.noncestr
            packageValue = rechargeRsp?.`package`
        }
        // The success and failure callbacks only show a toast. Confirmation comes from polling
        // payOrderCode after onResume, and that also drives navigation.
        WXPay.getInstance()
            .pay(this, payInfo, object : IPayCallback {
                override fun success() {
                    showToast(R.string.toast_pay_success)
                }

                override fun failed(code: Int, message: String?) {
                    showToast(R.string.toast_pay_fail)
                }

                // Cancel clears payOrderCode and stops the loop, so returning to this screen
                // reloads the methods instead of polling.
                override fun cancel() {
                    showToast(R.string.toast_pay_cancle)
                    payOrderCode = ""
                    payViewModel.cancelGetPayStatus()
                    disPop()
                }
            })
    }

    /**
     * Passes the unified order's result string as the Alipay order info. Its callbacks mirror
     * wechatPay: toasts only, and cancel resets the pending order.
     */
    private fun aliPay(rechargeRsp: UserUnifiedRsp?) {
        val payInfo = AlipayInfoImpli().apply {
            orderInfo = rechargeRsp?.result
        }
        AliPay().pay(
            this,
            payInfo,
            object : IPayCallback {
                override fun success() {
                    showToast(R.string.toast_pay_success)
                }

                override fun failed(code: Int, message: String?) {
                    showToast(R.string.toast_pay_fail)
                }

                override fun cancel() {
                    showToast(R.string.toast_pay_cancle)
                    payOrderCode = ""
                    payViewModel.cancelGetPayStatus()
                    disPop()
                }
            })
    }

    /**
     * Sends appPayRequest through UnifyPayPlugin with payChannel "04". An empty request drops the
     * pending order and hides the HUD, though the loading popup is not dismissed here.
     */
    private fun payAliPayMiniPro(rechargeRsp: UserUnifiedRsp?) {
        if (!rechargeRsp?.appPayRequest.isNullOrEmpty()) {
            val request = UnifyPayRequest().apply {
                payChannel = "04"
                payData = rechargeRsp?.appPayRequest
            }
            UnifyPayPlugin.getInstance(this).sendPayRequest(request)
        } else {
            payOrderCode = ""
            payViewModel.cancelGetPayStatus()
            dismissKProgressHUDDialog()
            showToast("appPayRequest is empty")
        }
    }

    private fun payCloudQuickPay(appPayRequest: UserUnifiedRsp?) {
        // If appPayRequest is null, not valid JSON or has no "tn", the attempt ends here and
        // UnionPay is not started.
        var tn = "空"
        try {
            val jsonObject =
                if (appPayRequest?.appPayRequest != null) JSONObject(appPayRequest.appPayRequest ?: "") else null
            tn = jsonObject?.getString("tn").toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Both the initial marker and the text "null" mean no usable tn. The popup is closed, the
        // pending order dropped and a failure toast shown.
        if (tn == "空" || tn == "null") {
            disPop()
            payOrderCode = ""
            payViewModel.cancelGetPayStatus()
            showToast(R.string.toast_pay_fail)
            return
        }
        // UnionPay is started with the tn only. onActivityResult reads the "pay_result" extra to
        // handle fail and cancel.
        UPPayAssistEx.startPay(this, null, null, tn, "00")
    }

    /**
     * 开启轮询
     * <p>
     * 10S后仍在支付中时，确认订单状态
     */
    private fun getPayStatus() {
        // With a pending order, it restarts the loop and checks again after 10 s. Without one,
        // cached methods rebuild the lists at once and the success page appears after 300 ms. With
        // no cache, a loading page is shown and the methods are queried.
        if (!payOrderCode.isNullOrEmpty()) {
            // Resets to "1" so a "2" left from an earlier loop cannot trigger the 10-second check.
            getPayStatus = "1"
            payViewModel.cancelGetPayStatus()
            payViewModel.loopGetPayStatus(payOrderCode)
            // The check runs in lifecycleScope, so it is dropped if the activity is destroyed
            // first. orderCheck is sent only when the status is still "2" and this activity is the
            // task root.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(10000L)
                if (getPayStatus == "2" && isTaskRoot) {
                    payViewModel.orderCheck(mainOrderCode)
                }
            }
        } else {
            if (paymentMethodDTOS.isNullOrEmpty()) {
                showLoadSirLoading()
            } else {
                initDataPayment()
                lifecycleScope.launch {
                    delay(300)
                    showLoadSirSuccess()
                }
                return
            }
            // mainOrderCode is sent only for actionType "0", "11", "15" and "17", and is ""
            // otherwise. With a checkstand order, its carrier, station and shop ids replace this
            // screen's own fields.
            val ro = PayListRO(
                actionType = actionType ?: "0",
                mainOrderCode = if (actionType == "0"
                    || actionType == "11"
                    || actionType == "15"
                    || actionType == "17"
                ) mainOrderCode else "",
                amount = amount,
                carrierId = if (jsPayCheckStand != null) jsPayCheckStand?.carrierId else carrierId,
                stationId = if (jsPayCheckStand != null) jsPayCheckStand?.stationId else stationId,
                shopId = if (jsPayCheckStand != null) jsPayCheckStand?.shopId else shopId
            )

            payViewModel.queryPayMethod(ro)
        }
    }

    /**
     *  统一下单
     */
    private fun thirdPay(unifiedRsp: UserUnifiedRsp?) {
        // A missing code keeps the payOrderCode stored from the payment reply, so polling still
        // has an order.
        if (!unifiedRsp?.payOrderCode.isNullOrEmpty()) {
            payOrderCode = unifiedRsp?.payOrderCode.toString()
        }
        // paySource 1 goes to WeChat, 2 to Alipay, 4 to UnifyPay and 8 to UnionPay. 3 and any
        // other value start nothing, and the HUD stays shown.
        when (unifiedRsp?.paySource) {
            1 -> wechatPay(unifiedRsp)
            2 -> aliPay(unifiedRsp)
            3 -> {

            }

            4 -> {
                payAliPayMiniPro(unifiedRsp)
            }

            8 -> { //云闪付快速支付
                payCloudQuickPay(unifiedRsp)
            }
        }
    }

    /**
     * Stops polling while the activity is in the background; onResume starts it again if
     * payOrderCode is still set.
     */
    override fun onPause() {
        super.onPause()
        if (::payViewModel.isInitialized) payViewModel.cancelGetPayStatus()
    }

    /**
     * The loading popup is dismissed before super.onDestroy, and polling is cancelled afterwards.
     */
    override fun onDestroy() {
        popup?.dismiss()
        super.onDestroy()
        if (::payViewModel.isInitialized) payViewModel.cancelGetPayStatus()
    }

    /**
     * Every return to this screen, including after an external payment app, either polls the
     * pending order or refreshes the method lists.
     */
    override fun onResume() {
        super.onResume()
        getPayStatus()
    }

    /**
     * Reads the UnionPay result. "success" does nothing here, because polling confirms it. "fail"
     * closes the popup and shows a toast. "cancel" also drops the pending order so it is not
     * polled again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || data.extras == null) {
            return
        }
        val extras = data.extras
        val str = extras?.getString("pay_result")
        //           success、fail、cancel 分别代表支付成功，支付失败，支付取消
        var str1: String = ""
        if (str.equals("success", ignoreCase = true)) {

        } else if (str.equals("fail", ignoreCase = true)) {
            disPop()
            str1 = "云闪付支付失败！"
        } else if (str.equals("cancel", ignoreCase = true)) {
            disPop()
            str1 = "取消支付"
            payOrderCode = ""
            payViewModel.cancelGetPayStatus()
        }
        if (str1.isNotEmpty()) showToast(str1)
    }

    /**
     * Stops polling, then routes by actionType. "7" opens the recharge result. "15" opens the
     * merchant result and posts EVENT_PAY_TO_SUCCESS. "0" and "17" load the order detail, which
     * orderDetailLiveData then routes. Other types return CashierKey "success" to the caller.
     */
    private fun paySuccess() {
        payViewModel.cancelGetPayStatus()
        if (actionType == "7") {
            dismissKProgressHUDDialog()
            disPop()
            val intent = Intent(this, MeowRechargeResultActivity::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", payOrderCode)
            intent.putExtra("BUNDLE_ACTION_TYPE", actionType)
            startActivity(intent)
            finish()
            return
        }
        if (actionType == "15") {
            dismissKProgressHUDDialog()
            disPop()
            val intent = Intent(this, PayToMerchantResultActivity::class.java).apply {
                putExtra("BUNDLE_ORDER_CODE", payOrderCode)
                putExtra("BUNDLE_ACTION_TYPE", actionType)
                putExtra("BUNDLE_RESULT_TYPE", "0")
            }
            startActivity(intent)
            LiveEventBus.get("EVENT_PAY_TO_SUCCESS", Boolean::class.java).post(true)
            finish()
            return
        }
        if (actionType == "0"
            || actionType == "17"
        ) {
            // Navigation is left to the orderDetailLiveData observer, which dismisses the HUD and
            // popup when the detail arrives.
            chargingViewModel.orderChargeDetail(
                mainOrderCode,
                actionType
            )
            return
        }
        val intent = Intent()
        intent.putExtra("CashierKey", "success")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 支付失败
     */
    private fun payFail() {
        // Does nothing unless isFront is true. Otherwise it closes the popup and drops the pending
        // order. For actionType "0" it unlocks the coupon. Then it opens PayCompleteActivity and
        // closes this screen.
        if (!isFront) return
        disPop()
        payOrderCode = ""
        payViewModel.cancelGetPayStatus()
        if (actionType == "0") {
            unLockCoupon()
        } else if (actionType == "15") {
            // actionType "15" opens the merchant result with failure flag "1" and returns, so this
            // screen stays open.
            val intent = Intent(this, PayToMerchantResultActivity::class.java)
            // 0:成功 1:失败
            intent.putExtra("BUNDLE_RESULT_TYPE", "1")
            startActivity(intent)

            return
        }
        startActivity(Intent(this, PayCompleteActivity::class.java))
        finish()
    }

    /**
     * 充电开始页
     */
    private fun goChargeStartActivity(orderCode: String) {
        // Posts true on EVENT_CASHIER_FINISH before opening the start page. The meow flag comes
        // from the last value of orderDetailLiveData, and is false when none exists.
        LiveEventBus.get<Any>("EVENT_CASHIER_FINISH").post(true)
        val intent = Intent(this, ChargeStartActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        intent.putExtra("BUNDLE_CHARGE_TEST_ING", choiceTest != null)
        intent.putExtra(
            "BUNDLE_CHARGE_MEOW",
            chargingViewModel.orderDetailLiveData.value?.meowShieldMark == 1
        )
        intent.putExtra("BUNDLE_GUN_SUPPORT_TYPE", gunSupportType)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finish()
    }

    /**
     * 充电界面
     */
    private fun goChargingActivity(orderCode: String) {
        // A non-discharge order whose detail has meowShieldMark 1 goes to the start page instead
        // of the charging page.
        if (!isDischarge && chargingViewModel.orderDetailLiveData.value?.meowShieldMark == 1) {
            goChargeStartActivity(orderCode)
        } else {
            LiveEventBus.get<Any>("EVENT_CASHIER_FINISH").post(true)
            val intent = Intent(this, ChargingActivity2::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
            intent.putExtra("BUNDLE_CHARGE_TEST_ING", choiceTest != null)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 开始充电失败界面
     */
    private fun cancelChargeToDetail(orderCode: String, pay: Boolean, payType: Int) {
        // Posts false on EVENT_CASHIER_FINISH, unlike the two success routes above. It forwards
        // the detail's mobilePay and paymentType to the cancel screen.
        LiveEventBus.get<Any>("EVENT_CASHIER_FINISH").post(false)
        val intent = Intent(this, ChargingCancelActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        intent.putExtra("BUNDLE_ORDER_PAY_FAIL", pay)
        intent.putExtra("BUNDLE_ORDER_PAY_TYPE", payType)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finish()
    }

    /**
     * Returns without a request when no coupon was chosen.
     */
    private fun unLockCoupon() {
        val aucId = currentCoupon?.aucId ?: return
        payViewModel.unLockDeviceCouponById(aucId)
    }

    /**
     * 显示支付loading
     */
    private fun popLoading() {
        //设置contentView
        val popup = PopupWindow(this)
        // Shows a full-screen focusable overlay centred over scrollView and stores it in the popup
        // field so disPop can close it. The close icon finishes the whole activity, not just the
        // overlay.
        val contentView = LayoutInflater.from(CustomApplication.inst)
            .inflate(R.layout.popup_pay_loading, null)
        popup.contentView = contentView
        popup.animationStyle = R.style.picker_view_scale_anim
        popup.isFocusable = true
        popup.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80151821")))
        popup.width = LinearLayout.LayoutParams.MATCH_PARENT
        popup.height = LinearLayout.LayoutParams.MATCH_PARENT
        this.popup = popup

        contentView.findViewById<ImageView>(R.id.loadingClose).setOnSingleClickListener {
            finish()
        }

        //设置代理view来获取PopWindow显示的位置
        popup.showAtLocation(binding.scrollView, Gravity.CENTER, 0, 0)
    }

    /**
     * 取消
     */
    fun disPop() {
        // Hides both the HUD and the overlay; it is used wherever a payment attempt ends or is
        // reset.
        dismissKProgressHUDDialog()
        popup?.dismiss()
    }

    /**
     * 积分回显 展示
     */
    private fun showIntegral() {
        // The integral row appears only for a checkstand order with actionType 8 and when both
        // payIntegral and integralBalance are above zero. ifDeduct selects between the two
        // wordings for the same payIntegral value.
        if (jsPayCheckStand != null && jsPayCheckStand?.actionType == 8) {
            if ((jsPayCheckStand?.payIntegral ?: 0.0) > 0.0 && (jsPayCheckStand?.integralBalance
                    ?: 0.0) > 0.0
            ) {
                binding.llPay.visible()
                binding.rlPayIntegral.visible()
                binding.txvPayIntegral.text =
                    Utils.replaceDoubleZero(jsPayCheckStand?.payIntegral)
                binding.txvIntegralBalance.text =
                    "积分余额：${Utils.replaceDoubleZero(jsPayCheckStand?.integralBalance)}"
                binding.txvPayIntegral2.text = if (jsPayCheckStand?.ifDeduct == true) {
                    "已预扣${Utils.replaceDoubleZero(jsPayCheckStand?.payIntegral)}积分"
                } else {
                    "使用${Utils.replaceDoubleZero(jsPayCheckStand?.payIntegral)}积分"
                }
            }
        }
    }

    /**
     * 变更actionType
     */
    private fun changeActionType(): Int {
        // Turns this screen's actionType string into the number the payment APIs expect. For
        // example, "2" gives 10, "11" gives 6 and "13" gives 12. Any unlisted value is parsed as
        // it is, so "7" gives 7, and null gives 0.
        return when (actionType) { //变更actionType
            "2" -> {
                10
            }

            "3" -> {
                11
            }

            "4" -> {
                1
            }

            "11" -> {
                6
            }

            "12" -> {
                13
            }

            "13" -> {
                12
            }

            "9" -> {
                8
            }

            "6" -> {
                7
            }

            else -> actionType?.toInt() ?: 0
        }
    }
}
