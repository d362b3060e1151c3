/*
 * Drives the payment settlement screen for one charging order, identified by orderCode from the
 * intent extras or a push payload. Loading runs as a chain of LiveData handlers on
 * PaymentViewModel. onResume requests the settlement, and its result is drawn by showUI and then
 * asks for meow bean deduction info. That result fetches the optimal coupon list while the adapter
 * is empty, and the coupon list is rebuilt by updateOverchargePreferentialAmount before checkTest
 * asks the server to price the selection. The check result then re-reads the settlement and
 * redraws the payable amounts. The couponOptimalAdapter rows act as the shared selection state,
 * with ids containing a dash marking rows built locally rather than real coupons.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPaymentSettlementBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.CouponsOptimal
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO
import com.prilelor.newenergyandroid.model.MDDeductionRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.AvailableCouponPaymentActivity
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.adapter.CouponOptimalAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowResultDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.MeowBeanDeductionDialog
import com.prilelor.newenergyandroid.ui.dialog.PaymentSettlementDialog
import com.prilelor.newenergyandroid.ui.viewmodel.PaymentViewModel
import com.prilelor.newenergyandroid.utils.ActivityUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.TimerUtil
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateMyOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentSettlementActivity : BaseActivity<ActivityPaymentSettlementBinding>() {
    /**
     * Kept so that showTestResultDialog can dismiss the previous explanation dialog before it
     * opens a new one.
     */
    private var knowResultDialog: CommonKnowResultDialog? = null
    /**
     * The coupon check dialog. showTestCheckDialog reads whether it is showing, so only one copy
     * is on screen at a time.
     */
    private var dialog: PaymentSettlementDialog? = null
    /**
     * Park record returned by addParkRecord. updateChoiceCar reads its status and car number.
     */
    private var drainerParkRecordRO: DrainerParkRecordRO? = null
    private var parkStation: SelectByStationRO? = null
    /**
     * Rebuilt by showUI from the settlement's station id and main order code. It is used both to
     * query and to add park records.
     */
    private var addParkRecordRO: AddParkRecordRO? = null
    /**
     * The car the user picked, or the one matched after adding a car. It is preselected when the
     * car sheet opens again.
     */
    private var choiceCar: MyCar? = null
    /**
     * Created anew on each showChoiceMyCar call, so code outside that method checks isInitialized
     * before touching it.
     */
    private lateinit var carChoiceAdapter: CarChoiceAdapter
    private var availableCoupons: List<CouponItem>? = null
    /**
     * Latest coupon check result. showTestCheckDialog sets it to null after opening its dialog,
     * which stops showUI from opening the same dialog again. The pay button re-reads it from
     * checkCouponLiveData.
     */
    private var checkCoupon: OrderSettlement? = null
    /**
     * Order total copied from the settlement charge details in showUI, or 0.0 when they are
     * missing.
     */
    private var orderAmount: Double = 0.0
    /**
     * Plate for this order. It is overwritten by the intent extra, by showUI, by a car binding and
     * by a park record with the matching status.
     */
    private var plateNumber: String = ""
    /**
     * The callback is always enabled, so back leaves through checkTask, which opens the home
     * screen first when this activity is the task root.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }
    /**
     * Set by the coupon chooser's result callback, which runs before onResume, so onResume skips
     * reloading the settlement. updatePaymentInfo sets it back to false.
     */
    private var currentCouponBack: Boolean = false
    /**
     * Id of a car just added in AddCarActivity. It is held until a car list containing that id
     * arrives; an empty value means nothing is pending.
     */
    private var needUpdateCar = ""
    /**
     * The car chooser sheet from the latest showChoiceMyCar call. addCar and the list tap close
     * it.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * True while the terms block is collapsed, so the next tap expands it. showUI also reads it to
     * pick the arrow shown beside a failure reason.
     */
    var isShowLimit: Boolean = true
    /**
     * Same toggle rule as isShowLimit, for the order limit block behind btnInsurance.
     */
    var isShowOrderLimit: Boolean = true
    /**
     * Last pending test result code seen by showUI. checkTest sends it instead of the current code
     * until the settlement reports a different one.
     */
    private var oldTestResult: String = ""
    /**
     * Countdown for the occupy fee. Only one runs, because showParkOccupyUI stops the old timer
     * before creating another and onDestroy stops the last one.
     */
    private var occupyCounter: TimerUtil? = null
    /**
     * Taken from a push payload. It decides which screen the order status handler forwards to.
     */
    private var isOccupyPush: Boolean = false

    @BindViewModel
    lateinit var paymentViewModel: PaymentViewModel

    /**
     * Whether the meow bean deduction is applied. It is sent with each deduction and coupon check
     * request and added to the coupon total in updateOverchargePreferentialAmount.
     */
    var isUseDeduction: Boolean = false
    /**
     * Held so that showMeow opens only one deduction dialog and the check result handler can close
     * it.
     */
    private var meowDialog: MeowBeanDeductionDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_payment_settlement

    /**
     * The scroll content is the view that showLoadSirSuccess and showLoadSirError switch between
     * content and error state.
     */
    override fun initLoadSirView(): View = binding.svPaymentContent

    override fun getToolbarTitleId(): Int {
        return R.string.title_payment_settlement
    }

    /**
     * couponOptimalAdapter is lateinit, so it is built here, right after super.onCreate, before
     * showUI or the coupon handlers write into it. The back callback routes the system back action
     * to checkTask.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCouponOptimal()
        onBackPressedDispatcher.addCallback(this@PaymentSettlementActivity, onBackPress)
    }

    /**
     * Set in initBefore through getMyIntent and replaced by onNewIntent. Every request on this
     * screen is keyed by it, and it becomes empty when neither the extra nor a push payload
     * supplies one.
     */
    lateinit var orderCode: String

    /**
     * The new order code is read before super runs; the next onResume then reloads the settlement
     * for that code.
     */
    override fun onNewIntent(intent: Intent) {
        getMyIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * An intent flag asks for the return-cable reminder dialog when the screen is entered.
     */
    override fun initData() {
        super.initData()
        plateNumber = intent.getStringExtra("BUNDLE_ORDER_PLATE_NUMBER") ?: ""
        if (intent.getBooleanExtra("BUNDLE_CHARGE_OVER", false)) {
            showChargeOver()
        }
    }

    override fun initBefore() {
        super.initBefore()
        if (intent != null) {
            getMyIntent(intent)
        }
    }

    /**
     * A push-click payload takes priority over the plain extra. With a payload, orderCode and
     * isOccupyPush come from its JSON fields, and the order detail is requested at once so
     * orderStatusLiveData can forward to another screen. A payload that is not a JSON object makes
     * the JSONObject constructor throw.
     */
    private fun getMyIntent(intent: Intent) {
        val msg = JPushExtras.handleOpenClick(intent)
        if (msg.isNullOrEmpty()) {
            orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE")?.run {
                intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            } ?: ""
        } else {
            // Opened from a push notification
            val jsonObject = JSONObject(msg)
            // parseBoolean gives true only for the text true in any case; a missing field reads as
            // an empty string and gives false.
            isOccupyPush = java.lang.Boolean.parseBoolean(jsonObject.optString("isOccupyPush"))
            orderCode = jsonObject.optString("orderCode")
            paymentViewModel.orderDetail(orderCode)
        }
    }

    /**
     * Closes any progress dialog and opens the success screen for this order. It then finishes, so
     * back does not return to the settlement.
     */
    internal fun goSuccess() {
        dismissKProgressHUDDialog()
        val intent = Intent(this@PaymentSettlementActivity, PaymentSuccessfulActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        startActivity(intent)
        finish()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Only statuses 2 and 3 can leave this screen. For an occupy push, a null or -1 delay
        // opens the occupy detail, while a positive delay opens the order detail only once
        // settleStatus is 3; a delay of 0 stays here. Without a push, settleStatus 3 alone opens
        // the order detail.
        paymentViewModel.orderStatusLiveData.observe(this) {
            if (it.status in 2..3) {
                if (isOccupyPush) {
                    if (it.occupyDelayTime == null || it.occupyDelayTime?:0 == -1){
                        navigateOccupyDetailActivity(this, it.orderCode)
                        finish()
                    } else if ((it.occupyDelayTime ?: 0) > 0 && it.settleStatus == 3) {
                        navigateMyOrderDetailActivity(this, it.orderCode)
                        finish()
                    }
                } else {
                    if (it.settleStatus == 3){
                        navigateMyOrderDetailActivity(this, it.orderCode)
                        finish()
                    }
                }
            }
        }
        // Result of the payment request. A returned test result is pushed into the coupon rows
        // first, so the list shows it whichever branch follows.
        paymentViewModel.orderPayLiveData.observe(this) { res ->
            if (res.isSuccess()) {
                res.data?.let {
                    it.testResult?.let { testResult ->
                        couponOptimalAdapter.testResult(testResult)
                        couponOptimalAdapter.notifyDataSetChanged()
                    }
                }
                if (res.data?.isSuccess==true) {
                    // The test failed while the result label still showed the pending text that
                    // showUI writes for codes other than 1 and 2, and the test is not free. A
                    // progress message then stays up for two seconds before goSuccess runs.
                    if (res.data?.ifTestFree == 0 && res.data?.testResult == "2" && binding.txvTestResult.text.toString().contains("待")) {
                        showKProgressHUDDialog("检测失败,费用更新")
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(2000)
                            goSuccess()
                        }
                        return@observe
                    }
                    goSuccess()
                } else {
                    // On a refused payment, the check dialog is shown when the conditions below
                    // allow it. Meow bean use is dropped when the server did not reuse it.
                    // chooseCoupon then restarts the chain through couponsLiveData and
                    // orderSettlement.
                    dismissKProgressHUDDialog()
                    if (res.data?.ifDiscount == true) {
                        // When both conditions hold, showTestCheckDialog is reached only once.
                        if (res.data?.ifTestFree == 0 && res.data?.testResult == "2"&& binding.txvTestResult.text.toString().contains("待")) {
                            showTestCheckDialog(res.data)
                        } else if (res.data?.isReUsedMd == false) {
                            showTestCheckDialog(res.data)
                        }
                    } else {
                        showTestCheckDialog(res.data)
                    }
                    if (res.data?.isReUsedMd == false) {
                        isUseDeduction = false
                    }
                    paymentViewModel.chooseCoupon(orderCode)
                    res.data?.let {
                        if (it.message != null) {
                            showToast(it.message.toString())
                        }
                    }
                }
            } else {
                res.message?.let { showToast(it) }
                dismissKProgressHUDDialog()
            }
        }
        // Result of checkTest. Expired coupon ids are cleared from their rows so they stop
        // counting and stop being sent. The meow bean row is synced with isReUsedMd and the list
        // is rebuilt. Whether or not the check succeeds, the settlement is re-read with
        // checkOrderSettlement, the payable amounts are redrawn and the bottom bar is shown.
        paymentViewModel.checkCouponLiveData.observe(this) { res ->
            showLoadSirSuccess()
            dismissKProgressHUDDialog()
            if (res.isSuccess()) {
                checkCoupon = res?.data
                if (checkCoupon != null && !checkCoupon!!.ifDiscount) {
                    showTestCheckDialog(checkCoupon)
                    // Clear expired coupons from the list
                    if (checkCoupon?.expireCouponIds != null && checkCoupon?.expireCouponIds?.isNotEmpty() == true) {
                        // Each expired id is compared with every row. A match gets an empty id and
                        // deduction 0, so showTestCheckDialog still counts it as a real coupon but
                        // the coupon total skips it unless it is reselected.
                        checkCoupon?.expireCouponIds?.forEach { item ->
                            couponOptimalAdapter.data.forEach {
                                if (item == it.id) {
                                    it.id = ""
                                    it.deduction = 0
                                }
                            }
                        }
                        couponOptimalAdapter.notifyDataSetChanged()
                    }
                }
                if (checkCoupon !=null) {
                    isUseDeduction = checkCoupon?.isReUsedMd == true
                    couponOptimalAdapter.data.forEach {
                        // The meow bean row is matched by id here, while the other handlers match
                        // it by businessType.
                        if (it.id == "-2") {
                            it.deduction = if (isUseDeduction) 1 else 0
                        }
                    }
                    couponOptimalAdapter.notifyDataSetChanged()
                }
                // Passing null makes the rebuild fall back to the real coupon rows already in the
                // adapter.
                updateOverchargePreferentialAmount(null)
                meowDialog?.dismiss()
            } else {
                res?.message?.let { showToast(it) }
            }
            paymentViewModel.checkOrderSettlement(orderCode)
            updatePaymentInfo()
            binding.llBottomPayment.visible()
        }
        // Full settlement load. After drawing, deduction info is requested with an empty coupon
        // list, the cached action flag and the cached deduction; the flow continues in the
        // deductionInfoLiveData handler.
        paymentViewModel.orderSettlementLiveData.observe(this) { res ->
            if (res != null && !res.isError() && res.data != null) {
                showUI(res.data!!)
                paymentViewModel.getMDDeductionInfo(
                    orderCode,
                    mutableListOf(),
                    res.data?.settlementChargeDetailDTO?.testResult ?: "",
                    res.data?.stationId ?: "",
                    paymentViewModel.deductionInfoLiveData.value?.data?.action,
                    paymentViewModel.deductionInfoLiveData.value?.data,
                    isUseDeduction
                )
            } else {
                showLoadSirError()
            }
        }
        // Refresh after a coupon check. It draws the settlement and the payable amounts without
        // requesting deduction info again.
        paymentViewModel.checkOrderSettlementLiveData.observe(this) { res ->
            if (res != null && !res.isError() && res.data != null) {
                showUI(res.data!!)
                updatePaymentInfo()
            } else {
                showLoadSirError()
            }
        }
        // Result of chooseCoupon. The settlement is reloaded whatever the outcome, and the
        // available coupons are kept only on success.
        paymentViewModel.couponsLiveData.observe(this) { resource ->
            paymentViewModel.orderSettlement(orderCode)
            if (resource.isSuccess()) {
                availableCoupons = resource.data?.availableCoupons ?: emptyList()
            }
        }
        paymentViewModel.deductionInfoLiveData.observe(this){
            // While the coupon list is initialized but empty, the optimal coupon list is fetched
            // first and this result is otherwise ignored. That list's handler then rebuilds the
            // rows and runs checkTest.
            if (this::couponOptimalAdapter.isInitialized && couponOptimalAdapter.data.isEmpty()) {
                paymentViewModel.getCouponsOptimalList(orderCode)
                return@observe
            }
            if (it.isSuccess()){
                dismissKProgressHUDDialog()
                var isDefault = false
                // Every meow bean row takes the new amount. Its deduction flag follows
                // isUseDeduction only when action is true, and action true also opens the meow
                // dialog.
                couponOptimalAdapter.data.forEachIndexed { index, couponsOptimal ->
                    if (couponsOptimal.businessType == "-2") {
                        if (it?.data?.action == true) {
                            couponsOptimal.deduction = if (isUseDeduction) 1 else 0
                        }
                        couponsOptimal.couponAmount = it.data?.mdDeductionAmount  ?:0.0
                        couponOptimalAdapter.setData(index, couponsOptimal)
                        if (it.data?.action == true){
                            showMeow(couponsOptimal)
                        }
                        isDefault = true
                    }
                }
                // No meow bean item in the list yet
                if (!isDefault && it?.data?.hasDeduction == true) {
                    val couponsOptimal = CouponsOptimal(
                        "-2",
                        "喵豆",
                        it.data?.mdDeductionAmount?:0.0,
                        0,
                        "-2",
                        0,
                        it.data?.mdQuantity
                    )
                    couponOptimalAdapter.addData(couponsOptimal)
                }
            }
        }
        // On success, the test result is applied first for test orders and the rows are then
        // rebuilt from the server list. checkTest runs even on failure, so the payable amount is
        // still priced.
        paymentViewModel.couponsOptimalLLiveData.observe(this) { resource ->
            if (resource.isSuccess()) {
                paymentViewModel.orderSettlementLiveData.value?.data?.let {
                    if (it.settlementChargeDetailDTO?.isTestOrder == true){
                        couponOptimalAdapter.testResult(paymentViewModel.orderSettlementLiveData.value?.data?.settlementChargeDetailDTO?.testResult ?: "")
                    }
                }
                updateOverchargePreferentialAmount(resource.data?.toMutableList())
            }
            checkTest()
        }
        // The sheet adapter is refreshed only if the car sheet has been opened. A pending
        // needUpdateCar is matched against the new list: if the car is missing, the id stays
        // pending for the next list; once found, the car becomes the chosen car and is bound to
        // the order.
        paymentViewModel.carListLiveData.observe(this) {
            if (this::carChoiceAdapter.isInitialized) {
                carChoiceAdapter.setNewInstance(it?.toMutableList())
            }
            if (needUpdateCar.isNotEmpty()) {
                val car = it.find { e -> e.id == needUpdateCar }
                if (car == null) {
                    return@observe
                }
                needUpdateCar = ""
                plateNumber = car.plateNumber.toString()
                choiceCar = car
                paymentViewModel.orderBandCar(orderCode, car)
            }
        }
        paymentViewModel.queryParkRecordLiveData.observe(this) { }

        // The park record feeds updateChoiceCar, which may show the parking row and the record's
        // plate.
        paymentViewModel.addParkRecordLiveData.observe(this) { res ->
            drainerParkRecordRO = res.data
            updateChoiceCar()
        }
        // Response to binding a car to the order. Any progress dialog is closed and the plate is
        // taken from the bound car.
        paymentViewModel.orderBandCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            plateNumber = it.plateNumber.toString()
            if (parkStation != null) {
                when (parkStation?.serviceType) {
                    1 -> {
                        paymentViewModel.orderSettlement(orderCode)
                    }
                    2 -> {
                        if (addParkRecordRO != null) {
                            addParkRecordRO?.let { arr -> paymentViewModel.addParkRecord(arr) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens AddCarActivity with request code 105. A returned car id is kept in needUpdateCar and
     * the car sheet is closed. The carList handler binds the car once myCarList, called again from
     * onResume, returns a list containing it.
     */
    internal fun addCar() {
        startActivityForResult<AddCarActivity>(Bundle(), 105) { success, data ->
            if (success && data.hasExtra("BUNDLE_MY_CAR_ID")) {
                val carId = data.getStringExtra("BUNDLE_MY_CAR_ID").toString()
                needUpdateCar = carId
                if (bottomSheetDialog != null) {
                    bottomSheetDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Stops the occupy countdown so its callback no longer writes into the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        occupyCounter?.stopTimer()
    }

    override fun initListener() {
        super.initListener()
        // The latest check result decides what happens. With none yet, checkTest runs to get one;
        // a result without a message hands off to PayOrderClickListener; a result with a message
        // shows that message in the check dialog instead.
        binding.imvPayment.setOnSingleClickListener {
            checkCoupon = paymentViewModel.checkCouponLiveData.value?.data
            if (checkCoupon != null) {
                if (checkCoupon?.message == null) {
                    PayOrderClickListener(binding.imvPayment, this).onClick(binding.imvPayment)
                } else {
                    showTestCheckDialog(checkCoupon)
                }
            } else {
                checkTest()
            }
        }
        binding.llStationInfo.setOnSingleClickListener {
            navigateStationDetailActivity(this, paymentViewModel.orderSettlementLiveData.value?.data?.stationId)
        }
        binding.rlOrderCode.setOnSingleClickListener {
            navigateMyOrderDetailActivity(this, orderCode)
        }
        binding.rlTestResult.setOnSingleClickListener {
            val item = paymentViewModel.orderSettlementLiveData.value?.data
            if (!item?.testResultExplain.isNullOrEmpty())
                showTestResultDialog()
        }
        // The details screen opens only once the settlement carries its charge details.
        binding.rlOrderAmount.setOnSingleClickListener {
            if (paymentViewModel.orderSettlementLiveData.value?.data?.settlementChargeDetailDTO != null) {
                ActivityUtils.launchActivity(
                    OrderSettlementDetailsActivity::class.java,
                    paymentViewModel.orderSettlementLiveData.value?.data!!
                )
            }
        }
        binding.btnCarNo.setOnSingleClickListener {
            showChoiceMyCar()
        }
        // isShowOrderLimit holds the state for the next tap: true expands the block and stores
        // false, and false collapses it and stores true.
        binding.btnInsurance.setOnSingleClickListener {
            isShowOrderLimit = if (isShowOrderLimit) {
                binding.arlOrderLimit.visible()
                binding.iconLimit.setImageResource(R.drawable.arrow_up)
                false
            } else {
                binding.arlOrderLimit.gone()
                binding.iconLimit.setImageResource(R.drawable.arrow_down)
                true
            }
        }
        binding.titleXin.setOnSingleClickListener {
            isShowLimit = if (isShowLimit) {
                binding.arlLimit.visible()
                binding.txvShowLimit.text = "收起条款"
                false
            } else {
                binding.arlLimit.gone()
                binding.txvShowLimit.text = "展开条款"
                true
            }
        }
        binding.btnHelp.setOnSingleClickListener {
            showTestResultDialog()
        }
        // Navigation happens only in the -1 occupy state. That state is detected either from the
        // title text that showParkOccupyUI sets for it or from the settlement's delay value.
        binding.includeOccupy.rlParkOccupy.setOnClickListener {
            paymentViewModel.orderSettlementLiveData.value?.data?.let { it1 ->
                if ((binding.includeOccupy.txvParkingTitle.text.toString() == getString(R.string.label_occupy_desc_1) || it1.occupyDelayTime?:0 == -1)) {
                    navigateOccupyDetailActivity(this, it1.orderCode)
                }
            }
        }
        binding.llGreen.setOnSingleClickListener {
            binding.llGreen.gone()
        }
    }

    /**
     * The car list is refreshed on every resume. The settlement reload is skipped right after a
     * coupon choice, because that path already runs checkTest.
     */
    override fun onResume() {
        super.onResume()
        paymentViewModel.myCarList()
        if (!currentCouponBack) {
            paymentViewModel.orderSettlement(orderCode)
        }
    }

    /**
     * The tapped row is sent to the chooser as a CouponItem in JSON. A returned coupon is written
     * into every row with the same businessType, using aucId as the id and useAmount, or 0.0, as
     * the amount. When no coupon comes back, the id of the tapped row's businessType is cleared.
     * The rows are then rebuilt and repriced through checkTest.
     */
    private fun toChooseCoupon(item: CouponsOptimal?) {
        val bundle = Bundle()
        if (item != null) {
            bundle.putString(
                "BUNDLE_CHOOSE_COUPON",
                Gson().toJson(CouponItem(item.id, businessType = item.businessType))
            )
        }
        bundle.putString("BUNDLE_ORDER_CODE", orderCode)
        startActivityForResult<AvailableCouponPaymentActivity>(bundle, 100) { success, data ->
            if (success) {
                currentCouponBack = true
                val choiceCoupon = if (data.hasExtra("BUNDLE_CHOOSE_COUPON")) {
                    Gson().fromJson(
                        data.getStringExtra("BUNDLE_CHOOSE_COUPON"),
                        CouponItem::class.java
                    )
                } else {
                    null
                }
                if (choiceCoupon != null) {
                    couponOptimalAdapter.data.forEach {
                        if (it.businessType == choiceCoupon.businessType) {
                            it.id = choiceCoupon.aucId
                            it.couponAmount = choiceCoupon.useAmount ?: 0.0
                        }
                    }
                } else {
                    couponOptimalAdapter.data.forEach {
                        if (it.businessType == item?.businessType) {
                            it.id = ""
                        }
                    }
                }
                updateOverchargePreferentialAmount(null)
                showKProgressHUDDialog(getString(R.string.label_loading_request))
                checkTest()
            }
        }
    }

    /**
     * Amounts come from the cached check result, so they stay empty until a check has returned.
     * For example, a totalPromotionAmount of 5.0 shows the promotion line, while 0.0 or null hides
     * it.
     */
    private fun updatePaymentInfo() {
        checkCoupon = paymentViewModel.checkCouponLiveData.value?.data
        binding.txvActualAmount.text = checkCoupon?.let { Utils.formatMoney5(it.payAmount) }
        binding.txvPreRefundAmount.text = checkCoupon?.let { Utils.formatMoney5(it.refundAmount) }
        // Payment method 9 hides the pre-refund row; nothing here shows it again for other
        // methods.
        if (paymentViewModel.orderSettlementLiveData.value?.data?.settlementChargeDetailDTO?.paymentMethod == 9) {
            binding.llPreRefundAmount.gone()
        }
        if (null != checkCoupon?.totalPromotionAmount) {
            if ((checkCoupon?.totalPromotionAmount ?: 0.0) > 0) {
                binding.txvUseAmount.visible()
                binding.txvUseAmount.fromHtml(getString(R.string.label_payment_use_amount, Utils.replaceDoubleZero(checkCoupon?.totalPromotionAmount)))
            } else
                binding.txvUseAmount.gone()
        } else
            binding.txvUseAmount.gone()
        currentCouponBack = false
    }

    /**
     * A new sheet and adapter are built on each call. The list comes from the cached car list, or
     * an empty view is shown, and the chosen car is preselected. Tapping a car sets plateNumber
     * and choiceCar, binds the car to the order and closes the sheet; FastClickUtils drops rapid
     * repeat taps.
     */
    internal fun showChoiceMyCar() {
        val bottomSheetView = View.inflate(this, R.layout.dialog_choice_car, null)
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

        bottomSheetView.findViewById<RecyclerView>(R.id.rvCarList).run {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(this.context, R.color.colorDivider),
                    size = getDp2px(1),
                    leftMargin = getDp2px(15),
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@PaymentSettlementActivity)
            carChoiceAdapter = CarChoiceAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    if (FastClickUtils.isFastClick()) {
                        return@setOnItemClickListener
                    }
                    val item = data[position]
                    carChoiceAdapter.updateChoiceCar(item)
                    plateNumber = carChoiceAdapter.choiceCar?.plateNumber ?: ""
                    choiceCar = carChoiceAdapter.choiceCar
                    choiceCar?.let {
                        paymentViewModel.orderBandCar(orderCode, it)
                    }
                    bottomSheetDialog?.dismiss()
                }
            }
            adapter = carChoiceAdapter
        }
        val mData = paymentViewModel.carListLiveData.value
        if (!mData.isNullOrEmpty()) {
            carChoiceAdapter.setNewInstance(mData.toMutableList())
        } else {
            carChoiceAdapter.setEmptyView(R.layout.view_empty_content)
        }
        choiceCar?.let { carChoiceAdapter.updateChoiceCar(it) }
        bottomSheetView.findViewById<ImageView>(R.id.imvCloseDialog).setOnSingleClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetView.findViewById<RoundTextView>(R.id.btnAddCar).setOnSingleClickListener {
            addCar()
        }
        bottomSheetDialog?.setContentView(bottomSheetView)
        bottomSheetDialog?.show()
    }

    /**
     * Only the exact status 10000 shows the parking row and puts the record's car number on the
     * plate button.
     */
    private fun updateChoiceCar() {
        if (drainerParkRecordRO != null) {
            if (drainerParkRecordRO?.resultStatus == "10000") {
                binding.llParking.visible()
                plateNumber = drainerParkRecordRO?.carNo.toString()
                binding.btnCarNo.text = getString(R.string.label_reduction_plate, plateNumber)
            }
        }
    }

    lateinit var couponOptimalAdapter: CouponOptimalAdapter

    /**
     * Opens the check dialog only when at least one row has an id without a dash, the result
     * carries a message and no copy is already showing. For example, rows with only ids -1 and -2
     * collect nothing; a row whose id was cleared to an empty string still counts, since it has no
     * dash.
     */
    private fun showTestCheckDialog(item: OrderSettlement?) {
        val optimalList = arrayListOf<String>()
        couponOptimalAdapter.data.forEach {
            if (it.id != null && !it.id!!.contains("-")) {
                optimalList.add(it.id!!)
            }
        }
        if (optimalList.isEmpty()) {
            return
        }
        if (item?.message.isNullOrEmpty()) {
            return
        }
        if (dialog?.dialog?.isShowing == true) {
            return
        }
        dialog = PaymentSettlementDialog(item)
        dialog?.setOnDialogListener(PaymentSettlementTestCheckDialogListener())
        dialog?.show(supportFragmentManager, "PaymentSettlementDialog")
        // Clearing the cached result stops the later checks in showUI from opening this dialog
        // again for the same result.
        checkCoupon = null
    }

    /**
     * Rows whose test coupon icon is hidden ignore taps. The meow bean row asks for deduction info
     * with action true, which makes the deductionInfo handler open the meow dialog; any other row
     * opens the coupon chooser.
     */
    private fun initCouponOptimal() {
        binding.rvCouponList.run {
            layoutManager = LinearLayoutManager(this@PaymentSettlementActivity)
            couponOptimalAdapter = CouponOptimalAdapter().apply {
                setOnItemClickListener { _, view, position ->
                    if (FastClickUtils.isFastClick()) {
                        return@setOnItemClickListener
                    }
                    val item = data[position]
                    if (view.findViewById<TextView>(R.id.txvTestCouponsIcon).visibility == View.GONE) {
                        return@setOnItemClickListener
                    }
                    if (item.businessType == "-2") {
                        val data = paymentViewModel.orderSettlementLiveData.value?.data
                        val original = if (couponOptimalAdapter.data.isNotEmpty()) couponOptimalAdapter.data else emptyList<CouponsOptimal>()
                        showKProgressHUDDialog("请求中")
                        paymentViewModel.getMDDeductionInfo(
                            orderCode,
                            original.toMutableList(),
                            data?.settlementChargeDetailDTO?.testResult?:"",
                            data?.stationId?:"",
                            true,
                            paymentViewModel.deductionInfoLiveData.value?.data,
                            isUseDeduction
                        )
                    } else {
                        toChooseCoupon(item)
                    }
                }
            }
            adapter = couponOptimalAdapter
        }
    }

    /**
     * Replaces any open explanation dialog with one showing the settlement's testResultExplain.
     */
    internal fun showTestResultDialog() {
        knowResultDialog?.dismiss()
        var item = paymentViewModel.orderSettlementLiveData.value?.data
        knowResultDialog = CommonKnowResultDialog(message = item?.testResultExplain).apply {
            setOnDialogListener(PaymentSettlementTestResultDialogListener())
        }
        knowResultDialog?.show(supportFragmentManager, "TestResult")
    }

    /**
     * Only one meow dialog opens at a time, preset from the row's deduction flag. Confirming
     * stores the choice, marks the cached deduction response with action true, shows a loading
     * dialog and reprices through checkTest. Cancelling changes nothing.
     */
    private fun showMeow(item: CouponsOptimal) {
        if (meowDialog?.dialog?.isShowing == true) {
            return
        }
        meowDialog = MeowBeanDeductionDialog(item.deduction == 1,paymentViewModel.deductionInfoLiveData.value?.data)
        meowDialog?.setOnDialogListener(object : MeowBeanDeductionDialog.OnDialogListener{
            override fun onDialogOk(isUseDeduction: Boolean, mmDeductionRsp: MDDeductionRsp?) {
                this@PaymentSettlementActivity.isUseDeduction = isUseDeduction
                paymentViewModel.deductionInfoLiveData.value?.data?.run {
                    action = true
                }
                showKProgressHUDDialog(getString(R.string.label_loading_request))
                checkTest()
            }

            override fun onDialogCancel() {
            }
        })
        meowDialog?.show(supportFragmentManager, "MeowBeanDeductionDialog")
    }

    /**
     * Sends the current rows, the test result, the cached deduction and isUseDeduction for
     * pricing. For example, showUI saw code 3 and stored it, and a later settlement reports 2.
     * This call still sends 3, then sees that 2 differs and clears the stored code, so the next
     * call sends 2. Non-test orders send an empty code.
     */
    private fun checkTest() {
        // Keep the pending test result until the server reports a new one
        var oldTestResult =
            if (paymentViewModel.orderSettlementLiveData.value != null && paymentViewModel.orderSettlementLiveData.value?.data != null && paymentViewModel.orderSettlementLiveData.value?.data?.settlementChargeDetailDTO?.isTestOrder ==true) {
                if (!this@PaymentSettlementActivity.oldTestResult.isNullOrEmpty()) {
                    this@PaymentSettlementActivity.oldTestResult
                } else {
                    paymentViewModel.orderSettlementLiveData.value?.data?.settlementChargeDetailDTO?.testResult
                }
            } else {
                ""
            }
        paymentViewModel.checkCoupon(
            orderCode,
            (if (this::couponOptimalAdapter.isInitialized) couponOptimalAdapter.data else emptyList<CouponsOptimal>()).toMutableList(),
            oldTestResult?:"",
            paymentViewModel.deductionInfoLiveData.value?.data,
            isUseDeduction
        )
        if (this@PaymentSettlementActivity.oldTestResult.isNullOrEmpty().not()) {
            val newTestResult = paymentViewModel.orderSettlementLiveData.value?.data?.settlementChargeDetailDTO?.testResult
            if (newTestResult != this@PaymentSettlementActivity.oldTestResult) {
                this@PaymentSettlementActivity.oldTestResult = ""
            }
        }
    }

    /**
     * Draws a settlement into the views and sets plateNumber, orderAmount and addParkRecordRO,
     * requesting the park record for the order each time. The test result code picks the label,
     * its colour and whether the test fee row shows.
     */
    private fun showUI(it: OrderSettlementDetail) {
        if (it.insurancePrice != null) {
            binding.llXin.visible()
            binding.txvInsurancePrice.text = getString(R.string.label_money_format_2, it.insurancePrice)
        }
        plateNumber = it.settlementChargeDetailDTO?.plateNumber.toString()
        addParkRecordRO =
            AddParkRecordRO(
                stationId = it.stationId,
                orderCode = it.mainOrderCode
            )
        addParkRecordRO?.let { it1 -> paymentViewModel.getParkRecordByOrderCode(it1) }
        binding.txvStationName.text = it.stationName
        binding.txvPileNo.text = it.pileCode
        binding.txvGunNo.text = it.gunCode
        binding.imvDualGuns.setVisibility(if (it.dualGuns == 1) View.VISIBLE else View.GONE)
        binding.txvOrderCode.text = it.mainOrderCode
        binding.txvChargingPower.text =
            getString(
                R.string.label_electricity_format,
                it.settlementChargeDetailDTO?.chargingPower
            ) + "度"
        binding.txvChargingTime.text = it.settlementChargeDetailDTO?.chargingTime

        // Payment method 9 swaps the prepayment label, shows the later-payment row and hides the
        // prepayment row; the amount text is filled in both cases.
        if (it.settlementChargeDetailDTO?.paymentMethod == 9) {
            binding.labPrepaymentAmount.text = getString(R.string.label_authorized_amount_lab)
            binding.rlLaterPayment.visible()
            binding.rlPrepaymentAmount.gone()
        } else {
            binding.labPrepaymentAmount.text = getString(R.string.label_advance_amount_lab)
            binding.rlLaterPayment.gone()
        }
        binding.txvPrepaymentAmount.text = getString(
            R.string.label_money_format_2,
            it.settlementChargeDetailDTO?.advanceAmount
        )
        // The parking fee row shows only for an amount above zero; null counts as 0.0.
        if ((it.settlementChargeDetailDTO?.parkAmount ?: 0.0) > 0) {
            binding.rlParkingAmount.visible()
            binding.txvParkingAmount.run {
                text = getString(
                    R.string.label_money_format_2,
                    it.settlementChargeDetailDTO?.parkAmount
                )
            }
        } else {
            binding.rlParkingAmount.gone()
        }
        if (it.settlementChargeDetailDTO?.isTestOrder == true) {
            couponOptimalAdapter.testResult(it.settlementChargeDetailDTO?.testResult ?: "")
            binding.rlTestResult.visible()
            when (it.settlementChargeDetailDTO?.testResult) {
                "1" -> {
                    binding.txvTestResult.text = "成功"
                    binding.txvTestResult.setTextColor(
                        ContextCompat.getColor(
                            this@PaymentSettlementActivity,
                            R.color.text_green_8
                        )
                    )
                    binding.txvTestFailCause.text = ""
                    binding.iconTestResult.toDrawableRight(0)
                    binding.iconTestResult.text = ""
                    if ((it.settlementChargeDetailDTO?.testAmount ?: 0.0) > 0) {
                        binding.rlPreTestPay.visible()
                    } else {
                        binding.rlPreTestPay.gone()
                    }
                    binding.txvPreTestPay.text = getString(
                        R.string.label_money_format_2,
                        it.settlementChargeDetailDTO?.testAmount
                    )
                }
                "2" -> {
                    // This runs before the label is overwritten, so it is true only on the switch
                    // from the pending label to failure. On that switch, the no-discount check
                    // dialog opens, or, for a test that is not free with no dialog showing, a
                    // toast announces the fee update.
                    if (binding.txvTestResult.text.toString().contains("待")) {
                        if (checkCoupon !=null && !checkCoupon!!.ifDiscount) {
                            showTestCheckDialog(checkCoupon)
                        } else if (it.settlementChargeDetailDTO?.ifTestFree == 0 && dialog?.showsDialog != true) {
                            showToast("检测费更新")
                        }
                    }
                    binding.txvTestResult.text = "失败"
                    binding.txvTestResult.setTextColor(
                        ContextCompat.getColor(
                            this@PaymentSettlementActivity,
                            R.color.text_red_7
                        )
                    )
                    if (it.settlementChargeDetailDTO?.testSuggest.isNullOrEmpty()) {
                        binding.txvTestFailCause.text = ""
                        binding.iconTestResult.toDrawableRight(0)
                    } else {
                        binding.txvTestFailCause.text =
                            "失败说明: ${it.settlementChargeDetailDTO?.testSuggest}"
                        binding.iconTestResult.toDrawableRight(if (isShowLimit) R.drawable.arrow_down else R.drawable.arrow_up)
                    }
                    binding.rlPreTestPay.gone()
                    binding.iconTestResult.text = ""
                }
                "3" -> {
                    // Codes 3 and 4, and any code outside 1 to 4, are stored in oldTestResult for
                    // checkTest and show the pending label.
                    oldTestResult = it.settlementChargeDetailDTO?.testResult ?: ""
                    binding.txvTestResult.text = "待生成"
                    binding.txvTestResult.setTextColor(ContextCompat.getColor(this@PaymentSettlementActivity, R.color.text_yellow_9))
                    binding.txvTestFailCause.text = ""
                    binding.iconTestResult.toDrawableRight(0)
                    binding.iconTestResult.text = "(预计10分钟)"
                    binding.txvPreTestPay.text = getString(
                        R.string.label_money_format_2,
                        it.settlementChargeDetailDTO?.testAmount
                    )
                    if ((it.settlementChargeDetailDTO?.testAmount ?: 0.0) > 0) {
                        binding.rlPreTestPay.visible()
                    } else {
                        binding.rlPreTestPay.gone()
                    }
                }
                "4" -> {
                    oldTestResult = it.settlementChargeDetailDTO?.testResult ?: ""
                    binding.txvTestResult.text = "待生成"
                    binding.txvTestResult.setTextColor(ContextCompat.getColor(this@PaymentSettlementActivity, R.color.text_yellow_9))
                    binding.txvTestFailCause.text = ""
                    binding.iconTestResult.toDrawableRight(0)
                    binding.iconTestResult.text = "(预计10分钟)"
                    if ((it.settlementChargeDetailDTO?.testAmount ?: 0.0) > 0) {
                        binding.rlPreTestPay.visible()
                    } else {
                        binding.rlPreTestPay.gone()
                    }
                    binding.txvPreTestPay.text = getString(R.string.label_money_format_2, it.settlementChargeDetailDTO?.testAmount)
                }
                else -> {
                    oldTestResult = (it.settlementChargeDetailDTO?.testResult ?: "")
                    binding.txvTestResult.text = "待生成"
                    binding.txvTestResult.setTextColor(ContextCompat.getColor(this@PaymentSettlementActivity, R.color.text_yellow_9))
                    binding.txvTestFailCause.text = ""
                    binding.iconTestResult.toDrawableRight(0)
                    binding.iconTestResult.text = ""
                    binding.txvPreTestPay.text = getString(R.string.label_money_format_2, it.settlementChargeDetailDTO?.testAmount)
                    if ((it.settlementChargeDetailDTO?.testAmount ?: 0.0) > 0) {
                        binding.rlPreTestPay.visible()
                    } else {
                        binding.rlPreTestPay.gone()
                    }
                }
            }
            // A free test hides the test fee row whatever the branch above chose.
            if (it.settlementChargeDetailDTO?.ifTestFree == 1) {
                binding.rlPreTestPay.gone()
            }
            if (!it.testResultExplain.isNullOrEmpty()) {
                binding.imgHelp.visible()
            } else {
                binding.imgHelp.gone()
            }
        } else {
            binding.rlPreTestPay.gone()
            binding.rlTestResult.gone()
            // Non-test orders can still open the no-discount check dialog.
            if (checkCoupon !=null && !checkCoupon!!.ifDiscount) {
                showTestCheckDialog(checkCoupon)
            }
        }
        binding.txvOrderAmount.text = getString(
            R.string.label_money_format_2,
            it.settlementChargeDetailDTO?.orderAmount
        )
        binding.txChargeAmount.text = getString(
            R.string.label_money_format_2,
            it.settlementChargeDetailDTO?.chargeOrderAmount
        )
        binding.txvServiceFee.apply {
            val sf = getString(
                R.string.label_money_format_2,
                it.settlementChargeDetailDTO?.electricityFee
            )
            text = "(电费" + sf + "，" + "服务费" + getString(
                R.string.label_money_format_2,
                it.settlementChargeDetailDTO?.serviceFee
            ) + ")"
        }
        orderAmount = it.settlementChargeDetailDTO?.orderAmount ?: 0.0
        // The green row shows when a green activity id is present, unless the integral converts to
        // 0 with toInt; a null integral still shows it.
        if (!it.greenElectricityActivityId.isNullOrEmpty()) {
            if (it.greenElectricityIntegral != null && it.greenElectricityIntegral?.toInt() == 0) {
                binding.llGreen.gone()
            } else {
                binding.llGreen.visible()
                binding.txvGreenLabel.fromHtml(
                    getString(
                        R.string.label_green_tips,
                        it.greenElectricityIntegral.toString()
                    )
                )
            }
        } else {
            binding.llGreen.gone()
        }
        // Bill model 2 hides the split into electricity fee and service fee.
        if (it.billModel == 2) {
            binding.txvServiceFee.gone()
        }
        // Drawn last, with the settlement's own delay, so the occupy row matches this settlement.
        showParkOccupyUI(it.occupyDelayTime)
    }

    /**
     * A null delay hides the occupy row and stops any countdown. A delay of -1 shows the row with
     * the first description and no time. Any other value shows the countdown, which is rebuilt
     * from occupyDelayTime and replaces a running one; the timer callback posts its text update
     * through lifecycleScope on the main dispatcher.
     */
    internal fun showParkOccupyUI(occupyDelayTime: Int?) {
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
            binding.includeOccupy.txvParkingTitle.setTypeface(Typeface.DEFAULT_BOLD)
            binding.includeOccupy.txvParkingDesc.text = getString(R.string.label_occupy_desc_3)
            occupyCounter?.stopTimer()
            occupyCounter = TimerUtil(occupyDelayTime, 0) { millisUntilFinished, isNaturalFinished ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.includeOccupy.txvParkTime.text = millisUntilFinished.toString()
                }
            }
            occupyCounter?.startTimer()
        }
    }

    /**
     * A cancelable notice built from string resources, shown from initData when BUNDLE_CHARGE_OVER
     * is true.
     */
    private fun showChargeOver() {
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            title = getString(R.string.dialog_title_warm_tips),
            content = SpannableString(getString(R.string.dialog_please_return_cable)),
            btnOkStr = getString(R.string.i_know),
            isCancelable = true
        )
    }

    /**
     * Rebuilds the whole coupon list in display order. First come the station internal, station,
     * member and station member discounts as rows with id -1, then an other-discount row with id
     * -3, then the real coupons, and last the meow bean row. Each local amount adds a row only
     * when above zero, and NaN counts as 0.0.
     */
    private fun updateOverchargePreferentialAmount(list: MutableList<CouponsOptimal>?) {
        var list = list
        // Null or empty input falls back to the adapter rows whose businessType is set and has no
        // dash.
        if (list.isNullOrEmpty()) {
            // Fall back to the real coupons already in the adapter
            if (couponOptimalAdapter.data.isNotEmpty()){
                list = couponOptimalAdapter.data.filter { !it.businessType.isNullOrEmpty() && !it.businessType!!.contains("-") }.toMutableList()
            }
        }
        val couponData: MutableList<CouponsOptimal> = ArrayList()
        val paymentSettlementDTO = paymentViewModel.orderSettlementLiveData.value?.data
        val stationInsidePromotionAmount =
            paymentSettlementDTO?.settlementChargeDetailDTO?.stationInsidePromotionAmount ?: 0.0
        if (stationInsidePromotionAmount > 0) {
            couponData.add(
                CouponsOptimal(
                    "-1",
                    "内部专享优惠",
                    stationInsidePromotionAmount,
                    1,"-1",0
                )
            )
        }
        val stationPromotionAmount =
            if (paymentSettlementDTO?.settlementChargeDetailDTO?.stationPromotionAmount?.isNaN() == true) 0.0
            else paymentSettlementDTO?.settlementChargeDetailDTO?.stationPromotionAmount ?: 0.0
        if (stationPromotionAmount > 0) {
            couponData.add(
                CouponsOptimal(
                    "-1",
                    "场站优惠",
                    stationPromotionAmount,
                    1,"-1",0
                )
            )
        }
        val memberServicePromotionAmount =
            if (paymentSettlementDTO?.settlementChargeDetailDTO?.memberServicePromotionAmount?.isNaN() == true) 0.0
            else paymentSettlementDTO?.settlementChargeDetailDTO?.memberServicePromotionAmount ?: 0.0
        if (memberServicePromotionAmount > 0) {
            couponData.add(
                CouponsOptimal(
                    "-1",
                    "会员折扣",
                    memberServicePromotionAmount,
                    1,"-1",0
                )
            )
        }
        val smPromotionAmount =
            if (paymentSettlementDTO?.smPromotionAmount?.isNaN() == true) 0.0
            else (paymentSettlementDTO?.smPromotionAmount ?: 0.0)
        if (smPromotionAmount > 0) {
            couponData.add(
                CouponsOptimal(
                    "-1",
                    "场站会员折扣",
                    smPromotionAmount,
                    1,"-1",0
                )
            )
        }

        // The coupon total counts rows of businessType 1 that are selected, meaning deduction 1 or
        // a non-empty id, and whose id has no dash. A row with a null id is dropped by the second
        // filter.
        var couponAmount = list?.filter {
            it.businessType == "1" && (it.deduction == 1 || !it.id.isNullOrEmpty())
        }?.filter {
            it.id?.contains("-") == false
        }?.fold(0.0) { acc, couponsOptimal -> acc + couponsOptimal.couponAmount }
        val deductionInfoRsp = paymentViewModel.deductionInfoLiveData.value?.data
        // The meow bean amount joins the total only when it is in use and offered; with a null
        // list the total stays null.
        if (this.isUseDeduction && deductionInfoRsp!=null && deductionInfoRsp.hasDeduction && deductionInfoRsp.mdDeductionAmount > 0){
            couponAmount = if (couponAmount != null) couponAmount + deductionInfoRsp.mdDeductionAmount else null
        }
        // Remaining overcharge discount not covered by coupons or meow beans
        val orAmount = paymentSettlementDTO?.settlementChargeDetailDTO?.overchargePreferentialAmount
        // For example, an overchargePreferentialAmount of 10.0 with a selected type-1 coupon of
        // 3.0 and a used meow bean deduction of 2.0 gives 10.0 − 5.0 = 5.0 in the other-discount
        // row. Coupons reaching 10.0 or more leave the row out, and a NaN or null amount adds no
        // row.
        if ((orAmount == null || !orAmount.isNaN()) && (orAmount?:0.0) >0) {
            val amount = if (orAmount == null) null else orAmount - (couponAmount?:0.0)
            if ((amount?:0.0)>0) {
                couponData.add(
                    CouponsOptimal(
                        "-3",
                        "其他优惠",
                        amount?:0.0,
                        1,"-1",0
                    )
                )
            }
        }
        // The real coupons keep their ids and selections, so choices made in the chooser survive
        // the rebuild.
        list?.let { couponData.addAll(it) }
        // An existing meow bean row is carried over with its selection; otherwise one is created
        // when the server offers a deduction above zero.
        val md = couponOptimalAdapter.data.find { it.businessType == "-2" }
        if (md !=null) {
            couponData.add(md)
        } else {
            if (deductionInfoRsp !=null && deductionInfoRsp.hasDeduction && deductionInfoRsp.mdDeductionAmount >0) {
                couponData.add(
                    CouponsOptimal(
                        "-2",
                        "喵豆",
                        deductionInfoRsp.mdDeductionAmount,
                        0,
                        "-2",
                        0,
                        deductionInfoRsp.mdQuantity
                    )
                )
            }
        }
        // setNewInstance replaces the adapter's data with this list, so any row not rebuilt above
        // is gone afterwards.
        couponOptimalAdapter.setNewInstance(couponData)
    }
}
