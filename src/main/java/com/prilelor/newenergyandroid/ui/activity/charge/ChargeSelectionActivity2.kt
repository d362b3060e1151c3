package com.prilelor.newenergyandroid.ui.activity.charge

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.appendClickable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.GunSupportType
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.ui.adapter.TestCompanyAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestCompanyItemAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestPkgAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.AutoSettlementDialog
import com.prilelor.newenergyandroid.ui.dialog.CanUseCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.XinDialog
import com.prilelor.newenergyandroid.ui.viewmodel.AvailableCouponViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargeSelectionActivity2: BaseActivity<ActivityChargeSelection2Binding>() {

    internal var isDischarge = false

    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel

    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    @BindViewModel
    lateinit var couponViewModel: AvailableCouponViewModel

    private var needRefresh = false



    // 优惠内容弹窗，充电券
    private var canUseCouponsDialog: CanUseCouponsDialog? = null
    // 获取优惠内容中的优惠券弹窗
    private var newCouponsDialog: NewCouponsDialog? = null
    private var payActionType = 1
    var mainOrderCode = ""
    private var chargeWay = 2
    var amountShow = "0"
    private var selectByStationRO: SelectByStationRO? = null

    private var currentCoupon: CouponItem? = null // 当前选中的优惠券

    internal var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    private var positionSelected = -1

    private var testFlag = false
    internal var testCustomSceneFlag = false // 是否有测试套餐对应的场景
    private var testCompanyError = false

    internal var testCompanyItemDialog: BottomSheetDialog? = null
    internal lateinit var testCompanyItemAdapter: TestCompanyItemAdapter

    internal var testCompanyDialog: BottomSheetDialog? = null
    internal lateinit var testCompanyAdapter: TestCompanyAdapter

    internal var testSheetDialog: BottomSheetDialog? = null
    internal lateinit var testPkgAdapter: TestPkgAdapter

    private  var dialogKnow: CommonKnowDialog? = null
    private  var dialogKnowShow: Boolean? = false // 通用弹窗是否显示

    internal var choiceTestCompanyItem: ItemDTO? = null
    internal var choiceTestCompany: TestCompanyRsp? = null

    private var xinDialog // 信
            : XinDialog? = null
    private var xinChoice = false

    private var couponNum: Int? = 0 // 获取优惠券的数量

    private var userPaymentRO: UserPaymentRO? = null
    private var dialogSourceShow: Boolean? = false // 能源站充电获取优惠券弹窗是否显示

    private var availableList: List<CouponItem>? = null // 可用的优惠券
    private var unavailableOrderCouponVOS: List<CouponItem>? = null // 不可用的优惠券
    internal var gunSelected: DualChargeGun? = null
    internal var gunSupportType: GunSupportType? = null // 当前枪支持的枪口
    private var orderCouponVOS: List<CouponItem>? = null

    private var amount = 0.00
    private var newItemDTOList: List<ItemDTO> = ArrayList()
    private var checkEmptyCar = false
    private var hasInitCar = false
    private var choiceCar: MyCar? = null
    private var choiceCarDialog: ChoiceCarDialog? = null
    private var needUpdateCar: String = "" // 更新车辆信息的标志

    internal var dialog: AutoSettlementDialog? = null

    /**
     * Thirty labels, "1分钟" through "30分钟".
     */
    private var timeListData: MutableList<String> = (1..30).map { "${it}分钟" }.toMutableList()
    internal var timeSelected = 5
    internal var dualChargeGunList: List<DualChargeGun> = emptyList()
    private var gunList: ArrayList<String> = ArrayList()


    private lateinit var pileCode: String
    private lateinit var gunCode: String
    private lateinit var customScene: String


    override fun initData() {
        super.initData()
        pileCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: ""
        gunCode = intent.getStringExtra("BUNDLE_GUN_CODE") ?: ""
        customScene = intent.getStringExtra("BUNDLE_CUSTOM_SCENE") ?: ""
        isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
        // Closes only when both codes are missing. finish() does not return, so the discharge
        // branch below still runs. With just one code present the screen stays open, but refresh()
        // never loads data.
        if (pileCode.isEmpty() && gunCode.isEmpty()) {
            finish()
        } else {
            // Pile and gun are stored as one space-separated string, e.g. "P01 1".
            MMKVHelper.setPileGun("$pileCode $gunCode")
            amountShow = MMKVHelper.getAdvanceAmount()
        }
        if (isDischarge) {
            dischargeUI()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showLoadSirLoading()
        refresh()
        chargeSelectionViewModel.systemSettings()
        // The stored SOC is converted to Int, and 50 is used when none is stored.
        binding.seekBar.progress = MMKVHelper.getSoc()?.toInt() ?: 50

        // Runs one second after creation on lifecycleScope, so it is cancelled if the activity is
        // destroyed before then.
        lifecycleScope.launch {
            delay(1000)
            updateTextViewPosition()
        }

    }

    override fun onResume() {
        super.onResume()
        chargeSelectionViewModel.myCarList()
        // The car list and price are reloaded on every resume, unlike the conditional full refresh
        // below.
        updateNeedPrice()

        // A full refresh on resume happens only when the loaded data reports
        // isWxReputationUnpaid() == 1 or needRefresh was set. needRefresh is a one-shot flag
        // cleared right after.
        if ((chargeSelectionViewModel.chargeSelectLiveData.value?.isWxReputationUnpaid() == 1) || needRefresh) {
            refresh()
        }
        needRefresh = false
    }

    internal fun refresh() {
        // Both codes must be non-empty, which is stricter than the check in initData. choiceTest
        // != null tells the request whether a test package is chosen.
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

    private fun updateCouponAfterPriceTag(text: String, color: String) {
        binding.imvPriceCouponDetail.visible()
        val delegate = binding.txvCouponAfterPriceTag.delegate
        binding.txvCouponAfterPriceTag.text = text
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be a "#RRGGBB" or "#AARRGGBB" value.
        delegate.setBackgroundColor(Color.parseColor(color))
    }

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
        // The start is taken before appending, so the bold span covers only the price text.
        // INCLUSIVE_EXCLUSIVE keeps the unit string appended later unbolded.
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

        // pricePlanType 2 picks the super unit string, and any other value gets the plain unit.
        spBuilder.append(
            getString(
                if (2 == pricePlanType)
                    R.string.label_price_unit_signle_super
                else R.string.label_price_unit_signle
            )
        )

        // SpannedString makes an immutable copy, so the view holds fixed text independent of the
        // builder.
        desc.text = SpannedString(spBuilder)
    }

    private fun showCouponAfterPriceDesc(couponInfo: StationDetailCouponInfo) {
        val desc = binding.txvPriceCouponDesc
        desc.visible()
        desc.delegate.setBackgroundColor(Color.parseColor("#FFFFF1E3"))
        desc.setTextColor(Color.parseColor("#FFFF5733"))
        val spBuilder = SpannableStringBuilder()
        val couponPower = couponInfo.deductionChargingElectric
        val couponService = couponInfo.deductionChargingService
        // The flags are compared to 1. When neither is 1, no fee-scope prefix is written and the
        // text begins with the discount.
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
            // The bold span starts here and covers both the discount value and "折", e.g. "8.5" +
            // "折".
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
        // A null max amount counts as 0, and the "最高可抵" part is shown only for a positive amount.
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

}
