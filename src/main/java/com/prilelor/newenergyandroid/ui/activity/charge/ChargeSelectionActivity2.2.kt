package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.strikeThrough
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSize
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.AutoSettlementDialog
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCompleteBillingActivity
import com.prilelor.newenergyandroid.utils.navigateMyOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentGoActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentSuccessfulActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Charge selection screen for one pile and gun. It shows prices, coupons, car, insurance and test
 * options, then routes to the next order step once an order exists.
 */
class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {
    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel

    private lateinit var pileCode: String
    private lateinit var gunCode: String
    private var selectByStationRO: SelectByStationRO? = null
    lateinit var customScene: String
    private var orderCouponVOS: List<CouponItem>? = null
    private var unavailableOrderCouponVOS: List<CouponItem>? = null

    var choiceCar: MyCar? = null
    /**
     * Set when the user opens car selection. It makes an empty car list lead to AddCarActivity.
     */
    private var checkEmptyCar = false
    private var hasInitCar = false
    var xinChoice = false
    var choiceTestCompany: TestCompanyRsp? = null
    var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    private var testCompanyError = false
    /**
     * Id of a car to select once the car list reloads. It is empty when there is none.
     */
    private var needUpdateCar: String = ""

    private var couponNum: Int? = null
    /**
     * null means the coupon list has not loaded yet. See the coupon observer.
     */
    private var dialogKnowShow: Boolean? = null
    private var currentCoupon: CouponItem? = null
    var dialog: AutoSettlementDialog? = null

    private var choiceCarDialog: ChoiceCarDialog? = null
    private lateinit var newCouponsDialog: NewCouponsDialog

    private var userPaymentRO: UserPaymentRO? = null
    /**
     * Order code of the current order request. It is empty after a failed request.
     */
    var mainOrderCode: String = ""

    private var timeListData: MutableList<String>? = null
    private var newItemDTOList: MutableList<ItemDTO> = ArrayList()
    /**
     * Minutes chosen for charging. 0 means under one minute and shows blank.
     */
    var timeSelected: Int = 0

    override fun dataObserver() {
        super.dataObserver()
        chargeSelectionViewModel.chargeSelectLiveData.observe(this) { resource ->
            showLoadSirSuccess()
            dismissKProgressHUDDialog()
            if (resource == null) return@observe
            if (!resource.stationId.isNullOrEmpty()) {
                // Each load of the selection data also refreshes the station's parking record
                // info.
                chargeSelectionViewModel.selectByStationId(AddParkRecordRO(stationId = resource.stationId))
            }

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

            binding.txvPileName.text =
                if (resource.gunName.isNullOrEmpty()) {
                    resource.pileName
                } else {
                    // gunName is non-empty here, so taking its last character is safe. The "枪"
                    // suffix is added only when missing: gun "A" shows as "<pile> A枪", while "A枪"
                    // is kept as is.
                    val last = resource.gunName.substring(resource.gunName.length - 1)
                    if (last == "枪") {
                        resource.pileName + " " + resource.gunName
                    } else {
                        resource.pileName + " " + resource.gunName + "枪"
                    }
                }
            binding.txvPriceNow.toMoneyBoldAndRelativeSizeNew(
                priceStr = resource.chargePrice,
                moneyTextSize = 20,
                priceTextColor = R.color.text_yellow_13
            )
            // The coupon description is hidden before the tag-specific branch below runs.
            binding.txvPriceCouponDesc.gone()
            binding.txvOriginalPrice.toMoneyBoldAndRelativeSize(
                priceStr = resource.curPrice,
                priceTextSizeScale = 1F,
                isPrefix = false
            )
            binding.llOriginalPrice.visible()
            // With no price tag, neither the original price nor the coupon line is shown.
            if (!resource.priceTag.isNullOrEmpty()) {
                // The tag is first drawn in the default orange. The "券后价" case then redraws it in
                // its own color.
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
                binding.llOriginalPrice.gone()
                binding.txvCouponAfterPriceTag.gone()
                binding.txvPriceCouponDesc.gone()
            }

            if (resource.openMemberFlag == 1) {
                binding.txvVipNow.toMoneyBoldAndRelativeSizeNew(
                    priceStr = resource.openMemberPrice,
                    moneyTextSize = 18,
                    priceTextColor = R.color.text_yellow_14
                )
                binding.rlStationVip.visible()
            } else {
                binding.rlStationVip.gone()
            }

            // The insurance row is hidden when there is no insurance price or when pricePlanType
            // is 2. The checkbox state comes from the stored choice.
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

            // This must run after txvOriginalPrice is filled above. It reads that text back,
            // appends the per-unit label (the super label when pricePlanType is 2) and strikes
            // through the whole string.
            var originalPriceDesc = binding.txvOriginalPrice.text.toString()
            val priceTag =
                if (resource.pricePlanType == 2)
                    getString(R.string.label_price_unit_signle_super)
                else getString(R.string.label_price_unit_signle)
            originalPriceDesc += priceTag
            binding.txvOriginalPrice.text = buildSpannedString {
                append(originalPriceDesc)
                strikeThrough {
                    setSpan(StrikethroughSpan(), 0, originalPriceDesc.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }

            // Codes 1 and 3 share the fast icon, and 2 and 4 share the slow icon. An unknown code
            // leaves the previous image in place.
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
            // The occupy-fee row is only ever shown here, never hidden again.
            if (resource.stationOccupyPrice != null) {
                binding.rlParkOccupy.visible()
            }
            if (resource.meowShieldMark == null || resource.meowShieldMark != 1) {
                binding.imvMeowShieldMark.gone()
            } else {
                binding.imvMeowShieldMark.visible()
            }

            if (resource.remainingChargeSuperFast != null && resource.remainingChargeSuperFast > 0) {
                binding.txvFastPower.text = Utils.formatMoney5(resource.remainingChargeSuperFast) + "kW·h"
                if (resource.estimatedAvailability >= 1) {
                    binding.txvFastNeedTime.text =
                        "预计可充" + resource.estimatedAvailability + "分钟"
                    // With remaining super-fast energy, the selectable minutes run from 1 to
                    // estimatedAvailability and the default is capped at 5. For example, 3 gives
                    // choices 1..3 with 3 selected, and 12 gives 1..12 with 5 selected.
                    timeListData = (1..resource.estimatedAvailability).map { "$it" + "分钟" }.toMutableList()
                    timeSelected = if (resource.estimatedAvailability > 5) {
                        5
                    } else {
                        resource.estimatedAvailability
                    }
                } else {
                    // Under one minute, timeSelected becomes 0 and timeListData keeps whatever
                    // list it held before. A 0 also blanks txvTestTime below.
                    timeSelected = 0
                    binding.txvFastNeedTime.text = "小于1分钟"
                }
                binding.llRemainingTime.visible()
            } else {
                // Without a remaining super-fast figure, the picker always offers 1..30 minutes
                // and defaults to 5.
                timeListData = (1..30).map { "$it" + "分钟" }.toMutableList()
                timeSelected = 5
                binding.llRemainingTime.gone()
            }
            binding.txvTestTime.text = if (timeSelected == 0) "" else timeSelected.toString() + "分钟"
            if (resource.dualGuns == null || resource.dualGuns != 1) {
                binding.llDoubleGun.gone()
            } else {
                // The double-gun option appears only when dualGuns is 1 and there is no custom
                // scene.
                if (customScene.isEmpty()) {
                    binding.llDoubleGun.visible()
                } else {
                    binding.llDoubleGun.gone()
                }
            }
            // The display and price totals are refreshed after every field above is set. The
            // coupon queries for the station follow.
            showUI(resource)
            updateNeedPrice()
            chargeSelectionViewModel.getUserStationNotGetCouponInfo(stationId = resource.stationId)
            couponViewModel.stationCoupons(resource.stationId)
        }

        chargeSelectionViewModel.testCompanyLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                // After a failed test order, the chosen company is reset to the first one returned
                // and its item list is rebuilt. If the list comes back empty, the choice stays
                // null. Outside that case a company is only filled in when none is chosen yet.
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
                priceStr = resource.disChargeCurPrice,
                moneyPrefix = 14,
                moneyTextSize = 22,
                priceTextColor = R.color.text_yellow_13
            )
            binding.txvDischargeTimeInterval.text = resource.disChargeCurTime
        }

        chargeSelectionViewModel.carListLiveData.observe(this) { resource ->
            if (checkEmptyCar) {
                dismissKProgressHUDDialog()
            }
            if (resource.isSuccess) {
                val carList = resource.data?.toMutableList()
                carList?.let { choiceCarDialog?.updateCarList(it) }
                // The empty-list check only runs when the user asked to choose a car. With no
                // cars, it sends the user to add one instead.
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
                // The default car is fetched only while no car is chosen and none was set from a
                // default. This keeps later list refreshes from overriding the user's pick.
                if (choiceCar != null || hasInitCar) return@observe
                if (!checkEmptyCar) {
                    chargeSelectionViewModel.defaultCar()
                }
            }
            checkEmptyCar = false
        }

        chargeSelectionViewModel.defaultCarLiveData.observe(this) { myCar ->
            if (myCar == null) {
                updateChoiceCar()
            } else {
                choiceCar = myCar
                updateChoiceCar()
                // hasInitCar is set only when a default car exists. A null default still refreshes
                // the car display.
                hasInitCar = true
            }
        }

        chargeSelectionViewModel.selectByStationLiveData.observe(this) { rsp ->
            selectByStationRO = rsp.data
            updateSelectByStationRO()
        }

        chargeSelectionViewModel.userPaymentLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                // A successful call whose result is "FAIL" still counts as a failure: the order
                // code is cleared and the server message is shown.
                if (resource.data?.result == "FAIL") {
                    dismissKProgressHUDDialog()
                    mainOrderCode = ""
                    resource.data?.let { rsp -> rsp.message?.let { showToast(it) } }
                    return@observe
                }
                mainOrderCode = resource.data?.mainOrderCode.toString()
                // actionType 9 goes on to create a pay-score order for the authorization amount,
                // falling back to 80.0 when the selection data has none. The HUD stays up for that
                // request.
                if (userPaymentRO?.actionType == 9) {
                    val immediatePaymentRO = ImmediatePaymentRO(
                        amount = chargeSelectionViewModel.chargeSelectLiveData.value?.wxAuthorizationAmount
                            ?: 80.0,
                        paymentStatus = "9",
                        mainOrderCode = mainOrderCode,
                        paymentTerminal = 4,
                        paymentPlatform = "NE1001",
                        aucIds = currentCoupon?.aucId,
                        paymentMethod = 9,
                        orderType = 1
                    )
                    chargeSelectionViewModel.payScoreOrderCreate(immediatePaymentRO)
                } else {
                    dismissKProgressHUDDialog()
                    // pricePlanType 2 opens the time-billing flow. Otherwise payType 3 skips the
                    // cashier and goes straight to the charge-start screen.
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
                mainOrderCode = ""
                resource.message?.let { msg ->
                    if (msg.startsWith("{")) {
                        val obj = JSONObject(msg)
                        if (obj.has("code")) {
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
                                    // Code 20059 reloads the selection data, keeping test mode on
                                    // when a test plan is chosen. The other 2005x codes refetch
                                    // the test company list, but only in a custom scene, and they
                                    // set testCompanyError so the company observer resets the
                                    // choice.
                                    if (obj.optString("code") == "20059") {
                                        showKProgressHUDDialog("")
                                        chargeSelectionViewModel.chargeSelectData(
                                            pileCode = pileCode,
                                            gunCode = gunCode,
                                            testMode = choiceTest != null,
                                            customScene = customScene
                                        )
                                    } else {
                                        if (customScene.isNotEmpty()) {
                                            testCompanyError = true
                                            chargeSelectionViewModel.getTestCompanyList()
                                        }
                                    }
                                }
                                else -> {
                                    if (obj.has("message")) {
                                        val errorMsg = obj.optString("message")
                                        // Codes 10006 and 10017 show a cancelable dialog instead
                                        // of a toast.
                                        if (
                                            obj.optString("code") == "10006" ||
                                            obj.optString("code") == "10017"
                                        ) {
                                            DialogFragmentHelper.showCommonDialog(
                                                fm = supportFragmentManager,
                                                title = getString(R.string.dialog_title_warm_tips),
                                                message = SpannableString(errorMsg),
                                                positiveText = getString(R.string.i_know),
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

        // Finishing the cashier also closes this screen.
        LiveEventBus.get("EVENT_CASHIER_FINISH", Boolean::class.java)
            .observe(this) {
                finish()
            }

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

        chargeSelectionViewModel.couponsLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource.isSuccess) {
                orderCouponVOS = resource.data?.availableCoupons
                unavailableOrderCouponVOS = resource.data?.unavailableCoupons
                // An empty available list sets couponNum to 0 but leaves currentCoupon untouched.
                // The unavailable list is still stored above.
                if (resource.data?.availableCoupons?.isEmpty() == true) {
                    couponNum = 0
                    showUseAccount()
                    return@observe
                }
                // dialogKnowShow has three states. When it is null (first load) or true, the
                // current coupon is kept and the flag drops to false. Only a later refresh with
                // false auto-picks the first available coupon.
                if (
                    dialogKnowShow == false
                ) {
                    currentCoupon = resource.data?.availableCoupons?.get(0)
                } else {
                    dialogKnowShow = false
                }
                couponNum = resource.data?.availableCoupons?.size
                showUseAccount()
            }
        }

        chargeSelectionViewModel.userSourcePaymentLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                // The pay-score request needs WeChat installed. Without it the HUD is closed here.
                // Otherwise the HUD stays up until the pay-score result event arrives.
                if (!Utils.isWeixinAvilible(this)) {
                    DialogFragmentHelper.showNoInstallWechat(supportFragmentManager)
                    dismissKProgressHUDDialog()
                    return@observe
                }
                val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                val req = WXOpenBusinessView.Req()
                req.businessType = "wxpayScoreUse"
                // The query joins the server-signed fields into mch_id, package, timestamp,
                // nonce_str, sign_type and sign pairs.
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

        chargeSelectionViewModel.getCouponInfoLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                showNewCouponsDialog(resource.data)
            } else {
                // If the coupon info call fails, the flow moves on to the test company check.
                checkTestCompany()
            }
        }

        chargeSelectionViewModel.getCouponLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                if (::newCouponsDialog.isInitialized) {
                    newCouponsDialog.dismiss()
                }
                DialogFragmentHelper.showCommonDialog(
                    fm = supportFragmentManager,
                    message = SpannableString(getString(R.string.dialog_message_coupons_success)),
                    positiveText = getString(R.string.i_know),
                    isCancelable = true
                )
                // After a coupon is claimed, the selection data is reloaded so prices and coupons
                // reflect it.
                chargeSelectionViewModel.chargeSelectData(
                    pileCode = pileCode,
                    gunCode = gunCode,
                    testMode = choiceTest != null,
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

        // observeForever keeps receiving while the activity is stopped, so the WeChat pay-score
        // result arrives while WeChat is in front. false means the user cancelled.
        LiveEventBus.get(
            "EVENT_WECHAT_BUSINESS",
            Boolean::class.java
        ).observeForever {
            if (it == true) {
                lifecycleScope.launch {
                    wechatBusinessResult(this@ChargeSelectionActivity2)
                }
            } else {
                showToast("微信支付分取消")
                dismissKProgressHUDDialog()
            }
        }

        chargeSelectionViewModel.orderLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            if (resource.isSuccess) {
                val rsp = resource.data
                // Status 1 is routed by charge status: 1 opens charge start, anything else opens
                // charging. Status 2 is routed by settlement: 1 opens the settlement page, and 3
                // opens the payment screens unless paymentStatus is 3.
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
                            if (rsp.paymentStatus != 3) {
                                // paymentMethod 9 opens the pay-go screen; other methods open the
                                // payment-success screen.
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
                        // Any other status, including a null response, opens the order detail only
                        // when an order code is present.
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

        chargingViewModel.orderDetailLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            // With no order code in the detail, the user is sent to the charge-start screen for
            // mainOrderCode.
            if (resource == null || resource.orderCode.isNullOrEmpty()) {
                goChargeStartActivity(mainOrderCode)
                return@observe
            }

            // outAccountStatus "0" takes priority over the charge status and leads to the
            // complete-billing screen.
            if (resource.outAccountStatus != null && resource.outAccountStatus == "0") {
                navigateCompleteBillingActivity(this, mainOrderCode, resource.plateNumber)
                return@observe
            }

            if (resource.chargeStatus.isNullOrEmpty()) {
                cancelChargeToDetail(mainOrderCode, resource.mobilePay, resource.paymentType)
                return@observe
            }
            // Charge statuses other than 1, 2 and 4 cause no navigation.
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

        chargeSelectionViewModel.dischargeLiveData.observe(this) { resource ->
            if (resource.isSuccess && resource.data != null) {
                // A created discharge order is followed by a discharge-process query on its order
                // code.
                resource.data?.orderCode?.let { orderCode ->
                    chargeSelectionViewModel.dischargeProcess(orderCode = orderCode)
                }
            } else {
                DialogFragmentHelper.showCommonDialog(
                    fm = supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    message = SpannableString(resource.message),
                    positiveText = getString(R.string.i_know),
                    isCancelable = true
                )
                dismissKProgressHUDDialog()
            }
        }

        chargeSelectionViewModel.dischargeProcessLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                dismissKProgressHUDDialog()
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

        chargeSelectionViewModel.getGunConnectionListLiveData.observe(this) { resource ->
            dismissKProgressHUDDialog()
            lifecycleScope.launch(
                Dispatchers.Main
            ) {
                gunConnectionList(resource, this@ChargeSelectionActivity2)
            }
        }
    }

}
