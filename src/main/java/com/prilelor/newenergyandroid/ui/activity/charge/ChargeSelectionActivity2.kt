/*
 * Drives the screen where a user sets up charging, discharging or a battery test at one pile and
 * gun. It reads the pile, gun, scene and discharge mode from the launching intent, asks the view
 * models for price, car, coupon and test-company data, and redraws the form as each LiveData
 * emits. The user's choices (payment mode, prepaid amount, test plan, company and item, coupon,
 * car, insurance, second gun, time) sit in mutable fields. updateNeedPrice reads them to show the
 * total, and goPay reads them to build a UserPaymentRO. Submission runs goPay, then the optional
 * car-binding and insurance dialogs, then startCharge. The payment reply then opens the cashier,
 * the WeChat pay-score flow or a charging-status screen.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.strikeThrough
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.extensions.clickWithTrigger
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSize
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.ChargeSelectRsp
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.GunSupportType
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.AvailableCouponPaymentActivity
import com.prilelor.newenergyandroid.ui.activity.parking.ParkSpacePriceActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.adapter.TestCompanyAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestCompanyItemAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestPkgAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.AutoSettlementDialog
import com.prilelor.newenergyandroid.ui.dialog.BindCarDialog
import com.prilelor.newenergyandroid.ui.dialog.CanUseCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.theme.DefaultTheme
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.MemberDiscountDialog
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.XinDialog
import com.prilelor.newenergyandroid.ui.viewmodel.AvailableCouponViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateCompleteBillingActivity
import com.prilelor.newenergyandroid.utils.navigateMyOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentGoActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentSuccessfulActivity
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Charge selection screen for one pile and gun. It shows prices, coupons, car, insurance and test
 * options, then routes to the next order step once an order exists.
 * Handles the test-company picker dialog, the test-company display,
 * and the assembly of the selectable test items.
 */
class ChargeSelectionActivity2: BaseActivity<ActivityChargeSelection2Binding>() {

    //是否是选择放电界面
    internal var isDischarge = false

    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel

    /**
     * Used here only for orderChargeDetail. The orderDetailLiveData reply decides which charging
     * screen to open after a payment or URI callback returns.
     */
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    /**
     * stationCoupons is requested after each charge-data emission. Every couponLiveData emission
     * then runs couponShow, which is the only place availableList is assigned.
     */
    @BindViewModel
    lateinit var couponViewModel: AvailableCouponViewModel

    /**
     * Set to true when the station-member web page is opened, so that onResume reloads prices on
     * return. onResume then clears it, whether or not it reloaded.
     */
    private var needRefresh = false

    /**
     * Kept so onDestroy can remove it. The observer is registered with observeForever, which is
     * not tied to this activity's lifecycle.
     */
    private var wechatBusinessObserver: Observer<Boolean>? = null



    // 优惠内容弹窗，充电券
    private var canUseCouponsDialog: CanUseCouponsDialog? = null
    // 获取优惠内容中的优惠券弹窗
    private lateinit var newCouponsDialog: NewCouponsDialog
    /**
     * Holds PAY_ACTION_TYPE_PRE_PAID or PAY_ACTION_TYPE_POST_PAID. It decides the actionType and
     * creditScoreFlag sent in goPay, whether insurance is added, and whether auto-settlement is
     * forced on. uILater and showUI change it.
     */
    var payActionType = PAY_ACTION_TYPE_DEFAULT
    /**
     * Filled from a successful userPayment reply and reset to "" on a failed one. It is then
     * passed to the cashier, the order-detail lookup and the pay-score request.
     */
    var mainOrderCode = ""
    /**
     * Sent unchanged as chargeWay in UserPaymentRO. Nothing in this class assigns another value.
     */
    private var chargeWay = 2
    /**
     * Prepaid amount kept as a decimal string, because updateNeedPrice and realAmount parse it
     * with BigDecimal. It is loaded from MMKV in initData and replaced by the
     * AdvanceAmountActivity result. For pricePlanType 2 it is recomputed as minutes × chargePrice.
     */
    var amountShow = "0"
    /**
     * Result of selectByStationId. Its parkFeeRemark fills both car-tip labels. A non-empty
     * txvChargeCarTips with no car chosen makes goPay show the bind-car dialog.
     */
    private var selectByStationRO: SelectByStationRO? = null

    // 检车优惠券
    private var currentCoupon: CouponItem? = null // 当前选中的优惠券

    // 选择的测试包
    //选中的测试计划
    internal var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    /**
     * Index last chosen in AdvanceAmountActivity, passed back to it so the same option stays
     * selected. -1 means no choice yet.
     */
    private var positionSelected = -1

    // 测试包标志
    var testFlag = false
    internal var testCustomSceneFlag = false // 是否有测试套餐对应的场景
    /**
     * Set when a payment fails with codes 20056–20058 in a custom scene. The next
     * testCompanyLiveData success then resets the company to the first entry and rebuilds its
     * items, instead of keeping the current choice.
     */
    private var testCompanyError = false

    /**
     * A new sheet is built on each showTestCompanyItem call, and it is only assigned when there
     * are items to show. Reading it before that throws, because it is lateinit.
     */
    internal lateinit var testCompanyItemDialog: BottomSheetDialog
    /**
     * Replaced together with testCompanyItemDialog. Its own click listener reads this field, so
     * the assignment must finish before any item is tapped.
     */
    internal lateinit var testCompanyItemAdapter: TestCompanyItemAdapter

    /**
     * Built anew on each showTestCompany call; showTestCompany is the only place it is used.
     */
    internal lateinit var testCompanyDialog: BottomSheetDialog
    /**
     * Rebuilt in showTestCompany. Its selection is copied into choiceTestCompany only when the
     * confirm button is pressed.
     */
    internal lateinit var testCompanyAdapter: TestCompanyAdapter

    /**
     * Assigned in showChoiceTest. goTest checks isInitialized before dismissing it, because goTest
     * can run before the sheet was ever opened.
     */
    internal lateinit var testSheetDialog: BottomSheetDialog
    /**
     * goTest and needTestConfirm read choiceTest from this adapter. Both therefore need
     * showChoiceTest to have run first, since the field is lateinit.
     */
    internal lateinit var testPkgAdapter: TestPkgAdapter

    /**
     * Lock-failure notice. showLockDialog dismisses the previous one before creating a
     * replacement, so at most one is tracked.
     */
    private  var dialogKnow: CommonKnowDialog? = null
    /**
     * Controls whether the next couponsLiveData reply auto-selects the first coupon. Trace: it
     * starts null, so the first reply takes the else branch and only sets it to false. Later
     * replies with false select the first coupon. showLockDialog sets it to true, so the reply
     * after a lock failure selects nothing and resets it to false.
     */
    private  var dialogKnowShow: Boolean? = null // 通用弹窗是否显示

    // 选择的评测车型
    internal var choiceTestCompanyItem: ItemDTO? = null
    // 选择的测试公司
    internal var choiceTestCompany: TestCompanyRsp? = null

    /**
     * Held so updateChoiceCar can push a newly picked car into an insurance dialog that is still
     * open.
     */
    private var xinDialog // 信
            : XinDialog? = null
    /**
     * Whether the insurance add-on is chosen. It is reloaded from MMKV only when the insurance row
     * is shown. It drives the insurancePrice sent in goPay, the subtraction in realAmount and the
     * "(含放心充…元)" label.
     */
    var xinChoice = false

    //优惠券数量
    private var couponNum: Int? = null // 获取优惠券的数量

    /**
     * Built by goPay. The insurance dialog patches its amount and insurancePrice, startCharge
     * sends it, and the userPayment observer reads its actionType to choose the pay-score path.
     */
    private var userPaymentRO: UserPaymentRO? = null
    /**
     * Starts false. showUI sets it to true the first time the unpaid-authorization dialog appears,
     * so that dialog shows at most once per activity instance.
     */
    private var dialogSourceShow: Boolean? = false // 能源站充电获取优惠券弹窗是否显示

    // 可用优惠券列表
    private lateinit var availableList: List<CouponItem> // 可用的优惠券
    private var unavailableOrderCouponVOS: List<CouponItem>? = null // 不可用的优惠券
    /**
     * Second gun picked in selectGun. Its deviceCode and gunCode go out as secondDeviceCode and
     * secondGunNo.
     */
    internal var gunSelected: DualChargeGun? = null
    // 选择的设备类型
    internal var gunSupportType: GunSupportType? = null // 当前枪支持的枪口
    private var orderCouponVOS: List<CouponItem>? = null

    /**
     * The rounded total, parsed back from the string that updateNeedPrice shows. It is passed to
     * the cashier as BUNDLE_CHARGING_AMOUNT.
     */
    private var amount = 0.00
    /**
     * Items of the chosen company that match the plan's test mode and still have quota, ordered by
     * battery type. Whether it is empty decides between the "不使用权益" and "暂无可用权益" labels.
     */
    private var newItemDTOList: MutableList<ItemDTO> = ArrayList()
    /**
     * Set by checkCar when no cars are cached. The next car-list reply then dismisses the HUD and
     * opens AddCarActivity if the list is still empty.
     */
    private var checkEmptyCar = false
    /**
     * Set once a default car has been applied. After that, later car-list replies stop asking for
     * the default car again.
     */
    private var hasInitCar = false
    // 选择的车辆
    //选中的车辆
    var choiceCar: MyCar? = null
    /**
     * Kept so car-list reloads reach an open picker through updateCarList. It is cleared when the
     * picker is dismissed.
     */
    private var choiceCarDialog: ChoiceCarDialog? = null
    /**
     * Id of a car to select once the car list reloads. When a matching car arrives, the observer
     * selects it, clears this field and closes the picker.
     */
    private var needUpdateCar: String = "" // 更新车辆信息的标志

    /**
     * Auto-settlement dialog. Its button handling lives in AutoSettlementDialogListener, which is
     * given the same mode string.
     */
    internal var dialog: AutoSettlementDialog? = null

    /**
     * Labels for the time picker: the numbers 1..30, each followed by the minute suffix.
     * selectTime turns the picked label back into a number by stripping the suffix. The
     * charge-data observer replaces the list with 1..estimatedAvailability when super-fast energy
     * remains.
     */
    private var timeListData: MutableList<String> = (1..30).map { "${it}分钟" }.toMutableList()
    //充电选择的时间，(分钟
    /**
     * Minutes chosen for charging. 0 means under one minute and shows blank.
     * Holds minutes and stays 0 until a time is picked.
     */
    internal var timeSelected = 5
    /**
     * Source list for selectGun. The picker's index is read back from this list, so its order must
     * not change between building the labels and reading the choice.
     */
    internal var dualChargeGunList: List<DualChargeGun>? = null
    /**
     * Picker labels in the form "deviceName-gunName". selectGun clears and rebuilds them on each
     * call.
     */
    private var gunList: ArrayList<String> = ArrayList()


    /**
     * Set in initData, and "" when the extra is missing. refresh sends no request unless both this
     * and gunCode are non-empty.
     */
    private lateinit var pileCode: String
    lateinit var gunCode: String
    //如果不为空就是自定义场景，（充电测试专用，1003）
    /**
     * Must be set before showUI runs, or reading it throws UninitializedPropertyAccessException.
     * Must be assigned before chargeUIShow or couponShow runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customScene: String


    /**
     * Reads the launch extras before any request is sent. A missing extra becomes an empty string
     * rather than null.
     */
    override fun initData() {
        super.initData()
        pileCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: ""
        gunCode = intent.getStringExtra("BUNDLE_GUN_CODE") ?: ""
        customScene = intent.getStringExtra("BUNDLE_CUSTOM_SCENE") ?: ""
        isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
        // Closes the screen only when both codes are missing. With just one missing, the screen
        // stays open, but refresh never sends a request. finish() does not return early, so the
        // discharge check below still runs.
        if (pileCode.isEmpty() && gunCode.isEmpty()) {
            finish()
        } else {
            // Stores pile and gun joined by a single space, and restores the prepaid amount the
            // user last chose.
            MMKVHelper.setPileGun("$pileCode $gunCode")
            amountShow = MMKVHelper.getAdvanceAmount()
        }
        // Without charge data yet, chargeUIShow inside dischargeUI does nothing, so here this only
        // switches the tab styling to discharge.
        if (isDischarge) {
            dischargeUI()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows the loading state over the scroll view. The charge-data observer clears it.
        showLoadSirLoading()
        refresh()
        chargeSelectionViewModel.systemSettings()
        // Restores the last stored SOC target, or 50 when none is stored.
        binding.seekBar.progress = MMKVHelper.getSoc()?.toInt() ?: 50

        // updateTextViewPosition uses measured widths, which are zero until layout has run, so the
        // label is positioned after a one-second delay.
        lifecycleScope.launch {
            delay(1000)
            updateTextViewPosition()
        }

    }

    override fun onResume() {
        super.onResume()
        // The car list is reloaded on every resume, so cars added in AddCarActivity show up
        // without a callback.
        chargeSelectionViewModel.myCarList()
        updateNeedPrice()

        // Reloads when the last data reported an unpaid WeChat authorization (isWxReputationUnpaid
        // == 1), or when a web page asked for a refresh.
        if ((chargeSelectionViewModel.chargeSelectLiveData.value?.isWxReputationUnpaid == 1) || needRefresh) {
            refresh()
        }
        needRefresh = false
    }

    /**
     * Sends the discharge or charge request depending on isDischarge. The testDiscount flag is
     * simply whether a test plan is chosen. Results arrive through dischargeSelectLiveData or
     * chargeSelectLiveData.
     */
    internal fun refresh() {
        if (pileCode.isNotEmpty() && gunCode.isNotEmpty()) {
            if (isDischarge) {
                chargeSelectionViewModel.dischargeSelectData(pileCode, gunCode, choiceTest != null)
            } else {
                chargeSelectionViewModel.chargeSelectData(pileCode, gunCode, choiceTest != null, customScene)
            }
        }
    }

    override fun initLoadSirView(): NestedScrollView {
        return binding.scrollView
    }

    /**
     * Shows the price-detail icon and the tag, colouring the tag background through the
     * RoundTextView delegate. The colour is an #AARRGGBB string for Color.parseColor, so
     * "#FFFF8D1A" is fully opaque.
     */
    private fun updateCouponAfterPriceTag(text: String, color: String) {
        binding.imvPriceCouponDetail.visible()
        val delegate = binding.txvCouponAfterPriceTag.delegate
        binding.txvCouponAfterPriceTag.text = text
        delegate.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * Builds the "已减:" line: a bold price in the highlight colour followed by the unit.
     * appendClickable with an empty lambda is used only to colour that segment.
     */
    private fun showMinPriceDesc(price: Double, pricePlanType: Int) {
        binding.imvPriceCouponDetail.visible()
        val desc = binding.txvPriceCouponDesc
        desc.visible()
        desc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        desc.setTextColor(Color.parseColor("#FFFF8D1A"))
        val spBuilder = SpannableStringBuilder()
        spBuilder.append("已减:")
        val priceStr = "¥" + Utils.floatWithFour(price)
        val bold = StyleSpan(Typeface.BOLD)
        // The start is taken before the price is appended, so the bold span covers exactly the
        // price. "已减:" is 3 characters long, so a price string of length n is bolded over 3..3+n.
        var startIndex = spBuilder.length
        spBuilder.appendClickable(
            priceStr,
            ContextCompat.getColor(this, R.color.text_yellow_13),
            false
        ) {}
        spBuilder.setSpan(
            bold,
            startIndex,
            spBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // pricePlanType 2 uses the super-rate unit string; every other value uses the normal unit.
        spBuilder.append(
            getString(
                if (2 == pricePlanType)
                    R.string.label_price_unit_signle_super
                else R.string.label_price_unit_signle
            )
        )

        desc.text = SpannedString(spBuilder)
    }

    /**
     * Builds the coupon line: which charges the coupon covers, then the discount in bold with "折",
     * then the maximum deduction. For example, with power=1, service=0, discount "8.5" and max
     * 10.0, the text reads "电费8.5折 | 最高可抵¥…".
     */
    private fun showCouponAfterPriceDesc(couponInfo: StationDetailCouponInfo) {
        val desc = binding.txvPriceCouponDesc
        desc.visible()
        desc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        desc.setTextColor(Color.parseColor("#FFFF5733"))
        val spBuilder = SpannableStringBuilder()
        val couponPower = couponInfo.deductionChargingElectric
        val couponService = couponInfo.deductionChargingService
        // Both flags at 1 name both charges. With neither flag at 1, the prefix stays empty and
        // the line starts with the discount.
        if (couponPower == 1 && couponService == 1) {
            spBuilder.append("电费、服务费")
        } else if (couponPower == 1) {
            spBuilder.append("电费")
        } else if (couponService == 1) {
            spBuilder.append("服务费")
        }
        val coupon = couponInfo.couponDiscount
        if (!coupon.isNullOrEmpty()) {
            val bold = StyleSpan(Typeface.BOLD)
            // The start is taken before both appends, so the bold span covers the discount and "折"
            // together.
            val startIndex = spBuilder.length
            spBuilder.appendClickable(
                coupon,
                ContextCompat.getColor(this, R.color.text_red_11),
                false
            ) {}
            spBuilder.appendClickable(
                "折",
                ContextCompat.getColor(this, R.color.text_red_11),
                false
            ) {}
            spBuilder.setSpan(
                bold,
                startIndex,
                spBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // A null maximum is treated as 0, which leaves out the whole "最高可抵" segment.
        val maxDiscountAmount = couponInfo.maxDiscountAmount ?: 0.0
        if (maxDiscountAmount > 0) {
            spBuilder.append(" | 最高可抵")

            val couponFee = "¥" + Utils.replaceDoubleZero(maxDiscountAmount)
            val bold = StyleSpan(Typeface.BOLD)
            val startIndex = spBuilder.length
            spBuilder.appendClickable(
                couponFee,
                ContextCompat.getColor(this, R.color.text_red_11),
                false
            ) {}
            spBuilder.setSpan(
                bold,
                startIndex,
                spBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        desc.text = SpannedString(spBuilder)

    }

    override fun dataObserver() {
        super.dataObserver()
        // Main render for charge data. It clears loading, then fills the pile, price, tag, member,
        // insurance, icon, time and double-gun parts. It ends by calling showUI, recomputing the
        // total and requesting coupon data for the station.
        chargeSelectionViewModel.chargeSelectLiveData.observe(this) { resource ->
            showLoadSirSuccess()
            dismissKProgressHUDDialog()
            if (resource == null) return@observe
            // Looks up the station's parking record. The reply goes to selectByStationLiveData,
            // which fills the car tips.
            if (!resource.stationId.isNullOrEmpty()) {
                chargeSelectionViewModel.selectByStationId(AddParkRecordRO(stationId = resource.stationId))
            }

            // The V2G badge and the charge/discharge toggle appear only when the pile reports
            // discharge support.
            if (resource.dischargeFlag == true) {
                binding.imvV2G.visible()
                binding.llActionType.visible()
                binding.imgType.visible()
                binding.imgDischargeType.visible()
            } else {
                binding.imvV2G.gone()
                binding.llActionType.gone()
                binding.imgType.gone()
                binding.imgDischargeType.gone()
            }

            // Builds the pile title and adds the gun suffix "枪" unless the gun name already ends
            // with it. For example, pile "P1" with gun "A" gives "P1 A枪", and gun "A枪" also gives
            // "P1 A枪".
            binding.txvPileName.text =
                if (resource.gunName.isNullOrEmpty()) {
                    resource.pileName
                } else {
                    val last = resource.gunName.substring(resource.gunName.length - 1)
                    if (last == "枪") {
                        resource.pileName + " " + resource.gunName
                    } else {
                        resource.pileName + " " + resource.gunName + "枪"
                    }
                }
            binding.txvPriceNow.toMoneyBoldAndRelativeSizeNew(
                chargePrice = resource.chargePrice,
                money = 20,
                id = R.color.text_yellow_13
            )
            // The description is hidden first. Only the tag branches below show it again.
            binding.txvPriceCouponDesc.gone()
            binding.txvOriginalPrice.toMoneyBoldAndRelativeSize(
                chargePrice = resource.curPrice,
                proportion = 1F,
                isBold = false
            )
            binding.llOriginalPrice.visible()
            // A non-empty priceTag shows the tag in orange. "券后价" turns it red and shows the
            // coupon line. "会员专享" uses memberServiceDiscountPrice, and the station tags use
            // stationDiscountPrice, with null treated as 0.0. A tag not listed here is shown
            // without a description.
            if (!resource.priceTag.isNullOrEmpty()) {
                updateCouponAfterPriceTag(resource.priceTag, "#FFFF8D1A")
                when (resource.priceTag) {
                    "充电喵专享" -> showMinPriceDesc(
                        resource.stationDiscountPrice ?: 0.0,
                        resource.pricePlanType
                    )

                    "场站会员专享" -> showMinPriceDesc(
                        resource.stationDiscountPrice ?: 0.0,
                        resource.pricePlanType
                    )

                    "券后价" -> {
                        updateCouponAfterPriceTag("券后价", "#FFFF5733")
                        resource.stationDetailCouponInfoDTO?.let(::showCouponAfterPriceDesc)
                    }

                    "会员专享" -> showMinPriceDesc(
                        resource.memberServiceDiscountPrice ?: 0.0,
                        resource.pricePlanType
                    )

                    "场站优惠" -> showMinPriceDesc(
                        resource.stationDiscountPrice ?: 0.0,
                        resource.pricePlanType
                    )
                }
            } else {
                // Without a tag there is no discount to show, so the struck-through original price
                // and both tag views are hidden.
                binding.llOriginalPrice.gone()
                binding.txvCouponAfterPriceTag.gone()
                binding.txvPriceCouponDesc.gone()
            }

            // The member price row is shown only when openMemberFlag is 1.
            if (resource.openMemberFlag == 1) {
                binding.txvVipNow.toMoneyBoldAndRelativeSizeNew(
                    chargePrice = resource.openMemberPrice,
                    money = 18,
                    id = R.color.text_yellow_14
                )
                binding.rlStationVip.visible()
            } else {
                binding.rlStationVip.gone()
            }

            // Insurance is offered only when a price exists and the plan is not time-based
            // (pricePlanType 2). xinChoice is reloaded from MMKV only in the visible branch, so
            // while the row is hidden it keeps its previous value.
            if (resource.insurancePriceDTO?.insurancePrice == null || resource.pricePlanType == 2
            ) {
                binding.llXin.gone()
            } else {
                binding.llXin.visible()
                binding.priceXin.text =
                    getString(R.string.label_money_format_2, resource.insurancePriceDTO?.insurancePrice) +
                            getString(R.string.label_since_time)
                xinChoice = MMKVHelper.getXinChoice()
                binding.imvChoiceXin.setImageResource(if (xinChoice) R.drawable.ic_cb_yellow_checked else R.drawable.ic_cb_yellow_normal)
            }

            // Reads back the price text formatted just above and adds the unit. This drops that
            // text's spans, because toString() keeps only the characters.
            var originalPriceDesc = binding.txvOriginalPrice.text.toString()
            val priceTag =
                if (resource.pricePlanType == 2)
                    getString(R.string.label_price_unit_signle_super)
                else getString(R.string.label_price_unit_signle)
            originalPriceDesc += priceTag
            // The explicit setSpan strikes through the whole string. Nothing is appended inside
            // the strikeThrough block, so that block's own span covers no characters.
            binding.txvOriginalPrice.text = buildSpannedString {
                append(originalPriceDesc)
                strikeThrough {
                    setSpan(StrikethroughSpan(), 0, originalPriceDesc.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }

            // Picks the background by charge method: "1" and "3" fast, "2" and "4" slow, "5"
            // super, "6" super fast. Any other value leaves the previous image in place.
            when (resource.pileChargeMethod) {
                "1" ->
                    Glide.with(this).load(R.mipmap.icon_fast_bg)
                        .into(binding.imvPileChargeMethod)

                "2" ->
                    Glide.with(this).load(R.mipmap.icon_slow_bg)
                        .into(binding.imvPileChargeMethod)

                "3" ->
                    Glide.with(this).load(R.mipmap.icon_fast_bg)
                        .into(binding.imvPileChargeMethod)

                "4" ->
                    Glide.with(this).load(R.mipmap.icon_slow_bg)
                        .into(binding.imvPileChargeMethod)

                "5" ->
                    Glide.with(this).load(R.mipmap.icon_super_bg)
                        .into(binding.imvPileChargeMethod)

                "6" ->
                    Glide.with(this).load(R.mipmap.icon_super_fast_bg)
                        .into(binding.imvPileChargeMethod)
            }
            binding.txvPileCode.text = getString(R.string.label_pile_code, resource.pileCode)
            binding.txvPower.text = getString(R.string.label_power_voltage, resource.power, resource.voltage)
            binding.txvStationName.text = resource.stationName
            binding.txvTimeInterval.text = resource.curTimePeriod
            // Only shows the occupancy row; this observer never hides it again once a price has
            // appeared.
            if (resource.stationOccupyPrice != null) {
                binding.rlParkOccupy.visible()
            }
            // The shield badge shows only when meowShieldMark is exactly 1. Null and every other
            // value hide it.
            if (resource.meowShieldMark == null || resource.meowShieldMark != 1) {
                binding.imvMeowShieldMark.gone()
            } else {
                binding.imvMeowShieldMark.visible()
            }

            // With remaining super-fast energy, the picker becomes 1..N minutes for N =
            // estimatedAvailability, and the selection is min(5, N). For example, N = 3 selects 3
            // and N = 12 selects 5. When N is below 1, the selection is 0 and the label reads
            // "小于1分钟".
            if (resource.remainingChargeSuperFast != null && resource.remainingChargeSuperFast > 0) {
                binding.txvFastPower.text = Utils.formatMoney5(resource.remainingChargeSuperFast) + "kW·h"
                if (resource.estimatedAvailability >= 1) {
                    binding.txvFastNeedTime.text =
                        "预计可充" + resource.estimatedAvailability + "分钟"
                    timeListData = (1..resource.estimatedAvailability).map { "$it" + "分钟" }.toMutableList()
                    timeSelected = if (resource.estimatedAvailability > 5) {
                        5
                    } else {
                        resource.estimatedAvailability
                    }
                } else {
                    timeSelected = 0
                    binding.txvFastNeedTime.text = "小于1分钟"
                }
                binding.llRemainingTime.visible()
            } else {
                // Without remaining super-fast energy, the default 30-minute list and the 5-minute
                // selection come back.
                timeListData = (1..30).map { "$it" + "分钟" }.toMutableList()
                timeSelected = 5
                binding.llRemainingTime.gone()
            }
            // A selection of 0 shows as blank, not "0分钟".
            binding.txvTestTime.text = if (timeSelected == 0) "" else timeSelected.toString() + "分钟"
            // The double-gun option shows only when dualGuns is 1 and there is no custom scene.
            if (resource.dualGuns == null || resource.dualGuns != 1) {
                binding.llDoubleGun.gone()
            } else {
                if (customScene.isEmpty()) {
                    binding.llDoubleGun.visible()
                } else {
                    binding.llDoubleGun.gone()
                }
            }
            // showUI can set payActionType back to pre-paid, and that happens before the total is
            // recomputed.
            showUI(resource)
            updateNeedPrice()
            // The unclaimed-coupon reply leads to the new-coupon dialog or to checkTestCompany, so
            // chargeUIShow waits for this round trip.
            chargeSelectionViewModel.getUserStationNotGetCouponInfo(stationId = resource.stationId)
            couponViewModel.stationCoupons(resource.stationId)
        }

        // After a payment error (testCompanyError), the company is reset to the first entry, its
        // items are rebuilt and the UI is redrawn. Otherwise the first company is taken only if
        // none is chosen yet. Failed replies are ignored.
        chargeSelectionViewModel.testCompanyLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                if (testCompanyError) {
                    testCompanyError = false
                    choiceTestCompany = null
                    newItemDTOList.clear()
                    if (!resource.data.isNullOrEmpty()) {
                        choiceTestCompany = resource.data[0]
                        newTestCompanyItemList()
                    }
                    updateTestCompany()
                } else if (choiceTestCompany == null) {
                    if (!resource.data.isNullOrEmpty()) {
                        choiceTestCompany = resource.data[0]
                    }
                }
            }
        }

        // Discharge counterpart of the charge render. It fills only the identity fields, the
        // discharge price and the discharge time slot.
        chargeSelectionViewModel.dischargeSelectLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource == null) return@observe
            if (!resource.stationId.isNullOrEmpty()) {
                chargeSelectionViewModel.selectByStationId(AddParkRecordRO(stationId = resource.stationId))
            }

            binding.txvPileName.text =
                if (resource.gunName.isNullOrEmpty()) {
                    resource.pileName
                } else {
                    val last = resource.gunName.substring(resource.gunName.length - 1)
                    if (last == "枪") {
                        resource.pileName + " " + resource.gunName
                    } else {
                        resource.pileName + " " + resource.gunName + "枪"
                    }
                }
            binding.txvPileCode.text = getString(R.string.label_pile_code, resource.pileCode)
            binding.txvPower.text = getString(R.string.label_power_voltage, resource.power, resource.voltage)
            binding.txvStationName.text = resource.stationName
            binding.txvDischargePriceNow.toMoneyBoldAndRelativeSizeNew(
                chargePrice = resource.disChargeCurPrice,
                moneyUnit = 14,
                money = 22,
                id = R.color.text_yellow_13
            )
            binding.txvDischargeTimeInterval.text = resource.disChargeCurTime
        }

        // Car-list handling: refresh an open picker, send the user to add a car when checkCar
        // found none, apply a pending needUpdateCar match, and otherwise ask once for the default
        // car. The early returns skip the checkEmptyCar reset at the end.
        chargeSelectionViewModel.carListLiveData.observe(this) { resource ->
            if (checkEmptyCar) {
                dismissKProgressHUDDialog()
            }
            if (resource.isSuccess) {
                val carList = resource.data?.toMutableList()
                carList?.let { choiceCarDialog?.updateCarList(it) }
                // Only when checkCar started this load does an empty list open AddCarActivity;
                // routine reloads from onResume leave the screen alone.
                if (checkEmptyCar) {
                    if (carList.isNullOrEmpty()) {
                        //显示添加车辆
                        startActivity(Intent(this, AddCarActivity::class.java))
                        checkEmptyCar = false
                        return@observe
                    }
                }
                //选择车辆
                if (needUpdateCar.isNotEmpty() && carList != null) {
                    // Linear search by id. The first match wins, and the picker is closed because
                    // the choice was made elsewhere.
                    for (i in carList) {
                        if (i.id == needUpdateCar) {
                            needUpdateCar = ""
                            choiceCar = i
                            updateChoiceCar()
                            choiceCarDialog?.dismiss()
                            choiceCarDialog = null
                            return@observe
                        }
                    }
                }
                // Keeps the user's current choice, and stops asking again once a default car has
                // been applied.
                if (choiceCar != null || hasInitCar) return@observe
                if (!checkEmptyCar) {
                    chargeSelectionViewModel.defaultCar()
                }
            }
            checkEmptyCar = false
        }

        // A null default car still calls updateChoiceCar so the placeholder text and colours are
        // drawn. A real car also marks hasInitCar.
        chargeSelectionViewModel.defaultCarLiveData.observe(this) { myCar ->
            if (myCar == null) {
                updateChoiceCar()
            } else {
                choiceCar = myCar
                updateChoiceCar()
                hasInitCar = true
            }
        }

        // Stores the parking record and redraws the tips. A null rsp.data leaves the earlier tips
        // in place, because updateSelectByStationRO returns on null.
        chargeSelectionViewModel.selectByStationLiveData.observe(this) { rsp ->
            selectByStationRO = rsp.data
            updateSelectByStationRO()
        }

        chargeSelectionViewModel.userPaymentLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                // The server can report "FAIL" inside a successful response. Then the order code
                // is dropped and only the message is shown.
                if (resource.data?.result == "FAIL") {
                    dismissKProgressHUDDialog()
                    mainOrderCode = ""
                    resource.data?.let { rsp -> rsp.message?.let { showToast(it) } }
                    return@observe
                }
                // If data or its code is null, this becomes the text "null", not an empty string.
                mainOrderCode = resource.data?.mainOrderCode.toString()
                // actionType 9 is the post-paid type set in goPay. It goes on to create a
                // pay-score order for wxAuthorizationAmount, or 80.0 when that is missing, instead
                // of opening the cashier.
                if (userPaymentRO?.actionType == 9) {
                    val immediatePaymentRO = ImmediatePaymentRO(
                        amount = chargeSelectionViewModel.chargeSelectLiveData.value?.wxAuthorizationAmount
                            ?: 80.0,
                        fundsFrom = "9",
                        mainOrderCode = mainOrderCode,
                        platform = 4,
                        appId = "NE1001",
                        testCouponId = currentCoupon?.aucId,
                        actionType = 9,
                        creditScoreFlag = 1
                    )
                    chargeSelectionViewModel.payScoreOrderCreate(immediatePaymentRO)
                } else {
                    dismissKProgressHUDDialog()
                    // A time-based plan goes through the billing notice first. payType 3 skips the
                    // cashier and opens the charge-start screen directly.
                    if (chargeSelectionViewModel.chargeSelectLiveData.value?.pricePlanType == 2) {
                        showTimeBilling()
                    } else {
                        if (resource.data?.payType == 3) {
                            goChargeStartActivity(mainOrderCode)
                            return@observe
                        }
                        goCashier()
                    }
                }
            } else {
                // Error messages that start with "{" are parsed as JSON with a code. Plain-text
                // messages are not shown at all.
                mainOrderCode = ""
                resource.message?.let { msg ->
                    if (msg.startsWith("{")) {
                        val obj = JSONObject(msg)
                        if (obj.has("code")) {
                            // 10013 means a coupon lock failed and opens the lock dialog.
                            // 20056–20059 show a toast: 20059 reloads charge data, and the others
                            // reload the test companies in a custom scene. 10006 and 10017 get a
                            // blocking dialog; any other code gets a toast.
                            when (obj.optString("code")) {
                                "10013" -> {
                                    if (obj.has("message")) {
                                        showLockDialog(obj.optString("message"))
                                    }
                                }
                                "20056", "20057", "20058", "20059" -> {
                                    var errorMsg: String? = null
                                    if (obj.has("message")) {
                                        errorMsg = obj.optString("message")
                                        showToast(errorMsg)
                                    }
                                    if (obj.optString("code") == "20059") {
                                        showKProgressHUDDialog("")
                                        chargeSelectionViewModel.chargeSelectData(
                                            pileCode = pileCode,
                                            gunCode = gunCode,
                                            testDiscount = choiceTest != null,
                                            customScene = customScene
                                        )
                                    } else {
                                        // Reloads the test companies with testCompanyError set, so
                                        // the observer picks a new default company.
                                        if (customScene.isNotEmpty()) {
                                            testCompanyError = true
                                            chargeSelectionViewModel.getTestCompanyList()
                                        }
                                    }
                                }
                                else -> {
                                    if (obj.has("message")) {
                                        val errorMsg = obj.optString("message")
                                        if (
                                            obj.optString("code") == "10006" ||
                                            obj.optString("code") == "10017"
                                        ) {
                                            DialogFragmentHelper.showCommonDialog(
                                                supportFragmentManager,
                                                title = getString(R.string.dialog_title_warm_tips),
                                                content = SpannableString(errorMsg),
                                                btnOkStr = getString(R.string.i_know),
                                                isCancelable = true
                                            )
                                        } else {
                                            showToast(errorMsg)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                dismissKProgressHUDDialog()
            }
        }

        // The cashier closes this screen through the event bus; goCashier itself does not finish.
        LiveEventBus.get("EVENT_CASHIER_FINISH", Boolean::class.java)
            .observe(this) {
                finish()
            }

        // The event's string is handed to cashierEvent together with this activity, inside a
        // lifecycle coroutine.
        LiveEventBus.get(
            "EVENT_CASHIER",
            String::class.java
        )
            .observe(this) { message ->
                lifecycleScope.launch {
                    message.cashierEvent(this@ChargeSelectionActivity2)
                }
            }

        LiveEventBus.get(
            "EVENT_CASHIER_HAND",
            String::class.java
        )
            .observe(this) { message ->
                lifecycleScope.launch {
                    message.cashierHandEvent(this@ChargeSelectionActivity2)
                }
            }

        // Reply to chooseCoupon. It stores both coupon lists, sets couponNum and may auto-select
        // the first coupon, depending on dialogKnowShow.
        chargeSelectionViewModel.couponsLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource.isSuccess) {
                orderCouponVOS = resource.data?.availableCoupons
                unavailableOrderCouponVOS = resource.data?.unavailableCoupons
                // Only a non-null, empty list takes this branch. A null list leaves couponNum
                // null, which showUseAccount treats as having coupons and shows as "null张可用".
                if (resource.data?.availableCoupons?.isEmpty() == true) {
                    couponNum = 0
                    showUseAccount()
                    return@observe
                }
                if (
                    dialogKnowShow == false
                ) {
                    // get(0) is safe from the empty case handled above, but a null list gives a
                    // null coupon here.
                    currentCoupon = resource.data?.availableCoupons?.get(0)
                } else {
                    dialogKnowShow = false
                }
                couponNum = resource.data?.availableCoupons?.size
                showUseAccount()
            }
        }

        // On success, opens WeChat's pay-score business view with the signed fields joined as a
        // query string. Null fields become the text "null". The outcome returns through the
        // EVENT_WECHAT_BUSINESS observer below.
        chargeSelectionViewModel.userSourcePaymentLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                // Without WeChat installed there is nothing to open, so a notice is shown and the
                // HUD is cleared.
                if (!Utils.isWeixinAvilible(this)) {
                    DialogFragmentHelper.showNoInstallWechat(supportFragmentManager)
                    dismissKProgressHUDDialog()
                    return@observe
                }
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                val req = WXOpenBusinessView.Req()
                req.businessType = "wxpayScoreUse"
                req.query =
                    "mch_id=" + resource.data?.mch_id + "&" +
                            "package=" + resource.data?.`package` + "&" +
                            "timestamp=" + resource.data?.timestamp + "&" +
                            "nonce_str=" + resource.data?.nonce_str + "&" +
                            "sign_type=" + resource.data?.sign_type + "&" +
                            "sign=" + resource.data?.sign
                req.extInfo = "{\"miniProgramType\": 0}"
                api.sendReq(req)
            } else {
                dismissKProgressHUDDialog()
                resource.message?.let { msg ->
                    showToast(msg)
                }
            }
        }

        // Either way, chargeUIShow is reached: through the new-coupon dialog path on success, or
        // directly through checkTestCompany on failure.
        chargeSelectionViewModel.getCouponInfoLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                showNewCouponsDialog(resource.data)
            } else {
                checkTestCompany()
            }
        }

        // After a coupon is claimed, closes the dialog if one was ever created, confirms, and
        // reloads prices that may now include the coupon.
        chargeSelectionViewModel.getCouponLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                // newCouponsDialog is lateinit and is created only when showNewCouponsDialog shows
                // it, so it is checked first.
                if (::newCouponsDialog.isInitialized) {
                    newCouponsDialog.dismiss()
                }
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    content = SpannableString(getString(R.string.dialog_message_coupons_success)),
                    btnOkStr = getString(R.string.i_know),
                    isCancelable = true
                )
                chargeSelectionViewModel.chargeSelectData(
                    pileCode = pileCode,
                    gunCode = gunCode,
                    testDiscount = choiceTest != null,
                    customScene = customScene
                )
            } else {
                resource.message?.let { msg ->
                    showToast(msg)
                }
            }
        }

        couponViewModel.couponLiveData.observe(this) {
            couponShow()
        }

        // true hands off to wechatBusinessResult in a coroutine; any other value is treated as a
        // cancellation.
        val wechatObserver = Observer<Boolean> {
            if (it == true) {
                lifecycleScope.launch {
                    wechatBusinessResult(this@ChargeSelectionActivity2)
                }
            } else {
                showToast("微信支付分取消")
                dismissKProgressHUDDialog()
            }
        }
        wechatBusinessObserver = wechatObserver
        // observeForever keeps delivering after this screen stops, so onDestroy removes it
        // explicitly.
        LiveEventBus.get(
            "EVENT_WECHAT_BUSINESS",
            Boolean::class.java
        ).observeForever(wechatObserver)

        // Routes by order state. Status 1 opens charge start or charging, depending on
        // chargeStatus. Status 2 opens settlement, payment or detail, depending on settle and
        // payment status. Any other status opens the order detail when a code is present.
        chargeSelectionViewModel.orderLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource.isSuccess) {
                val rsp = resource.data
                when (rsp?.status) {
                    1 -> {
                        if (rsp.chargeStatus == 1) {
                            goChargeStartActivity(rsp.mainOrderCode)
                        } else {
                            goChargingActivity(rsp.mainOrderCode)
                        }
                    }
                    2 -> {
                        if (rsp.settleStatus == 1) {
                            val intent =
                                Intent(this, PaymentSettlementActivity::class.java)
                            intent.putExtra("BUNDLE_ORDER_CODE", rsp.mainOrderCode)
                            intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", rsp.plateNumber)
                            startActivity(intent)
                        } else if (rsp.settleStatus == 3) {
                            // A settled order whose payment status is not 3 goes to the pay-go
                            // screen when paymentMethod is 9 and to the success screen otherwise.
                            // Payment status 3 goes to the order detail.
                            if (rsp.paymentStatus != 3) {
                                if (rsp.paymentMethod == 9) {
                                    navigatePaymentGoActivity(
                                        this,
                                        rsp.mainOrderCode
                                    )
                                } else {
                                    navigatePaymentSuccessfulActivity(
                                        this,
                                        rsp.mainOrderCode
                                    )
                                }
                            } else {
                                navigateMyOrderDetailActivity(
                                    this,
                                    rsp.mainOrderCode
                                )
                            }
                        } else {
                            navigateMyOrderDetailActivity(
                                this,
                                rsp.mainOrderCode
                            )
                        }
                    }
                    else -> {
                        rsp?.let { rsp ->
                            rsp.mainOrderCode?.let { navigateMyOrderDetailActivity(this, it) }
                        }
                    }
                }
            } else {
                resource.message?.let { msg ->
                    showToast(msg)
                }
            }
        }

        // Reply to goCharging. A missing detail or order code goes to the charge-start screen,
        // outAccountStatus "0" goes to the billing screen, and an empty chargeStatus goes to the
        // cancel/detail screen.
        chargingViewModel.orderDetailLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource == null || resource.orderCode.isNullOrEmpty()) {
                goChargeStartActivity(mainOrderCode)
                return@observe
            }

            if (resource.outAccountStatus != null && resource.outAccountStatus == "0") {
                navigateCompleteBillingActivity(this, mainOrderCode, resource.plateNumber)
                return@observe
            }

            if (resource.chargeStatus.isNullOrEmpty()) {
                cancelChargeToDetail(mainOrderCode, resource.mobilePay, resource.paymentType)
                return@observe
            }
            // "1" is waiting to start, "2" is charging and "4" is ended. Any other status only
            // clears the HUD and stays on this screen.
            when (resource.chargeStatus) {
                "1" -> goChargeStartActivity(mainOrderCode)
                "2" -> goChargingActivity(mainOrderCode)
                "4" -> cancelChargeToDetail(
                    mainOrderCode,
                    resource.mobilePay,
                    resource.paymentType
                )
            }
        }

        // A created discharge order is followed by a dischargeProcess status query for its order
        // code.
        chargeSelectionViewModel.dischargeLiveData.observe(this) { resource ->
            if (resource.isSuccess && resource.data != null) {
                resource.data?.orderCode?.let { orderCode ->
                    chargeSelectionViewModel.dischargeProcess(orderCode = orderCode)
                }
            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    content = SpannableString(resource.message.orEmpty()),
                    btnOkStr = getString(R.string.i_know),
                    isCancelable = true
                )
                dismissKProgressHUDDialog()
            }
        }

        chargeSelectionViewModel.dischargeProcessLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                dismissKProgressHUDDialog()
                // The order code is read again from the last dischargeLiveData value, because this
                // reply carries only the status. "2" opens charging, "3" opens the success screen
                // and "4" opens the cancel/detail screen. Any other value opens charge start.
                when (resource.data?.dischargeStatus) {
                    "2" -> chargeSelectionViewModel.dischargeLiveData.value?.data?.orderCode?.let {
                        goChargingActivity(
                            it
                        )
                    }
                    "3" -> chargeSelectionViewModel.dischargeLiveData.value?.data?.orderCode?.let {
                        dischargeSuccessful(
                            it
                        )
                    }
                    "4" -> chargeSelectionViewModel.dischargeLiveData.value?.data?.orderCode?.let {
                        cancelChargeToDetail(it, false, 0)
                    }
                    else -> chargeSelectionViewModel.dischargeLiveData.value?.data?.orderCode?.let {
                        goChargeStartActivity(
                            it
                        )
                    }
                }
            } else {
                lifecycleScope.launch {
                    dischargeProcessFailure(this@ChargeSelectionActivity2)
                }
            }
        }

        // Runs gunConnectionList on the main dispatcher with this activity.
        chargeSelectionViewModel.getGunConnectionListLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            lifecycleScope.launch(
                Dispatchers.Main
            ) {
                gunConnectionList(resource, this@ChargeSelectionActivity2)
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // Most rows use listener classes that receive the view and this activity. They work
        // through this class's internal and public members, such as goPay, showChoiceTest and
        // selectTime.
        binding.rlCharge.setOnClickListener(ChargeLineClickListener(binding.rlCharge, this))

        binding.rlDischarge.setOnClickListener(DischargeLineClickListener(binding.rlDischarge, this))

        // Opens the station membership page with the station id and name formatted into the URL.
        // needRefresh is set so prices reload on return. Users who are not logged in go to the
        // login flow first.
        binding.rlStationVip.setOnClickListener {
            if (UserManager.isLogin()) {
                needRefresh = true
                navigateCommonWebActivity(
                    this, "", String.format(
                        Environments.getWebUrl(WebType.STATION_MEMBER),
                        chargeSelectionViewModel.chargeSelectLiveData.value?.stationId,
                        chargeSelectionViewModel.chargeSelectLiveData.value?.stationName
                    ), true
                )
            } else {
                JVerificationManager.jVerificationLogin(this)
            }
        }

        binding.txvSOCSelect.setOnClickListener(SocInfoClickListener(binding.txvSOCSelect, this))

        // Only the label follows the slider here. Nothing in this listener stores the value.
        binding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textViewProgress.text = "$progress%"
                updateTextViewPosition()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.txvPrepaidPayment.setOnClickListener(PrepaidPaymentClickListener(binding.txvPrepaidPayment, this))
        binding.txvPayLater.setOnClickListener(PayLaterClickListener(binding.txvPayLater, this))

        binding.rlPrepaid.setOnClickListener(AdvanceAmountClickListener(binding.rlPrepaid, this))

        binding.llPriceDetail.setOnClickListener(StationPriceDetailClickListener(binding.llPriceDetail, this))

        binding.llDischargePriceDetail.setOnClickListener(DischargePriceDetailClickListener(binding.llDischargePriceDetail, this))

        binding.btnChoiceXin.setOnClickListener(XinChoiceClickListener(binding.btnChoiceXin, this))

        binding.titleXin.setOnClickListener(SafeServiceClickListener(binding.titleXin, this))

        binding.btnTestInfo.setOnClickListener(TestInstructionsClickListener(binding.btnTestInfo, this))

        binding.rlDeviceType.setOnClickListener(DevicePageClickListener(binding.rlDeviceType, this))

        binding.rlCoupons.setOnClickListener(CanUseCouponsClickListener(binding.rlCoupons, this))

        binding.btnChargeTime.setOnClickListener(ChargeTimeClickListener(binding.btnChargeTime, this))

        binding.btnDischargeCar.setOnClickListener(DischargeCarClickListener(binding.btnDischargeCar, this))

        binding.btnChargeCar.setOnClickListener(ChargeCarClickListener(binding.btnChargeCar, this))

        binding.rlTestCar.setOnClickListener(TestCarClickListener(binding.rlTestCar, this))

        binding.btnToCharge.setOnClickListener(GoPayClickListener(binding.btnToCharge, this))

        binding.btnDischarge.setOnClickListener(DischargeStartClickListener(binding.btnDischarge, this))

        binding.btnChargeTest.setOnClickListener(TestPlanClickListener(binding.btnChargeTest, this))

        binding.btnTestCompany.setOnClickListener(TestCompanyClickListener(binding.btnTestCompany, this))

        binding.btnCompanyTestItem.setOnClickListener(CompanyTestItemClickListener(binding.btnCompanyTestItem, this))

        // Opens the auto-settlement dialog in "info" mode using the current deduction quantity and
        // amount. Nothing happens before charge data has arrived.
        binding.txvAutoSettlement.clickWithTrigger {
            chargeSelectionViewModel.chargeSelectLiveData.value?.let {
                showAutoSettlementDialog("info", it.mdDeductionQuantity, it.mdDeductionAmount)
            }
        }

        // Taps on switchAutoSettlement2 read switchAutoSettlement's checked state. A checked
        // switch opens the dialog in "close" mode; an unchecked one opens it in "open" mode.
        binding.switchAutoSettlement2.clickWithTrigger {
            if (binding.switchAutoSettlement.isChecked) {
                chargeSelectionViewModel.chargeSelectLiveData.value?.let {
                    showAutoSettlementDialog("close", it.mdDeductionQuantity, it.mdDeductionAmount)
                }
            } else {
                chargeSelectionViewModel.chargeSelectLiveData.value?.let {
                    showAutoSettlementDialog("open", it.mdDeductionQuantity, it.mdDeductionAmount)
                }
            }
        }

        // The test switch logic lives in TestSwitchTask, which runs on the main dispatcher.
        binding.switchTest.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                TestSwitchTask(this@ChargeSelectionActivity2).run()
            }
        }
        binding.btnCoupons.setOnClickListener(ChooseCouponClickListener(binding.btnCoupons, this))

        // An open-result event reloads the charge data with the current test and scene flags.
        LiveEventBus.get("EVENT_OPEN_RESULT", String::class.java).observe(this) {
            chargeSelectionViewModel.chargeSelectData(
                pileCode,
                gunCode,
                choiceTest != null,
                customScene
            )
        }

        // A coupon-lock event drops the chosen coupon and takes the count from the event payload.
        LiveEventBus.get("EVENT_COUPONS_LOCK", Int::class.java).observe(this) {
            currentCoupon = null
            couponNum = it
            showUseAccount()
        }

        // Shows the member discount of the price period that covers the current time
        binding.llPriceContent.setOnClickListener {
            val data = chargeSelectionViewModel.chargeSelectLiveData.value ?: return@setOnClickListener
            // Nothing opens when no pricing period contains the current time.
            val detail = data.pricingDTOS.firstOrNull { pricing ->
                Timestamp.inTimeSlot(
                    Timestamp.currentTime(),
                    pricing.beginTime,
                    pricing.endTime
                )
            } ?: return@setOnClickListener
            val dialog = MemberDiscountDialog(
                data.memberLevel,
                detail,
                data.stationDetailCouponInfoDTO
            )
            dialog.show(supportFragmentManager, "MemberDiscountDialog")
        }

        binding.rlParkOccupy.setOnClickListener {
            val data = chargeSelectionViewModel.chargeSelectLiveData.value ?: return@setOnClickListener
            // Occupancy pricing is passed on as JSON. Without it the tap does nothing.
            val stationOccupyPrice = data.stationOccupyPrice ?: return@setOnClickListener
            val intent = Intent(this, ParkSpacePriceActivity::class.java).apply {
                putExtra(
                    "BUNDLE_PARK_SPACE",
                    Gson().toJson(stationOccupyPrice)
                )
            }
            startActivity(intent)
        }

        // setOnSingleClickListener guards against repeated taps before the listener class handles
        // the click.
        binding.laterAuthorizationAmount.setOnSingleClickListener {
            UnpaidOrderDetailClickListener(binding.laterAuthorizationAmount, this).onClick(it)
        }
        // Double-gun switching logic lives in SelectGunTask.
        binding.switchDoubleGun.setOnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                SelectGunTask(this@ChargeSelectionActivity2).run()
            }
        }

        binding.selectGun.setOnSingleClickListener {
            SelectGunClickListener(binding.selectGun, this).onClick(it)
        }
    }

    fun goPay() {
        // Gathers every choice on the screen into userPaymentRO. Then it either blocks for a
        // missing car, asks the user to bind a car, or goes on to the insurance check.
        val carType = choiceCar?.id
        val testFlag = choiceTest != null
        this.testFlag = testFlag
        // A battery test needs a car. Without one, a dialog offers checkCar and nothing is
        // submitted.
        if (testFlag && carType == null) {
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString("电池检测需选择充电爱车"),
                "选择爱车",
                resultListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        checkCar()
                    }
                },
                isCancelable = true
            )
            return
        }
        // An empty string rather than null when no car is chosen; the bind-car check below relies
        // on that.
        val carId = choiceCar?.id.orEmpty()
        var testPlanCode = ""
        var testPlanName = ""
        var testPlanId = ""
        var selectTestSystem = 1
        var testPlanPrice: Double = 0.00
        // Plan fields stay at their defaults ("", mode 1, price 0.0) when no test is chosen. A
        // null deviceTestPrice becomes 0.0.
        if (choiceTest != null) {
            testPlanCode = choiceTest!!.planCode
            this.testFlag = true
            // 选择的车电检测方案
            testPlanName = choiceTest!!.planName
            testPlanId = choiceTest!!.planId
            selectTestSystem = choiceTest!!.deviceTestMode
            testPlanPrice = choiceTest!!.deviceTestPrice?.toDouble() ?: 0.0
        }
        val reqPrice = realAmount()
        val model = choiceCar?.model.orEmpty()
        val brand = choiceCar?.brand.orEmpty()
        // Post-paid orders, and screens where the auto-settlement row is hidden, always send
        // auto-settlement as true. Otherwise the switch decides.
        val autoSettlement =
            if (payActionType == PAY_ACTION_TYPE_POST_PAID || binding.llAutoSettlement.visibility != View.VISIBLE) {
                true
            } else binding.switchAutoSettlement.isChecked

        // A chosen company item replaces the coupon, so the discount amount and coupon id are sent
        // only when no item is chosen.
        val couponAmount =
            if (currentCoupon != null && choiceTestCompanyItem == null) currentCoupon!!.useAmount else 0.0
        val testOriginalPrice =
            if (choiceTest != null && choiceTest?.testOriginalPrice != null) choiceTest?.testOriginalPrice else 0.0
        val aucId =
            if (currentCoupon != null && choiceTestCompanyItem == null) currentCoupon!!.aucId else null
        // Pre-paid sends creditScoreFlag 0 and actionType 2; post-paid sends 1 and 9. The payment
        // observer checks for that 9.
        val postpaid = if (payActionType == PAY_ACTION_TYPE_POST_PAID) 1 else 0
        val rechargeType =
            if (postpaid == 1) CHARGE_TYPE_POST_PAID else CHARGE_TYPE_SMART
        // Whether the second-gun selector is visible becomes parallelFlag.
        val caseList = binding.selectGun.visibility == View.VISIBLE

        // The unnamed arguments depend on their position in UserPaymentRO's constructor. Inserting
        // or reordering parameters there would silently change what these values mean. Insurance
        // is sent only for pre-paid with insurance chosen, and an empty mileage field becomes
        // null.
        userPaymentRO = UserPaymentRO(
            amount = reqPrice,
            carId = carId,
            0,
            chargeWay = chargeWay,
            0,
            gunCode = gunCode,
            gunCode,
            null,
            null,
            pileCode = pileCode,
            pileCode,
            null,
            2,
            1,
            testCode = testPlanCode,
            testFlag = this.testFlag,
            testMode = selectTestSystem,
            testName = testPlanName,
            testPlanId = testPlanId,
            testPrice = testPlanPrice,
            1,
            null,
            carBrand = brand,
            carModel = model,
            autoSettlementFlag = autoSettlement,
            testDiscountAmount = couponAmount,
            testOriginalPrice = testOriginalPrice,
            testCouponId = aucId,
            creditScoreFlag = postpaid,
            actionType = rechargeType,
            chargeTime = timeSelected,
            parallelFlag = caseList,
            secondDeviceCode = gunSelected?.deviceCode,
            secondGunNo = gunSelected?.gunCode,
            customerManageId = choiceTestCompany?.customerManageId,
            smallType = choiceTestCompanyItem?.smallType,
            itemType = choiceTestCompanyItem?.itemType,
            insurancePrice = if (payActionType == PAY_ACTION_TYPE_PRE_PAID && xinChoice) chargeSelectionViewModel.chargeSelectLiveData
                .value?.insurancePriceDTO?.insurancePrice else null,
            vehicleMileage = binding.etTestCarNum.editableText.toString().ifEmpty { null },
            chargeSocketType = gunSupportType?.type
        )
        // userPaymentRO is already built at this point, so the bind-car dialogs can later submit
        // it unchanged, with an empty carId.
        if (carId.isEmpty() && binding.txvChargeCarTips.text.isNullOrEmpty().not()) {
            showParkDiscountBindCarDialog()
            return
        } else {
            xin()
        }
    }

    private fun realAmount(): Double {
        // Parses the displayed total, so txvNeedPrice must hold a plain decimal number.
        var reqPrice = BigDecimal(binding.txvNeedPrice.text.toString())
        val insurancePrice = chargeSelectionViewModel.chargeSelectLiveData
            .value?.insurancePriceDTO?.insurancePrice?.toString()
            ?.let {
                BigDecimal(it)
            }
        // Removes insurance from the total for pre-paid orders with insurance chosen, unless the
        // plan is time-based. For example, a total of "50.00" with insurance 3.0 gives 47.0.
        // Converting through toString() keeps the decimal digits exact.
        if ((payActionType == PAY_ACTION_TYPE_PRE_PAID && insurancePrice != null && xinChoice)) {
            if (chargeSelectionViewModel.chargeSelectLiveData
                .value?.pricePlanType != 2
            ) {
                reqPrice = reqPrice.subtract(insurancePrice)
            }
        }
        return reqPrice.toDouble()
    }

    /**
     * Offers the insurance dialog only when all of these hold: pre-paid, not already chosen, not a
     * time-based plan, MMKVHelper.xin24 set, and a price available. Otherwise the order starts
     * directly.
     */
    private fun xin() {
        if ((payActionType == PAY_ACTION_TYPE_PRE_PAID) && !xinChoice
            && (chargeSelectionViewModel.chargeSelectLiveData
                .value?.pricePlanType == 2).not()
            && MMKVHelper.xin24 && chargeSelectionViewModel.chargeSelectLiveData
                .value?.insurancePriceDTO?.insurancePrice != null
        ) {
            showXinDialog()
        } else {
            startCharge()
        }
    }

    /**
     * Switches the form to post-paid. It hides insurance, the prepaid amount and auto-settlement,
     * and restyles both payment buttons.
     */
    fun uILater() {
        binding.llXin.gone()
        binding.llPrepaid.gone()
        binding.llPayLater.visible()
        binding.llAutoSettlement.gone()

        payActionType = PAY_ACTION_TYPE_POST_PAID
        binding.txvPayLater.delegate.setBackgroundColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.bg_yellow_light_1
            )
        )
        binding.txvPayLater.delegate.setStrokeColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.text_yellow_9
            )
        )
        binding.txvPayLater.setTextColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.text_yellow_9
            )
        )

        binding.txvPrepaidPayment.delegate.setBackgroundColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.bg_gray_9
            )
        )
        binding.txvPrepaidPayment.delegate.setStrokeColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.bg_gray_9
            )
        )
        binding.txvPrepaidPayment.setTextColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.text_black_2
            )
        )
        binding.rlPrepaid.gone()
        // An unpaid earlier authorization replaces the later-pay row with the row that leads to
        // that unpaid order.
        if (chargeSelectionViewModel.chargeSelectLiveData.value?.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()
                .not()
        ) {
            binding.laterAuthorizationAmount.visible()
            binding.llLater.gone()
        } else {
            binding.llLater.visible()
            binding.laterAuthorizationAmount.gone()
        }
        // With rlPrepaid now gone, updateNeedPrice skips the total. It only dims the start button
        // when an unpaid authorization exists.
        updateNeedPrice()
    }

    /**
     * Payment-mode and action-type values. CHARGE_TYPE_POST_PAID must match the actionType check
     * in the userPayment observer.
     */
    companion object {
        // 预付支付
        const val PAY_ACTION_TYPE_PRE_PAID = 1

        // 后付支付
        private const val PAY_ACTION_TYPE_POST_PAID = 2

        /**
         * PAY_ACTION_TYPE_DEFAULT equals PAY_ACTION_TYPE_PRE_PAID, so the screen starts in
         * pre-paid mode.
         */
        private const val PAY_ACTION_TYPE_DEFAULT = 1 // 默认预付支付

        private const val CHARGE_TYPE_POST_PAID = 9 // 后付支付的充电类型
        private const val CHARGE_TYPE_SMART = 2 // 智能充电
    }

    internal fun showUI(rsp: ChargeSelectRsp) {
        // Shows the amount that would be authorized for later payment.
        binding.txvLaterPrice.text = getString(
            R.string.label_money_format_2,
            rsp.wxAuthorizationAmount
        )

        // 仅当 isWxReputation 为 1 且场景值为空时显示稍后支付入口
        if (rsp.isWxReputation != 1 || customScene.isNotEmpty()) {
            binding.txvPayLater.gone()
            binding.txvPayMethodContent.gone()
            binding.llLater.gone()
            // When later payment is not offered and nothing is unpaid, the mode is forced back to
            // pre-paid. This undoes an earlier switch to post-paid.
            if (rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
                payActionType = PAY_ACTION_TYPE_PRE_PAID
            }
        } else {
            binding.txvPayLater.visible()
            binding.txvPayMethodContent.visible()
        }

        // An unpaid earlier authorization keeps the later-pay button visible even when
        // isWxReputation is not 1, so the user can reach that order.
        if (!rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
            binding.txvPayLater.visible()
            // 仅首次且未支付订单状态为 3 时弹窗提示
            if (dialogSourceShow == false && rsp.wxAuthorizationUnpaidOrderStatus == 3) {
                // Set before showing, so later data reloads do not open the dialog again.
                dialogSourceShow = true
                val title = getString(R.string.dialog_title_warm_tips)
                val txtContent = getString(
                    R.string.label_wx_authorization_amount,
                    rsp.wxAuthorizationUnpaidAmount
                )
                val msg = SpannableString(txtContent)
                val negativeText = getString(R.string.i_know)
                val positiveText = getString(R.string.label_to_pay)
                val dialogResultListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        navigatePaymentGoActivity(this@ChargeSelectionActivity2,
                            rsp.wxAuthorizationUnpaidOrderCode)
                    }
                }
                DialogFragmentHelper.showCommonDialog(
                    this.supportFragmentManager,
                    title,
                    msg,
                    positiveText,
                    negativeText,
                    resultListener = dialogResultListener
                )
            }

            // Status 3 shows the unpaid amount. Every other status shows the generic
            // unpaid-authorization text.
            binding.txvAuthorizationAmount.text =
                when (rsp.wxAuthorizationUnpaidOrderStatus) {
                    3 -> {
                        getString(
                            R.string.label_wx_authorization_amount,
                            rsp.wxAuthorizationUnpaidAmount
                        )
                    }
                    else -> {
                        getString(
                            R.string.label_wx_authorization_un
                        )
                    }
                }
        }

        // The unpaid-order row shows when post-paid is selected, or when later payment is off, and
        // in either case only if an unpaid order code exists.
        if (payActionType == PAY_ACTION_TYPE_POST_PAID && !rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
            binding.laterAuthorizationAmount.visible()
        } else {
            if (rsp.isWxReputation != 1 && !rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
                binding.laterAuthorizationAmount.visible()
            } else {
                binding.laterAuthorizationAmount.gone()
            }
        }
    }

    /**
     * 先绑定车牌后再充电
     */
    private fun showParkDiscountBindCarDialog() {
        // The park-fee tip becomes the dialog text. The confirm button binds a car: it adds a car
        // when the cached list is empty and otherwise opens the picker. Skipping leads to one more
        // confirmation.
        val parkBindCarDialog = BindCarDialog(
            getString(R.string.dialog_title_warm_tips),
            binding.txvChargeCarTips.text.toString(),
            getString(R.string.dialog_button_skip),
            getString(R.string.dialog_button_bind_car),
        )
        parkBindCarDialog.setOnDialogListener(object : BindCarDialog.OnDialogListener {
            override fun onDialogOK() {
                val carList = chargeSelectionViewModel.carListLiveData.value?.data
                if (carList.isNullOrEmpty()) {
                    toAddCarWithCallback()
                } else {
                    showChoiceMyCar()
                }
            }

            override fun onDialogCancel() {
                // 跳过绑定车辆时再次确认
                showGiveUpBindCarConfirmDialog()
            }
        })
        parkBindCarDialog.show(supportFragmentManager, "BindCarDialog")
    }

    /**
     * Second step after skipping. Cancel goes on to the insurance check and payment without a car,
     * using the userPaymentRO built in goPay.
     */
    private fun showGiveUpBindCarConfirmDialog() {
        val tipsDialog = BindCarDialog(
            getString(R.string.dialog_title_warm_tips),
            getString(R.string.dialog_message_give_up_bind_car),
            getString(R.string.dialog_button_go_pay),
            getString(R.string.dialog_button_bind_car),
        )
        tipsDialog.setOnDialogListener(object : BindCarDialog.OnDialogListener {
            override fun onDialogOK() {
                val carList = chargeSelectionViewModel.carListLiveData.value?.data
                if (carList.isNullOrEmpty()) {
                    toAddCarWithCallback()
                } else {
                    showChoiceMyCar()
                }
            }

            override fun onDialogCancel() {
                // 跳过绑定车辆，去支付
                xin()
            }
        })
        tipsDialog.show(supportFragmentManager, "BindCarDialog")
    }

    /**
     * @param btnType true：显示稍后支付按钮，确认按钮为预付选择；false：仅显示“我知道了”
     */
    internal fun showUnDialog(btnType: Boolean) {
        // With btnType false the negative label is empty. With true, cancelling the dialog sets
        // pre-paid and renames the later-pay button.
        val title = getString(R.string.dialog_title_warm_tips)
        val message = SpannableString(getString(R.string.dialog_message_later))
        val negativeText = if (btnType) getString(R.string.label_later_payment_lab) else ""
        val positiveText = if (btnType) getString(R.string.label_prepaid_payment_selection) else
            getString(R.string.i_know)
        DialogFragmentHelper.showCommonDialog(this.supportFragmentManager,
            title,
            message,
            positiveText,
            negativeText,
            cancelListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    if (btnType) {
                        payActionType = PAY_ACTION_TYPE_PRE_PAID
                        binding.txvPayLater.text = getString(R.string.label_later_payment_lab)
                    }
                }
            },
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                }
            },
            isCancelable = true)
    }

    /**
     * Request code 200. When the add-car screen returns OK, the default car is requested again,
     * and defaultCarLiveData then selects it.
     */
    private fun toAddCarWithCallback() {
        val bundle = Bundle()
        val intent = Intent(this, AddCarActivity::class.java).putExtras(bundle)
        startActivityForResult(
            intent,
            200
        ) { ok, _ ->
            if (ok) {
                chargeSelectionViewModel.defaultCar()
            }
        }
    }

    /**
     * A null record returns before anything changes. Otherwise both tips show parkFeeRemark, even
     * when that remark is null.
     */
    private fun updateSelectByStationRO() {
        if (selectByStationRO==null){
            return
        }
        if (selectByStationRO != null){
            binding.txvTestCarTips.text = selectByStationRO?.parkFeeRemark
            binding.txvTestCarTips.visible()
            binding.txvChargeCarTips.text = selectByStationRO?.parkFeeRemark
            binding.txvChargeCarTips.visible()
        } else {
            binding.txvTestCarTips.gone()
            binding.txvChargeCarTips.gone()
        }
    }

    /**
     * 检测车辆
     */
    internal fun checkCar() {
        // With no cached cars, the list is reloaded with checkEmptyCar set, and the car-list
        // observer then opens AddCarActivity if the list is still empty.
        val carList = chargeSelectionViewModel.carListLiveData.value?.data
        if (carList.isNullOrEmpty()) {
            checkEmptyCar = true
            showKProgressHUDDialog("")
            chargeSelectionViewModel.myCarList()
        } else {
            showChoiceMyCar()
        }

    }

    /**
     * Pre-selects the current car. Whatever the dialog returns on dismiss, including null, becomes
     * the new choice.
     */
    private fun showChoiceMyCar() {
        val carList = chargeSelectionViewModel.carListLiveData.value?.data
        choiceCarDialog = ChoiceCarDialog(carList.orEmpty(), DefaultTheme(), choiceCar)
        choiceCarDialog?.setOnDialogListener(object : ChoiceCarDialog.OnDialogListener {
            override fun onDialogDismiss(car: MyCar?) {
                choiceCar = car
                updateChoiceCar()
                choiceCarDialog = null
            }
        })
        choiceCarDialog?.show(supportFragmentManager, "ChoiceCarDialog")
    }

    // 更新车辆信息
    private fun updateChoiceCar() {
        // Redraws the charge, discharge and test car labels. A brand uses the HTML label format;
        // without a brand only the plate is shown.
        xinDialog?.updateCar(choiceCar)
        if (choiceCar != null) {
            binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_black_2))
            binding.txvDischargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_black_2))
            binding.txvTestCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_black_2))
            if (!choiceCar?.brand.isNullOrEmpty()) {
                binding.txvChargeCarNo.fromHtml(
                    getString(
                        R.string.label_charge_car,
                        choiceCar?.brand,
                        choiceCar?.plateNumber
                    )
                )

                binding.txvDischargeCarNo.fromHtml(
                    getString(
                        R.string.label_charge_car,
                        choiceCar?.brand,
                        choiceCar?.plateNumber
                    )
                )

                binding.txvTestCarNo.fromHtml(
                    getString(
                        R.string.label_charge_car,
                        choiceCar?.brand,
                        choiceCar?.plateNumber
                    )
                )
            } else {
                binding.txvChargeCarNo.text = choiceCar?.plateNumber
                binding.txvDischargeCarNo.text = choiceCar?.plateNumber
                binding.txvTestCarNo.text = choiceCar?.plateNumber
            }
        } else if (choiceTest != null) {
            binding.txvChargeCarNo.text = "电池检测时请选择车辆"
            binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_red_6))
            binding.txvTestCarNo.text = "电池检测时请选择车辆"
            binding.txvTestCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_red_6))
        } else {
            binding.txvChargeCarNo.text = getString(R.string.label_un_selected_car)
            binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_gray_1))
            binding.txvDischargeCarNo.text = getString(R.string.hint_charge_car)
            binding.txvDischargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_gray_1))
            binding.txvTestCarNo.text = "请选择检测车辆"
            binding.txvTestCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_gray_1))
        }
    }
    
   //  选择电池检测套餐
    internal fun showChoiceTest() {
        // Post-paid orders cannot carry a test, so the switch is reset and a notice is shown
        // instead of the sheet. The positional nulls follow the order of showCommonDialog's
        // parameters.
        if (payActionType == PAY_ACTION_TYPE_POST_PAID) {
            binding.switchTest.isChecked = false
            DialogFragmentHelper.showCommonDialog(supportFragmentManager,null, SpannableString(getString(R.string.dialog_message_later)),getString(R.string.i_know), null,null,null,null,null,null,null,true,null,null)
            return
        }
        val contentView = View.inflate(this, R.layout.dialog_choice_test, null)
        testSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val rvTestList = contentView.findViewById<RecyclerView>(R.id.rvTestList)
        val txvTestChoice = contentView.findViewById<RoundTextView>(R.id.txvTestChoice)
        rvTestList.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(
                    rvTestList.context,
                    R.color.colorWhite
                ),
                size = 12.dp2px,
                leftMargin = 15.dp2px,
                orientation = LinearLayoutManager.VERTICAL
            )
        )
        rvTestList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        testPkgAdapter = TestPkgAdapter()
        testPkgAdapter.addChildClickViewIds(R.id.llLayout)
        // Taps on entries with an empty planId are ignored. A real plan is marked in the adapter,
        // and a coupon query for its price refreshes the coupon state.
        testPkgAdapter.setOnItemChildClickListener { _, v, position ->
            val testPlan = testPkgAdapter.data[position]
            if (testPlan.planId.isNullOrEmpty()) {
                return@setOnItemChildClickListener
            }
            when (v.id) {
                R.id.llLayout -> {
                    testPkgAdapter.updateChoiceTest(testPlan)
                    if (testPkgAdapter.choiceTest != null) {
                        showKProgressHUDDialog(getString(R.string.label_loading_request))
                        chargeSelectionViewModel.chooseCoupon(
                            testPlan.deviceTestPrice?.toDouble() ?: 0.0,
                            chargeSelectionViewModel!!.chargeSelectLiveData.value?.stationId ?: ""
                        )
                    }
                }
            }
        }
        rvTestList.adapter = testPkgAdapter
        val testPackageList = chargeSelectionViewModel!!.chargeSelectLiveData.value?.testPlanList?.toMutableList()
        if (!testPackageList.isNullOrEmpty()) {
            // An extra entry made of blank values is added after the real plans. A list size of 2
            // therefore means exactly one real plan.
            testPackageList.add(
                TestStationSetDevicePlanInfoDTO(
                    "",
                    "",
                    1,
                    "",
                    "",
                    "",
                    "",
                    "",
                    0.0
                )
            )
            testPkgAdapter.setNewInstance(testPackageList.toMutableList())
            testPkgAdapter.setTestNode(chargeSelectionViewModel!!.chargeSelectLiveData.value?.testNote)
        } else {
            testPkgAdapter.setEmptyView(R.layout.view_empty_content)
        }
        // Reopening keeps the earlier choice. Without one, a single real plan is pre-selected and
        // its coupons are loaded.
        if (choiceTest != null) {
            testPkgAdapter.updateChoiceTest(choiceTest)
        } else {
            if (!testPackageList.isNullOrEmpty() && testPackageList.size == 2) {
                testPkgAdapter.updateChoiceTest(testPackageList[0])
                showKProgressHUDDialog(getString(R.string.label_loading_request))
                chargeSelectionViewModel.chooseCoupon(
                    testPackageList[0].deviceTestPrice ?: 0.0,
                    chargeSelectionViewModel!!.chargeSelectLiveData.value?.stationId ?: ""
                )
            }
        }
        val imvCloseDialog = contentView.findViewById<RelativeLayout>(R.id.imvCloseDialog)
        imvCloseDialog.setOnSingleClickListener {
            testSheetDialog.cancel()
        }
        // In a custom scene the sheet has no close button and cannot be cancelled, so a plan must
        // be confirmed.
        if (customScene.isNotEmpty()) {
            imvCloseDialog.gone()
        }
        txvTestChoice.setOnClickListener(ChoiceTestConfirmClickListener(txvTestChoice, this))

        // Bottom Sheet Dialog 关闭监听
        testSheetDialog.setOnDismissListener {
            // Closing with a plan but no car marks the car label red. Closing without a plan in a
            // normal scene switches the test off and hides its row.
            if (choiceTest != null && choiceCar == null) {
                binding.txvChargeCarNo.text = "电池检测时请选择车辆"
                binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_red_6))
            }
            if (choiceTest == null && customScene.isEmpty()) {
                binding.switchTest.isChecked = false
                binding.llChargeTest.gone()
            }
        }
        testSheetDialog.setContentView(contentView)
        if (customScene.isNotEmpty()) {
            testSheetDialog.setCancelable(false)
        }
        testSheetDialog.show()
    }


    internal fun showTestCompany() {
        // A company is chosen only after a plan.
        if (choiceTest == null) {
            showToast("请选择检测方案")
            return
        }

        val activity: Context = this
        val view = View.inflate(activity, R.layout.dialog_choice_test, null)
        testCompanyDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)

        val txvTitle = view.findViewById<TextView>(R.id.txvTestTitle)
        txvTitle.text = getString(R.string.label_testing_company)

        val txvTestNull = view.findViewById<RoundTextView>(R.id.txvTestNull)
        txvTestNull.text = "不选择检测企业"
        txvTestNull.visible()


        val rvTest = view.findViewById<RecyclerView>(R.id.rvTestList)
        val imvCloseDialog = view.findViewById<RelativeLayout>(R.id.imvCloseDialog)
        val txvTestChoice = view.findViewById<RoundTextView>(R.id.txvTestChoice)

        val color = ContextCompat.getColor(rvTest.context, R.color.colorWhite)
        val dp12 = 12.dp2px
        val dp15 = 15.dp2px
        rvTest.addItemDecoration(LinearDividerDecoration.create(color, dp12, dp15, orientation = RecyclerView.VERTICAL))
        rvTest.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The local pending choice means a tapped company applies only on confirm. Closing the
        // sheet keeps the previous company.
        var pendingCompany = choiceTestCompany
        testCompanyAdapter = TestCompanyAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val testRsp = this.data[position]
                // Entries without a customerManageId cannot be selected.
                if (testRsp.customerManageId.isNullOrEmpty()) return@setOnItemClickListener
                updateChoiceTest(testRsp)
                pendingCompany = testRsp
            }
        }
        rvTest.adapter = testCompanyAdapter

        val res = chargeSelectionViewModel.testCompanyLiveData.value
        val allStations = res?.data?.toMutableList()
        // An empty list shows the empty view. A null list is handed to setNewInstance as null.
        if (allStations != null && allStations.isEmpty()) {
            testCompanyAdapter.setEmptyView(com.prilelor.newenergyandroid.R.layout.view_empty_content)
        } else {
            testCompanyAdapter.setNewInstance(allStations?.toMutableList())
        }
        choiceTestCompany?.let {
            testCompanyAdapter.updateChoiceTest(it)
        }
        imvCloseDialog.setOnSingleClickListener { testCompanyDialog.dismiss() }
        // "不选择检测企业" clears the stored company at once, before confirm.
        txvTestNull.setOnSingleClickListener {
            choiceTestCompany = null
            pendingCompany = null
        }
        // Confirm applies the pending company, redraws the company rows and runs goTest(true),
        // which reloads coupons and prices.
        txvTestChoice.setOnSingleClickListener {
            choiceTestCompany = pendingCompany
            testCompanyDialog.dismiss()
            updateTestCompany()
            goTest(true)
        }
        testCompanyDialog.setContentView(view)
        testCompanyDialog.show()
    }

    internal fun updateTestCompany() {
        // The item is cleared first and then re-picked by newTestCompanyItemList, so switching
        // companies never keeps an item from another company.
        choiceTestCompanyItem = null
        if (choiceTest != null) {
            if (choiceTestCompany != null) {
                // 检测企业不为空， 显示 检测企业， 价格栏
                newTestCompanyItemList()

                binding?.btnTestCompany?.visible()
                binding?.txvTestCompany?.text = choiceTestCompany?.customerManageName

                // The item row appears only for a paid plan.
                if (choiceTest?.deviceTestPrice != null && (choiceTest?.deviceTestPrice ?: 0.0) > 0) {
                    binding?.btnCompanyTestItem?.visible()
                    updateTestCompanyItem()
                }
            } else {
                // 检测企业为空，隐藏 价格栏， 显示 请选择企业
                binding?.btnCompanyTestItem?.gone()
                binding?.txvTestCompany?.text = "请选择企业"

                goTest(false)
            }
        } else {
            // 检测方案也为空，隐藏所有
            choiceTestCompany = null
            binding?.btnTestCompany?.gone()
            binding?.btnCompanyTestItem?.gone()

            goTest(false)
        }
    }

    /**
     * Keeps items whose smallType equals the plan's deviceTestMode and that are unlimited or have
     * quota left. It groups them by itemType in an order set by batteryType, then pre-selects the
     * first.
     */
    private fun newTestCompanyItemList() {
        var list: List<ItemDTO>? = choiceTestCompany?.itemDTOList

        if (choiceTestCompany != null && list != null) {
            val selectedConstant = choiceTest?.deviceTestMode
            list = list.filter { dto -> dto.smallType == selectedConstant && (dto.ifNoLimit == 1 || (dto.surplusNum ?: 0) > 0) }
        }

        newItemDTOList = mutableListOf()
        // Item types are collected in an order that depends on the battery type
        val sortOrder = when (choiceTest?.batteryType) {
            1 -> listOf(1, 3, 2)
            2 -> listOf(2, 1)
            3 -> listOf(3, 1)
            else -> listOf()
        }

        list?.let { array ->
            sortOrder.forEach { order ->
                val filteredTypes = array.filter { dto -> dto.itemType == order }
                newItemDTOList?.addAll(filteredTypes)
            }
        }

        if (!newItemDTOList.isNullOrEmpty()) {
            choiceTestCompanyItem = newItemDTOList!![0]
        }
    }

    /**
     * Same filter and ordering as newTestCompanyItemList, written out per battery type. An empty
     * result shows a notice instead of the sheet.
     */
    internal fun showTestCompanyItem() {
        if (choiceTestCompany == null) {
            showToast("请选择检测企业")
            return
        }

        val list = choiceTestCompany?.itemDTOList?.filter {
            (it.smallType == choiceTest?.deviceTestMode) && (it.ifNoLimit == 1 || (it.surplusNum ?: 0) > 0)
        }

        val newItemDTOList = mutableListOf<ItemDTO>()
        // The shared field points at the list being filled, so it holds the same items as the
        // sheet.
        this.newItemDTOList = newItemDTOList
        // The item types offered and their order depend on the battery type of the chosen test
        when (choiceTest?.batteryType) {
            1 -> {
                list?.filter { it.itemType == 1 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 3 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 2 }?.let { newItemDTOList.addAll(it) }
            }
            2 -> {
                list?.filter { it.itemType == 2 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 1 }?.let { newItemDTOList.addAll(it) }
            }
            3 -> {
                list?.filter { it.itemType == 3 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 1 }?.let { newItemDTOList.addAll(it) }
            }
        }
        if (newItemDTOList.isEmpty()) {

            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString(getString(R.string.dialog_message_custom_scene_company_item)),
                "知道了"
            )

        } else {
            testCompanyItemDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val conventContentView =
                View.inflate(this, R.layout.dialog_choice_test, null)
            conventContentView.findViewById<TextView>(R.id.txvTestTitle).text =
                getString(R.string.label_testing_company_item)
            conventContentView.findViewById<TextView>(R.id.txvTestCompany).apply {
                visible()
                text = choiceTestCompany?.customerManageName
            }
            val nullRTV = conventContentView.findViewById<RoundTextView>(R.id.txvTestNull).apply {
                visible()
                text = "不选择权益"
            }
            val rvList = conventContentView.findViewById<RecyclerView>(R.id.rvTestList)
            val confirmRTV = conventContentView.findViewById<RoundTextView>(R.id.txvTestChoice)

            rvList.addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(
                        rvList.context,
                        R.color.colorWhite
                    ), 12.dp2px, 15.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // As with the company sheet, a tapped item is held locally and applied only by the
            // confirm button.
            var pendingItem = choiceTestCompanyItem
            testCompanyItemAdapter = TestCompanyItemAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val dto = testCompanyItemAdapter.data[position]
                    testCompanyItemAdapter.updateChoiceTest(dto)
                    pendingItem = dto
                }
            }
            rvList.adapter = testCompanyItemAdapter

            testCompanyItemAdapter.setNewInstance(newItemDTOList)
            choiceTestCompanyItem?.let { testCompanyItemAdapter.updateChoiceTest(it) }

            conventContentView.findViewById<RelativeLayout>(R.id.imvCloseDialog)
                .setOnSingleClickListener {
                    testCompanyItemDialog.dismiss()
                }
            // "不选择权益" clears the item right away, which brings the coupon path back.
            nullRTV.setOnSingleClickListener {
                choiceTestCompanyItem = null
                testCompanyItemDialog.dismiss()
                updateTestCompanyItem()
            }
            confirmRTV.setOnSingleClickListener {
                choiceTestCompanyItem = pendingItem
                testCompanyItemDialog.dismiss()
                updateTestCompanyItem()
            }
            testCompanyItemDialog.setContentView(conventContentView)
            testCompanyItemDialog.show()
        }
    }

    internal fun updateTestCompanyItem() {
        choiceTestCompanyItem?.let { choiceTestCompanyItem ->
            val testName = when (choiceTestCompanyItem.smallType) {
                1 -> "普通检测"
                2 -> "深度检测"
                3 -> "普通专业检测"
                else -> "--"
            }
            val type = choiceTestCompanyItem.itemType
            val typeName = when (type) {
                2 -> "大电池"
                3 -> "小电池"
                else -> ""
            }
            binding.txvCompanyTestItem.text = if (type == 2 || type == 3) {
                "$testName($typeName)"
            } else {
                testName
            }
            // A chosen item replaces the coupon, so the coupon button is hidden.
            binding.btnCoupons.gone()
        } ?: run {
            // Without an item, the label says whether items existed, and goTest(false) shows the
            // coupon button again for paid plans.
            binding.txvCompanyTestItem.text =
                if (newItemDTOList?.isNotEmpty() == true) "不使用权益" else "暂无可用权益"
            goTest(false)
        }
        updateNeedPrice()
    }

    internal fun needTestConfirm(needRefresh: Boolean = true) {
        // Net test price is the plan price minus the coupon's useAmount, or the plan price alone
        // with no coupon. For example, 30 with a 10 coupon gives 20.
        val price = currentCoupon?.let {
            testPkgAdapter.choiceTest?.deviceTestPrice?.let { testPrice ->
                BigDecimal(testPrice.toString()).subtract(
                    currentCoupon?.useAmount?.let { amount -> BigDecimal(amount.toString()) } ?: BigDecimal(0)
                )
            } ?: BigDecimal(0)
        } ?: kotlin.run {
            testPkgAdapter.choiceTest?.deviceTestPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal(0)
        }
        // A custom scene, or a net price of 0 or less, skips the confirmation. Otherwise the
        // dialog's cancel drops the test, and its confirm applies it without another reload.
        if (customScene.isNotEmpty() || price.compareTo(BigDecimal(0)) <= 0) {
            if (needRefresh) {
                goTest()
            }
        } else {
            DialogFragmentHelper.showTestConfirmDialog(supportFragmentManager, testPkgAdapter.choiceTest, couponNum, currentCoupon,
                object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        cancelTest()
                        testSheetDialog.dismiss()
                    }
                },
                object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        goTest(false)
                    }
                })
        }
        // In a custom scene the first loaded company is chosen by default when none is set.
        if (needRefresh) {
            if (customScene.isNotEmpty()) {
                choiceTestCompany = choiceTestCompany
                    ?: if ((chargeSelectionViewModel.testCompanyLiveData.value?.data as? MutableList<*>)?.isNotEmpty() == true) {
                        chargeSelectionViewModel.testCompanyLiveData.value?.data?.get(0)
                    } else null
                updateTestCompany()
            }
        }
    }

    private fun goTest(needRefresh: Boolean = true) {
        // Copies the adapter's selection into choiceTest, so showChoiceTest must have created
        // testPkgAdapter before this runs.
        choiceTest = testPkgAdapter.choiceTest
        val model = chargeSelectionViewModel.chargeSelectLiveData.value
        // The device-type row is shown only for test mode 3 when the station lists gun support
        // types.
        if (!model?.gunSupportTypeList.isNullOrEmpty() && choiceTest?.deviceTestMode == 3) {
            binding.rlDeviceType.visible()
        } else {
            binding.rlDeviceType.gone()
        }
        // A paid plan shows the coupon button and may reload coupons. A free or missing plan drops
        // the coupon.
        if (choiceTest?.deviceTestPrice != null && (choiceTest?.deviceTestPrice ?: 0.0) > 0.0) {
            binding.btnCoupons.visible()
            if (needRefresh) {
                chargeSelectionViewModel.chooseCoupon(choiceTest?.deviceTestPrice ?: 0.0,
                        chargeSelectionViewModel.chargeSelectLiveData.value?.stationId ?: "")
            }
        } else {
            currentCoupon = null
            binding.btnCoupons.gone()
        }

        if (choiceTest != null && choiceCar == null)
            checkCar()

        updateNeedPrice()
        // Reloads charge data with the new test flag and recomputes the displayed prices.
        if (needRefresh) {
            chargeSelectionViewModel.chargeSelectData(
                    pileCode,
                    gunCode,
                    choiceTest != null,
                    customScene
            )
        }

        if (::testSheetDialog.isInitialized) {
            testSheetDialog.dismiss()
        }

    }


    fun updateNeedPrice() {
        // Recomputes the total only while the prepaid row is shown. The total is the test price
        // after coupon or item, plus the prepaid amount outside scene "1003", rounded up to two
        // decimals. It also updates the test, insurance and label rows.
        val model = chargeSelectionViewModel.chargeSelectLiveData.value
        binding.btnToCharge.alpha = 1F
        if (binding.rlPrepaid.visibility != View.GONE) {
            // Time-based plans derive the prepaid amount from minutes × price. For example, 5 ×
            // 1.2 gives "6.0".
            if (model?.pricePlanType == 2) {
                amountShow = (BigDecimal(timeSelected.toString()))
                        .multiply(BigDecimal.valueOf(model.chargePrice)).toString()
            }


            var bigDecimalNeedPrice = BigDecimal(0)
            if (choiceTest != null) {
                binding.txvChargeTestPrice.text = getString(R.string.label_money_format_2,
                        choiceTest?.deviceTestPrice)
                binding.txvTestOriginalPrice.run {
                    // The original price is struck through only when it exceeds the current test
                    // price.
                    if (choiceTest?.testOriginalPrice != null && (choiceTest?.testOriginalPrice ?: 0.0) > (choiceTest?.deviceTestPrice
                                    ?: 0.0)) {
                        text = getString(R.string.label_test_original_price_un,
                                        Utils.replaceDoubleZero(choiceTest?.testOriginalPrice))
                        visible()
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        paint.isAntiAlias = true
                    } else {
                        text = ""
                        gone()
                    }
                }

                // A chosen company item makes the test part 0. Otherwise a coupon's useAmount is
                // subtracted from the plan price.
                if (choiceTestCompanyItem != null)
                    bigDecimalNeedPrice = BigDecimal(0)
                else bigDecimalNeedPrice = if (currentCoupon != null) {
                    choiceTest?.deviceTestPrice?.let { price ->
                        BigDecimal(price.toString())
                                .subtract(
                                        currentCoupon?.useAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal(0)
                                )
                    } ?: BigDecimal(0)
                } else {
                    choiceTest?.deviceTestPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal(0)
                }

                binding.txvChargeTestPay.text = Utils.newBigPrice(
                        Utils.formatMoney2(CustomApplication.inst, bigDecimalNeedPrice.toDouble()),
                        1)
                if ((choiceTest?.deviceTestPrice ?: 0.0) == 0.0) {
                    binding.btnCompanyTestItem.gone()
                }

                // In scene "1003" the total is the test part alone; any other scene adds the
                // prepaid amount.
                if (customScene.isEmpty() || customScene != "1003") {
                    bigDecimalNeedPrice += BigDecimal(amountShow)
                }

                binding.llChargeTest.visible()
            } else {
                binding.txvChargeTestPay.text = Utils.newBigPrice(Utils.formatMoney2(CustomApplication.inst, 0.0), 1)
                bigDecimalNeedPrice = BigDecimal(amountShow)
                binding.txvChargeTestPrice.text = ""
                if (customScene.isEmpty())
                    binding.llChargeTest.gone()
            }
            // RoundingMode.UP rounds any extra fraction upward; for example, 12.341 becomes 12.35.
            // amount is parsed back from the formatted string, so the format must produce a plain
            // number.
            val amountString = getString(R.string.label_money_format
                    , BigDecimal(bigDecimalNeedPrice.toString())
                    .setScale(2, RoundingMode.UP).toDouble())
            binding.txvNeedPrice.text = amountString
            amount = amountString.toDouble()
            // A prepaid amount of zero or less leaves its label empty.
            binding.txvPrepaidPrice.text = if (amountShow.toDouble() > 0) {
                Utils.newBigPrice(Utils.formatMoney2(CustomApplication.inst, amountShow.toDouble()), 1)
            } else {
                ""
            }
        } else {
            if (model?.isWxReputationUnpaid == 1) {
                binding.btnToCharge.alpha = 0.6F
            }
        }

        binding.txvTestPlan.text = choiceTest?.planName ?: ""
        if (model != null) {
            // The .also is attached to the "元)" literal, so visible() runs while the label string
            // is built.
            if (xinChoice)
                binding.txvInsurancePrice.text = "(含放心充" + getString(R.string.label_money_format
                        , model.insurancePriceDTO?.insurancePrice) + "元)"
                        .also { binding.txvInsurancePrice.visible() }
            else binding.txvInsurancePrice.gone()
        }
        // The test hint shows only when the station has plans and none is chosen.
        if (model?.testPlanList.isNullOrEmpty()) {
            binding.txvTestLab.gone()
        } else {
            if (choiceTest == null)
                binding.txvTestLab.visible()
            else binding.txvTestLab.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the forever observer; without this, it would keep a reference to this activity
        // after it is destroyed.
        wechatBusinessObserver?.let {
            LiveEventBus.get("EVENT_WECHAT_BUSINESS", Boolean::class.java).removeObserver(it)
        }
        wechatBusinessObserver = null
        UnifyPayPlugin.getInstance(this).clean()
    }

    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            // A redirect back to this activity can carry an errCode and errStr in its URI.
            getMyIntent(intent)
        }
        super.onNewIntent(intent)
    }

    private fun getMyIntent(intent: Intent?) {
        if (intent != null) {
            try {
                val uri = intent.data
                val errCode = uri?.getQueryParameter("errCode")
                val errStr = uri?.getQueryParameter("errStr")
                // "00000" is handled as success and looks up the order to open the right charging
                // screen. Anything else shows errStr, which reads "null" when the parameter is
                // absent.
                if ("00000" == errCode) {
                    goCharging(mainOrderCode)
                } else {
                    showToast(errStr.toString())
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        } else showToast("空")
    }

    private fun showAutoSettlementDialog(item: String, mdDeductionQuantity: Int, mdDeductionAmount: Int) {
        // The mode string is given to both the dialog and its listener, so they agree on what the
        // buttons mean.
        dialog = AutoSettlementDialog(item, mdDeductionQuantity, mdDeductionAmount)
        dialog?.setOnDialogListener(AutoSettlementDialogListener(item, this))
        dialog?.show(supportFragmentManager, "AutoSettlementDialog")
    }

    private fun showXinDialog() {
        // onDialogOne and onDialogOK both need a car and both add insurance. They differ only in
        // the preference saved: false for the first, true for the second. Cancel saves false and
        // starts without insurance.
        xinDialog =
            XinDialog(choiceCar, chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice)
        xinDialog?.setOnDialogListener(object : XinDialog.OnDialogListener {
            override fun onDialogOne() {
                choiceCar ?: let {
                    checkCar()
                    return
                }
                xinChoice = true
                MMKVHelper.saveXinChoice(false)
                binding.imvChoiceXin.setImageResource(R.drawable.ic_cb_yellow_checked)
                // Patches the order built in goPay; for example, a total of 50 with insurance 3 is
                // sent as 47.
                userPaymentRO?.amount = realAmount()
                userPaymentRO?.insurancePrice =
                    chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice
                startCharge()
            }

            override fun onDialogOK() {
                choiceCar ?: let {
                    checkCar()
                    return
                }
                xinChoice = true
                MMKVHelper.saveXinChoice(true)
                binding.imvChoiceXin.setImageResource(R.drawable.ic_cb_yellow_checked)
                userPaymentRO?.amount = realAmount()
                userPaymentRO?.insurancePrice =
                    chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice
                startCharge()
            }

            override fun onDialogCancel() {
                MMKVHelper.saveXinChoice(false)
                startCharge()
            }

            override fun onDialogCar() {
                showChoiceMyCar()
            }
        })
        xinDialog?.show(supportFragmentManager, "XinDialog")
    }

    private fun startCharge() {
        // Scene "1003" starts a test through scanStartTest. Every other case goes through
        // userPayment, whose reply drives the routing in dataObserver.
        showKProgressHUDDialog("处理中...")
        if (!customScene.isNullOrEmpty()) {
            if (customScene == "1003") {
                chargeSelectionViewModel.scanStartTest(userPaymentRO)
                return
            }
        }
        chargeSelectionViewModel.userPayment(userPaymentRO)
    }

    /**
     * 选择优惠券
     */
    internal fun toChooseCoupon() {
        //去选择我的优惠券
        val extras = Bundle()
        // Sends the current coupon and the test price to the coupon picker under request code 119.
        if (currentCoupon != null) {
            extras.putString("BUNDLE_CHOOSE_COUPON", Gson().toJson(currentCoupon))
        }
        extras.putString(
            "BUNDLE_CHOOSE_COUPON_CHARGE",
            Gson().toJson(
                ChooseCouponRO(
                    null,
                    null,
                    "2",
                    chooseLink = "1",
                    stationId = chargeSelectionViewModel.chargeSelectLiveData.value?.stationId,
                    testAmount = choiceTest?.deviceTestPrice ?: 0.0
                )
            )
        )
        startActivityForResult(
            Intent(
                this@ChargeSelectionActivity2,
                AvailableCouponPaymentActivity::class.java
            ).putExtras(extras), 119
        ) { success, data ->
            if (success) {
                // A missing count becomes 0.
                couponNum =
                    if (data.hasExtra("BUNDLE_COUPON_NUM")) {
                        data.getIntExtra("BUNDLE_COUPON_NUM", 0)
                    } else {
                        0
                    }
                val couponItem =
                    if (success && data.hasExtra("BUNDLE_CHOOSE_COUPON"))
                        Gson().fromJson(
                            data.getStringExtra("BUNDLE_CHOOSE_COUPON"),
                            CouponItem::class.java
                        ) else null
                // The returned coupon lists replace both stored lists.
                if (data.hasExtra("BUNDLE_CHOOSE_COUPON_ALL")) {
                    val all: AvailableCouponRsp = Gson().fromJson(
                        data.getStringExtra("BUNDLE_CHOOSE_COUPON_ALL"),
                        AvailableCouponRsp::class.java
                    )
                    orderCouponVOS = all.availableCoupons
                    unavailableOrderCouponVOS = all.unavailableCoupons
                }
                // A new coupon with a different useAmount, or a coupon added or removed, goes
                // through needTestConfirm(false). No coupon before and after, or the same amount,
                // applies directly.
                if (couponItem == null && currentCoupon == null) {
                    currentCoupon = couponItem
                    goTest(false)
                } else if (couponItem != null && currentCoupon != null) {
                    if (couponItem.useAmount == currentCoupon?.useAmount) {
                        currentCoupon = couponItem
                        goTest(false)
                    } else {
                        currentCoupon = couponItem
                        needTestConfirm(false)
                    }
                } else {
                    currentCoupon = couponItem
                    needTestConfirm(false)
                }
                showUseAccount()
            }
        }
    }

    internal fun showUseAccount() {
        // With no coupon chosen, the count is shown unless it is exactly 0. A null count shows
        // "null张可用". A zero count shows the no-coupon text in grey, and a chosen coupon shows "-"
        // plus its amount in red.
        if (currentCoupon == null && (couponNum == null || couponNum != 0)) {
            binding.txvTestCoupons.gone()
            binding.txvTestCouponsNum.visible()
            binding.txvTestCouponsNum.text = "${couponNum.toString()}张可用"
        } else {
            if (currentCoupon == null) {
                binding.txvTestCoupons.visible()
                binding.txvTestCouponsNum.gone()
                binding.txvTestCoupons.text = getString(R.string.label_un_coupons)
                binding.txvTestCoupons.setTextColor(
                    ContextCompat.getColor(this@ChargeSelectionActivity2, R.color.text_gray_2)
                )

            } else {
                binding.txvTestCoupons.visible()
                binding.txvTestCouponsNum.gone()
                binding.txvTestCoupons.text = "-${
                    getString(R.string.label_money_format_2, currentCoupon?.useAmount)
                }"
                binding.txvTestCoupons.setTextColor(
                    ContextCompat.getColor(
                        this@ChargeSelectionActivity2,
                        R.color.text_red_7
                    )
                )
            }
        }
        updateNeedPrice()
    }

    /**
     * 解锁锁定优惠券
     */
    internal fun unLockCoupon() {
        // Unlocks only when the chosen coupon has an aucId.
        if (currentCoupon?.aucId != null) {
            chargeSelectionViewModel.unLockDeviceCouponById(currentCoupon?.aucId!!)
        }
    }

    /**
     * 锁定失效弹窗
     */
    internal fun showLockDialog(message: String?) {
        // Drops the coupon and sets dialogKnowShow, so the coupon reply triggered by disPop does
        // not auto-select one.
        currentCoupon = null
        dialogKnowShow = true
        disPop()
        dialogKnow?.dismiss()
        //测试站锁定失败请重新选择优惠券
        if (!message.isNullOrEmpty()) {
            // Turns literal "\n" sequences from the server message into real line breaks.
            dialogKnow = CommonKnowDialog(message = message.replace("\\n", "\n"))
            dialogKnow?.setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
                override fun onDialogOK() {
                    showKProgressHUDDialog(getString(R.string.label_loading_request))
                    disPop()
                }

            })
            dialogKnow?.show(supportFragmentManager, "Lock")
        }
    }

    /**
     * 刷新优惠券锁定
     *
     */
    private fun disPop() {
        // Re-queries coupons for the current plan price, or 0.00 with no plan.
        if (::chargeSelectionViewModel.isInitialized && chargeSelectionViewModel != null) {
            chargeSelectionViewModel.chooseCoupon(
                choiceTest?.deviceTestPrice ?: 0.00,
                chargeSelectionViewModel.chargeSelectLiveData.value?.stationId ?: ""
            )//锁定调用刷新充电站优惠券信息
        }
    }

    /**
     * 显示新人券
     */
    private fun showNewCouponsDialog(coupons: GetCouponsDetail?) {
        // Every path that does not show the dialog calls checkTestCompany, so chargeUIShow still
        // runs.
        coupons ?: return checkTestCompany()
        if (coupons.coupons.isNullOrEmpty()) {
            return checkTestCompany()
        }
        val stationId: String = chargeSelectionViewModel.chargeSelectLiveData.value?.stationId
            ?: return checkTestCompany()
        if (!stationId.isNullOrEmpty()) {
            // Counts per station and phone how often the dialog was shown. Counts 0, 1 and 2 show
            // it and store 1, 2 and 3; a stored 3 skips it, so it appears at most three times.
            val couponsAll = MMKVHelper.couponsAll
            var couponNumNi: Int = 0
            if (couponsAll.isNotEmpty()) {
                val couponsData =
                    couponsAll.firstOrNull { stationId == it.stationId && UserManager.getPersonal()?.userPhone == it.phone }
                couponNumNi = couponsData?.num ?: 0
            }
            if (couponNumNi > 2) return checkTestCompany()
            couponNumNi += 1
            MMKVHelper.setCouponsAll(stationId, couponNumNi, couponsAll.toMutableList())

            newCouponsDialog = NewCouponsDialog(coupons)
            newCouponsDialog.setOnDialogListener(object : NewCouponsDialog.OnDialogListener {
                // Claiming calls getUserStationNotGetCoupon; the getCouponLiveData observer then
                // reloads prices.
                override fun onDialogOK() {
                    chargeSelectionViewModel.getUserStationNotGetCoupon(stationId)
                }

                override fun onDialogCancel() {
                    checkTestCompany()
                }
            })
            newCouponsDialog.show(supportFragmentManager, "NewCouponsDialog")
        } else {
            checkTestCompany()
        }
    }

    private fun checkTestCompany() {
        // Launched as a coroutine: chargeUIShow builds the form, and a custom scene then hides
        // auto-settlement and loads the companies.
        lifecycleScope.launch {
            chargeUIShow()
            // 自定义场景下隐藏自动结算
            if (customScene.isNotEmpty()) {
                binding.llAutoSettlement.gone()
                chargeSelectionViewModel.getTestCompanyList() // 加载评测公司列表
            }
        }
    }

    /**
     * 显示可用优惠券列表
     */
    internal fun canShowCoupons() {
        // availableList is assigned only by couponShow after a successful coupon load. Calling
        // this before that throws.
        canUseCouponsDialog =
            CanUseCouponsDialog(availableList.toMutableList()).also {
                it.show(this.supportFragmentManager, "canShowCoupons")
            }
    }

    /**
     * 充电中
     */
    internal fun goCharging(orderCode:String) {
        // The reply goes to chargingViewModel.orderDetailLiveData, which picks the next screen.
        chargingViewModel.orderChargeDetail(orderCode)
    }

    /**
     * 无电桩充电
     */
    private fun goChargeStartActivity(orderCode:String) {
        // Passes the order, the mode, the test flag (always false for discharge), the shield mark,
        // the gun type and the scene, then closes this screen.
        val intent = Intent(this, ChargeStartActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CHARGE_TEST_ING", if (isDischarge) false else testFlag)
        intent.putExtra(
            "BUNDLE_CHARGE_MEOW",
            chargeSelectionViewModel.chargeSelectLiveData.value?.meowShieldMark?.toInt() == 1
        )
        intent.putExtra("BUNDLE_GUN_SUPPORT_TYPE", gunSupportType?.type)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finish()
    }

    /**
     * 充电中
     */
    private fun goChargingActivity(orderCode:String) {
        // A charge on a shield-marked pile opens the charge-start screen instead of the charging
        // screen.
        if (!isDischarge &&
            chargeSelectionViewModel.chargeSelectLiveData.value?.meowShieldMark?.toInt() == 1
        ) {
            goChargeStartActivity(orderCode)
        } else {
            val intent = Intent(this, ChargingActivity2::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
            intent.putExtra("BUNDLE_CHARGE_TEST_ING", if (isDischarge) false else testFlag)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 充电结束
     */
    private fun cancelChargeToDetail(orderCode:String, payFail: Boolean?, payType: Int?) {
        // Opens the cancel/detail screen with payment state and scene, then closes this screen.
        val intent = Intent(this, ChargingCancelActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        intent.putExtra("BUNDLE_ORDER_PAY_FAIL", payFail)
        intent.putExtra("BUNDLE_ORDER_PAY_TYPE", payType)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finish()
    }

    /**
     * 放电成功跳转
     */
    private fun dischargeSuccessful(orderCode:String) {
        val intent = Intent(this, DischargeSuccessfulActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        startActivity(intent)
        finish()
    }

    /**
     * 预支付
     */
    internal fun advancePage() {
        // Passes the minimum, the current amount and the selected position. A null minimum becomes
        // the text "null".
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_ADVANCE_AMOUNT_MIN",
            chargeSelectionViewModel.chargeSelectLiveData.value?.minPaymentAmount.toString()
        )
        bundle.putString(
            "BUNDLE_ADVANCE_AMOUNT",
            amountShow
        )
        bundle.putInt(
            "BUNDLE_ADVANCE_AMOUNT_POSITION",
            positionSelected
        )
        val intent = Intent(this, AdvanceAmountActivity::class.java).putExtras(bundle)
        // Request code 110. A returned amount is saved to MMKV and the total recomputed. A
        // position alone updates only the index.
        startActivityForResult(intent, 110) { isSuccess, data ->
            if (isSuccess) {
                if (data.hasExtra("BUNDLE_ADVANCE_AMOUNT_POSITION")) {
                    positionSelected = data.getIntExtra("BUNDLE_ADVANCE_AMOUNT_POSITION", 0)
                }
                if (data.hasExtra("BUNDLE_ADVANCE_AMOUNT")) {
                    amountShow = data.getStringExtra("BUNDLE_ADVANCE_AMOUNT").toString()
                    MMKVHelper.setAdvanceAmount(amountShow)
                    updateNeedPrice()
                }
            }
        }
    }

    /**
     * 设备类型
     */
    internal fun devicePage() {
        // The key BUNDLE_ADVANCE_AMOUNT carries the gun-type list out as JSON and the chosen type
        // back, not an amount.
        val bundle = Bundle()

        bundle.putString(
            "BUNDLE_ADVANCE_AMOUNT",
            Gson().toJson(chargeSelectionViewModel.chargeSelectLiveData.value?.gunSupportTypeList)
        )
        val intent = Intent(this, DeviceTypeChoseActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 210) { isSuccess, data ->
            if (isSuccess) {
                if (data.hasExtra("BUNDLE_ADVANCE_AMOUNT")) {
                    gunSupportType = Gson().fromJson(data.getStringExtra("BUNDLE_ADVANCE_AMOUNT"),GunSupportType::class.java)
                    binding.txvDeviceType.text = gunSupportType?.name
                }
            }
        }
    }

    /**
     * 不做充电测试包，把测试包数据清空
     */
    internal fun cancelTest() {
        // Clears every test-related choice, resets the car label if no car is chosen, and
        // recomputes the total.
        replayTest()
        if (choiceCar == null) {
            binding.txvChargeCarNo.text = getString(R.string.label_un_selected_car)
            binding.txvChargeCarNo.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.inst,
                    R.color.text_gray_1
                )
            )
        }
        binding.switchTest.isChecked = false
        // testPkgAdapter exists only after showChoiceTest has run.
        if (::testPkgAdapter.isInitialized) {
            testPkgAdapter.updateChoiceTest(null)
        }
        updateNeedPrice()
    }

    /**
     * 清空选择测试包的数据
     */
    internal fun replayTest() {
        // Clears only the fields. Callers redraw the UI themselves.
        choiceTest = null
        currentCoupon = null
        choiceTestCompany = null
        choiceTestCompanyItem = null
    }

    /**
     * 设置textViewProgress位置
     */
    internal fun updateTextViewPosition() {
        //获取seekbar的宽度，滑块一头到另一头的距离
        //seekBar.width是包含左右两边的padding值
        val width =
            binding.seekBar.width - binding.seekBar.paddingLeft - binding.seekBar.paddingRight
        //滑块位置
        val pos = binding.seekBar.progress * width.toFloat() / binding.seekBar.max
        //textViewProgress的宽度
        val txvWidth = binding.textViewProgress.width
        //滑块的尺寸
        val thumbWidth = binding.seekBar.thumb.intrinsicWidth

        //设置textViewProgress的位置
        //x是控件左边到父容器左边的距离
        binding.textViewProgress.x = pos - txvWidth / 2 //设置textViewProgress的x值

    }

    /**
     * 根据加载的数据显示相关信息
     */
    internal fun chargeUIShow() {
        // Lays out the form for discharge or charge. In charge mode, a custom scene with no test
        // plans shows a blocking dialog that closes the screen, and returns before zTestUI. Scene
        // "1003" switches to the test-only layout at the end.
        val pricePlanDTOListBean = chargeSelectionViewModel.chargeSelectLiveData.value
        if (pricePlanDTOListBean != null) {
            //放电
            if (pricePlanDTOListBean.dischargeFlag && isDischarge) {
                binding.btnDischarge.visible()
                binding.llDischargePriceDetail.visible()
                binding.llPriceDetail.gone()
                binding.llTestMenu.gone()
                binding.imvTest.gone()
                binding.btnChargeCar.gone()
                binding.btnDischargeCar.visible()
                binding.rlCoupons.gone()
                binding.llChargePay.gone()
                binding.llSOC.visible()
                binding.llAutoSettlement.gone()
                binding.llSelectMenu.gone()
            } else {
                binding.llDischargePriceDetail.gone()
                binding.llPriceDetail.visible()

                val testPlanList = pricePlanDTOListBean.testPlanList
                if (testPlanList == null || testPlanList.isEmpty()) {
                    if (customScene.isNotEmpty()) {
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString(getString(R.string.dialog_message_custom_scene)),
                            "知道了",
                            resultListener = object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    this@ChargeSelectionActivity2.finish()
                                }
                            },
                            isCancelable = false
                        )
                        return
                    } else {
                        binding.llTestMenu.gone()
                        binding.imvTest.gone()
                    }

                } else {
                    binding.llTestMenu.visible()
                    binding.imvTest.visible()
                    if (customScene.isNotEmpty()) {
                        binding.switchTest.gone()
                        binding.llChargeTest.visible()
                        // A custom scene opens the plan sheet automatically until a plan is
                        // chosen.
                        if (pricePlanDTOListBean.testPlanList.isNotEmpty() && choiceTest == null) {
                            showChoiceTest()
                        }
                    }

                }
                binding.btnChargeCar.visible()
                binding.btnDischargeCar.gone()
                binding.btnDischarge.gone()
                couponShow()
                // Time-based plans use the super unit and show the time menu instead of the
                // payment-mode choice.
                if (pricePlanDTOListBean.pricePlanType == 2) {
                    binding.txvPriceNowUnit.text =
                        getString(R.string.label_price_unit_signle_super)
                    binding.txvVipNowUnit.text =
                        getString(R.string.label_price_unit_signle_super)
                    binding.llSelectMenu.visible()
                    binding.llChargePay.gone()
                } else {
                    binding.txvPriceNowUnit.text = getString(R.string.label_price_unit_signle)
                    binding.txvVipNowUnit.text = getString(R.string.label_price_unit_signle)
                    binding.llSelectMenu.gone()
                    binding.llChargePay.visible()
                }

                binding.llSOC.gone()
                // deviceBelong 1 never shows auto-settlement. Other piles show it only in pre-paid
                // mode.
                if (pricePlanDTOListBean.deviceBelong == 1) {
                    binding.llAutoSettlement.gone()
                } else {
                    if (payActionType == PAY_ACTION_TYPE_PRE_PAID) {
                        binding.llAutoSettlement.visible()
                    } else {
                        binding.llAutoSettlement.gone()
                    }
                }
            }
            if (customScene.isNotEmpty() && customScene == "1003") {
                zTestUI()
            }
        }
    }

    private fun couponShow() {
        // Scene "1003" has no coupon row.
        if (customScene == "1003") return

        if (couponViewModel.couponLiveData.value?.isSuccess != true) {
            binding.rlCoupons.gone()
            return
        }
        val availableCouponRsp = couponViewModel.couponLiveData.value?.data
        // Coupons with aucUsedStatus 4 are filtered out.
        availableList = if (availableCouponRsp == null || availableCouponRsp.availableCoupons.isNullOrEmpty()) {
            listOf<CouponItem>().toMutableList()
        } else {
            //过滤掉状态为4的优惠券
            availableCouponRsp.availableCoupons.filter { it.aucUsedStatus!=4 }.toMutableList()
        }
        if (availableList.isNullOrEmpty()) {
            binding.rlCoupons.gone()
            return
        }
        // Only businessType "1" and "2" are counted. If every remaining coupon has another type,
        // the row is hidden. For example, 2 of type "1" and 3 of type "2" use the two-count label
        // with "2" and "3".
        val packageList1 = availableList.filter { it.businessType == "1" }
        val packageList2 = availableList.filter { it.businessType == "2" }
        if (packageList1.isNullOrEmpty() && packageList2.isNullOrEmpty()) {
            binding.rlCoupons.gone()
            return
        }
        if (packageList1.isNotEmpty()) {
            if (packageList2.isNotEmpty()) {//两类券都有
                binding.rlCoupons.visible()
                binding.txvCoupons.text = getString(R.string.label_coupon_available1, packageList1.size.toString(), packageList2.size.toString())
            } else {
                binding.rlCoupons.visible()
                binding.txvCoupons.text = getString(R.string.label_coupon_available2, packageList1.size.toString())
            }
        } else {
            binding.rlCoupons.visible()
            binding.txvCoupons.text = getString(R.string.label_coupon_available2, packageList2.size.toString())
        }
    }

    /**
     * 选择车辆
     */
    internal fun selectCar() {
        // With no cars, the user is sent to AddCarActivity without a result callback; the car-list
        // reload in onResume picks up the new car.
        val carList = chargeSelectionViewModel.carListLiveData.value?.data
        if (carList.isNullOrEmpty()) {
            startActivity(Intent(this, AddCarActivity::class.java))
        } else {
            showChoiceMyCar()
        }
    }

    /**
     * 切换到放电
     */
    internal fun dischargeUI() {
        // Switches the tab styling to discharge and relays out the form with the current data.
        binding.txvChargeLine.visibility = View.INVISIBLE
        binding.txvCharge.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2))

        binding.txvDischargeLine.visible()
        binding.txvDischarge.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_13))

        chargeUIShow()
    }

    /**
     * 选择充电时间
     */
    internal fun selectTime() {
        // The picked label is parsed back to minutes; for example, "12分钟" gives 12. The list
        // starts at 1 minute, so the initial index is timeSelected - 1.
        val options = OptionsPickerBuilder(this) { options1, _, _, _ ->
            timeSelected = timeListData[options1].replace("分钟", "").toInt()
            binding.txvTestTime.text = "${timeSelected}分钟"
            updateNeedPrice()//更新需要支付的金额
        }
            .setTitleText("选择时间")
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.text_black_2))
            .build<String>()
        options.setPicker(timeListData)
        options.setSelectOptions(timeSelected - 1)
        options.show()
    }

    private fun showTimeBilling() {
        // The notice shows while the stored count is 0, 1 or 2, incrementing it each time; from 3
        // onward the cashier opens directly. Html.fromHtml with a mode flag needs API 24, so older
        // devices use the one-argument form.
        var superTime = MMKVHelper.getSuperTime()
        if (superTime > 2) {
            goCashier()
        } else {
            MMKVHelper.saveSuperTime(++superTime)
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        getString(
                            R.string.dialog_message_time_bill
                        ), Html.FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml(getString(R.string.dialog_message_time_bill))
                ),
                btnOkStr = "前往支付",
                btnCancelStr = "放弃充电", resultListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        goCashier()
                    }
                }
            )
        }

    }


    private fun goCashier() {
        // Does not finish this screen; the cashier's EVENT_CASHIER_FINISH closes it. Scene "1003"
        // sends action type "17" and everything else sends "0".
        var intent = Intent(this, CashierActivity::class.java)
        intent.putExtra("BUNDLE_PRICE_FLAG", xinChoice)
        intent.putExtra(
            "BUNDLE_PRICE_NAME",
            chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice
        )
        intent.putExtra(
            "BUNDLE_ACTION_TYPE",
            if (customScene.isNullOrEmpty()) "0" else {
                if (customScene == "1003") {
                    "17"
                } else {
                    "0"
                }
            }
        )
        intent.putExtra("BUNDLE_PILE_CODE", pileCode)
        intent.putExtra("BUNDLE_GUN_CODE", gunCode)
        intent.putExtra("BUNDLE_TEST_PLAN", Gson().toJson(choiceTest))
        intent.putExtra("BUNDLE_CHARGING_AMOUNT", amount)
        intent.putExtra("BUNDLE_CHOOSE_COUPON", Gson().toJson(currentCoupon))
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_MY_CAR", Gson().toJson(choiceCar))
        intent.putExtra("BUNDLE_STATION_ID", chargeSelectionViewModel.chargeSelectLiveData.value?.stationId)
        intent.putExtra("BUNDLE_TEST_TYPE", chargeSelectionViewModel.chargeSelectLiveData.value?.deviceTestType)
        // A hidden auto-settlement row sends true, matching goPay's rule.
        intent.putExtra(
            "BUNDLE_AUTO",
            if (binding.llAutoSettlement.isVisible) binding.switchAutoSettlement.isChecked else true
        )
        intent.putExtra("BUNDLE_DEVICE_TO_TYPE", chargeSelectionViewModel.chargeSelectLiveData.value?.deviceBelong)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_GUN_SUPPORT_TYPE", gunSupportType?.type)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)

        startActivity(intent)
    }


    fun selectGun() {
        // Labels and choices share the list's index, so picking index i selects
        // dualChargeGunList[i].
        gunList.clear()
        dualChargeGunList?.toMutableList()?.forEach {
            gunList.add("${it.deviceName}-${it.gunName}")
        }
        OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                gunSelected = dualChargeGunList?.toMutableList()?.get(options1)
                binding.selectGun.text = "${gunSelected?.deviceName}-${gunSelected?.gunName}"
                // Picking a gun on another device removes the test option and clears any chosen
                // test. Returning to this pile shows the option again when plans exist.
                if (gunSelected?.deviceCode != pileCode) {
                    binding.llTestMenu.gone()
                    binding.switchTest.isChecked = false
                    cancelTest()
                } else {
                    if (!chargeSelectionViewModel.chargeSelectLiveData.value?.testPlanList.isNullOrEmpty()) {
                        binding.llTestMenu.visible()
                        binding.imvTest.visible()
                    }
                }

            }).setContentTextSize(16).setLineSpacingMultiplier(2.5F)
            .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
            .build<Any>().apply {
                // rv_topbar is the picker's title bar; it gets a rounded-corner background before
                // the picker is shown.
                val rvTopbar = findViewById(R.id.rv_topbar) as RelativeLayout
                rvTopbar.setBackgroundResource(R.drawable.picker_title_corner)
                setPicker(gunList.toMutableList())
                show()
            }
    }

    /**
     * Test-only layout for scene "1003". It hides pricing, payment and car rows, shows the test
     * car and test labels, and relabels the start button.
     */
    private fun zTestUI() {
        binding.txvYF.gone()
        binding.btnToCharge.text = "启动检测"
        binding.llPriceDetail.gone()
        binding.llDischargePriceDetail.gone()
        binding.llChargePay.gone()
        binding.llDoubleGun.gone()
        binding.llAutoSettlement.gone()
        binding.btnChargeCar.gone()
        binding.btnTestCar.visible()
        binding.rlTestAmount.gone()
        binding.txvTestLab.gone()
        binding.txvTestLab1.visible()
        binding.txvTestLab2.visible()
        binding.txvTestLab2.fromHtml(getString(R.string.label_z_test_lab))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charge_selection2
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_starting_charge

    }
}
