package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.DualChargeDeviceDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialog
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.SpannableStringUtils
import com.prilelor.newenergyandroid.utils.Utils.Companion.checkTimeStr
import com.prilelor.newenergyandroid.utils.Utils.Companion.isZTest
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Live progress screen for one charging or discharging order. Observes the view model's order
 * streams and routes to payment, order detail, test or billing pages once the server reports an
 * end state.
 */
class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    /**
     * Replaced with a new instance each time a stop result arrives. Type 0 is used for charging, 1
     * for discharging and 2 for a test stop.
     */
    private lateinit var stopChargeDialog: StopChargeDialog

    //双枪
    private var gunSelected: DualChargeDeviceDTO? = null

    /**
     * Passed to isZTest throughout. When it is true, test time, progress and test pages replace
     * the normal charging values and routes.
     */
    private var customScene: String? = null
    /**
     * While true, charge detail updates are ignored. It is cleared only when an order status
     * arrives that is not finished (not 2 or 3), after which polling resumes.
     */
    private var jpushFrom = false

    //放电
    private var isDischarge = false

    //绑车
    lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var dialogPlateEdit: CommonDialogFragment
    private lateinit var dialogPlateConfirm: CommonDialogFragment

    //测试
    private var testChildType: String? = null
    /**
     * An empty string means no plate is known. The literal text "null" is treated the same way by
     * the plate checks below.
     */
    private var plateNumber = ""
    private var bindCarId = ""
    private var stationId = ""

    //订单号
    private lateinit var mainOrderCode: String

    //支付
    private var outAccountStatusNum = 0

    override fun dataObserver() {
        super.dataObserver()
        // 充电结束监听
        chargingViewModel.orderStatusLiveData.observe(this) {
            showLoadSirSuccess()
            it?.let {
                when (it.status) {
                    in 2..3 -> {
                        //结算完成
                        if (it.settleStatus == 3) {
                            // The page is cleared before the detail screen starts and finished
                            // after it, so the detail page becomes the only screen left for this
                            // order.
                            clearPage()
                            val intent = Intent(this, MyOrderDetailActivity::class.java)
                            intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
                            intent.putExtra("BUNDLE_CHARGE_OVER", true)
                            startActivity(intent)
                            finishPage()
                            return@observe
                        }
                        if (it.settleType == 0) {
                            stopChargeToPaymentSuccessful()
                            return@observe
                        }
                        //需支付
                        if (it.rechargeCost > 0.0) {
                            stopChargeToPayment()
                            return@observe
                        }
                        stopChargeToPaymentSuccessful()
                    }

                    else -> {
                        // The order is still running, so detail updates are accepted again and
                        // polling restarts.
                        jpushFrom = false
                        chargingViewModel.loopGetChargeDetail(mainOrderCode, isDischarge, customScene)
                    }
                }
            }
        }

        // 充电详情监听（测试详情）
        chargingViewModel.orderDetailLiveData.observe(this) { detailEntity ->
            showLoadSirSuccess()
            if (jpushFrom) return@observe
            detailEntity?.let {
                // Keeps the last non-empty test type. An empty value in a later update does not
                // clear it.
                if (!it.testChildType.isNullOrEmpty()) {
                    testChildType = it.testChildType
                }
                zTestUI()
                bindCarId = it.carId
                // The previous plate is kept when the server sends null, an empty value or the
                // text "null".
                if (!it.plateNumber.isNullOrEmpty() && it.plateNumber != "null") {
                    plateNumber = it.plateNumber.toString()
                }
                if (!it.stationId.isNullOrEmpty()) {
                    stationId = it.stationId
                    val add = AddParkRecordRO(stationId = stationId)
                    chargingViewModel.selectByStationId(add)
                }
                when (it.isOccupy) {
                    1 -> {
                        val string = getString(R.string.label_occupy_tips)
                        binding.txvOccupyTips.fromHtml(string)
                        visible(binding.rlOccupy)
                    }

                    else -> {
                        invisible(binding.rlOccupy)
                    }
                }
                if (it.insuranceFlag == true) {
                    visible(binding.xinFlag)
                } else {
                    gone(binding.xinFlag)
                }
                //超充模式
                if (it.chargePileMode == 6) {
                    // Mode 6 is super-charging. This block re-runs on every detail update.
                    ImmersionBar.with(this, false).apply {
                        statusBarColor(android.R.color.transparent)
                        statusBarDarkFont(false)
                        navigationBarColor(android.R.color.white)
                        hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        init()
                    }
                    binding.lottieAnimation.setAnimation("chargingSuper.json")
                    val dm = resources.displayMetrics
                    val layoutParams = binding.lottieAnimation.layoutParams as RelativeLayout.LayoutParams
                    // Sizes scale with screen width. At 1080 px the view is 604 x 250, with
                    // marginStart 322 and bottomMargin -54.
                    layoutParams.width = (dm.widthPixels * 0.56).toInt()
                    layoutParams.height = (dm.widthPixels * 0.232).toInt()
                    layoutParams.marginStart = (dm.widthPixels * 0.299).toInt()
                    layoutParams.bottomMargin = -(dm.widthPixels * 0.05).toInt()
                    binding.lottieAnimation.layoutParams = layoutParams
                    superUI()
                }
                if (it.billModel == 2) {
                    visible(binding.rlTimeRemaining)
                    binding.txvTimeRemaining.text = it.chargingRemainingTime.toString()
                }
                binding.txvChargeQuantity.text = getString(R.string.label_electricity_format, it.chargeQuantity)
                // With diffPrice 1 the actual amount replaces the charged amount. The separate
                // discounted-price line stays hidden in that case.
                if (it.diffPrice == 1) {
                    binding.txvChargingAmount.text = getString(R.string.label_money_format, it.chargeActualAmount)
                } else {
                    binding.txvChargingAmount.text = getString(R.string.label_money_format, it.chargingAmount)
                }
                // The discounted price is shown only when it exists, differs from the charged
                // amount, and has not already replaced it above.
                if (it.chargeActualAmount != null && it.chargeActualAmount != it.chargingAmount && it.diffPrice != 1) {
                    visible(binding.txvFavPrice)
                    binding.txvFavPrice.text = getString(R.string.label_fav_price_str, it.chargeActualAmount)
                } else {
                    gone(binding.txvFavPrice)
                }
                showGunChange(
                    if (isZTest(customScene)) it.testTime else it.chargeTime,
                    if (isZTest(customScene)) it.remainTestTime else it.remainingChargingTime,
                    if (isZTest(customScene)) it.testProgress else it.soc,
                    it.startSoc,
                    it.chargingVoltage,
                    it.chargingCurrent,
                    it.chargingPower
                )
                // The station or gun title is filled only once, while it is empty, so later
                // updates never reset it.
                if (binding.txvStationName.text.isNullOrEmpty()) {
                    if (it.dualGuns == 1 && it.dualChargeDeviceDTOList.isNotEmpty()) {
                        visible(binding.txvDualGuns)
                        // The main gun is the one with mainSubGunFlag 0, and it can be null if no
                        // entry has that flag. The title still shows the first list entry's name.
                        gunSelected = it.dualChargeDeviceDTOList.find { gun -> gun.mainSubGunFlag == 0 }
                        binding.txvStationName.setCompoundDrawablesWithIntrinsicBounds(
                            if (it.chargePileMode != 6) R.mipmap.icon_station_pile else R.mipmap.icon_station_pile_super,
                            0,
                            R.drawable.arrow_down,
                            0
                        )
                        binding.txvStationName.text = it.dualChargeDeviceDTOList[0].deviceGunName
                    } else {
                        gone(binding.txvDualGuns)
                        binding.txvStationName.text = it.stationName
                        binding.txvStationName.setCompoundDrawablesWithIntrinsicBounds(
                            if (it.chargePileMode != 6) R.mipmap.icon_station_pile else R.mipmap.icon_station_pile_super,
                            0,
                            0,
                            0
                        )
                    }
                }
                //价格提示，突出“折后价”
                if (it.priceSettlementTips.isNullOrEmpty()) {
                    gone(binding.rlPriceTips)
                } else {
                    if (it.priceSettlementTips!!.contains("折后价", false)) {
                        val spannableString = SpannableString(it.priceSettlementTips)

                        // The marked word is 3 characters long, so the span runs from start to
                        // start + 3. Only the first occurrence is styled.
                        val start: Int = it.priceSettlementTips!!.indexOf("折后价", 0, false)
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_13)),
                            start,
                            start + 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.txvPriceTips.text = spannableString
                    } else {
                        binding.txvPriceTips.text = it.priceSettlementTips
                    }
                    visible(binding.rlPriceTips)
                }
                if (it.meowShieldMark == 1) {
                    visible(binding.imvMeowShieldMark)
                } else {
                    gone(binding.imvMeowShieldMark)
                }
                if (it.testFlag || isZTest(customScene)) {
                    visible(binding.txvTestTips)
                    var text = ""
                    binding.txvTestTips.text = getString(R.string.label_charging_test)
                    // The z-test scene reads testStatus, where "2" means testing and "4" means
                    // failed. Other orders read testOrderStatus, where "1" means testing and "3"
                    // means failed.
                    if (isZTest(customScene)) {
                        when (it.testStatus) {
                            "2" -> {
                                var planName = it.testPlanName
                                // Names over 10 characters become their first 9 plus "...". A
                                // 12-character name shows 9 characters and "...", while a
                                // 10-character name is kept whole.
                                if (!planName.isNullOrEmpty() && planName.length > 10) {
                                    planName = planName.substring(0, 9)
                                    planName += "..."
                                }
                                text = getString(R.string.label_charging_z_test_ing, planName)
                                binding.txvTestTips.toDrawableLeft(R.mipmap.icon_charge_detection_black)
                            }

                            "4" -> {
                                text = getString(R.string.label_charging_test_fail)
                                binding.txvTestTips.toDrawableLeft(R.mipmap.icon_charge_detection_fail)
                                binding.txvTestTips.delegate.strokeColor = ContextCompat.getColor(this, R.color.bg_yellow_9)
                                binding.txvTestTips.delegate.backgroundColor = ContextCompat.getColor(this, R.color.text_yellow_9_light)
                            }

                            else -> {
                                gone(binding.txvTestTips)
                            }
                        }
                    } else {
                        when (it.testOrderStatus) {
                            "1" -> {
                                var planName = it.testPlanName
                                if (!planName.isNullOrEmpty() && planName.length > 10) {
                                    planName = planName.substring(0, 9)
                                    planName += "..."
                                }
                                text = getString(R.string.label_charging_test_ing, planName)
                                binding.txvTestTips.toDrawableLeft(R.mipmap.icon_charge_detection_black)
                            }

                            "3" -> {
                                text = getString(R.string.label_charging_test_fail)
                                binding.txvTestTips.toDrawableLeft(R.mipmap.icon_charge_detection_fail)
                                binding.txvTestTips.delegate.strokeColor = ContextCompat.getColor(this, R.color.bg_yellow_9)
                                binding.txvTestTips.delegate.backgroundColor = ContextCompat.getColor(this, R.color.text_yellow_9_light)
                            }

                            else -> {
                                gone(binding.txvTestTips)
                            }
                        }
                    }
                    // In the hidden branches this still sets an empty text.
                    binding.txvTestTips.fromHtml(text)
                } else {
                    gone(binding.txvTestTips)
                }
                //检测失败
                if (it.testStatus == "4" && it.testPlanRatedCapacity?.isNotEmpty() == true && it.ratedCapacity?.isNotEmpty() == true) {
                    testFail()
                    return@observe
                }
                //检测失败
                if (it.testStatus == "4" && it.startSocTip?.isNotEmpty() == true && it.startSocOperateTip?.isNotEmpty() == true) {
                    testFail()
                    return@observe
                }
                //跳转检测loading页面
                if (isZTest(customScene) && (it.testResult == "3" || it.testResult == "4")) {
                    toTestLoading()
                    return@observe
                }
                //保存桩号和枪号
                MMKVHelper.setPileGun(it.pileCode + " " + it.gunCode)
                //出账状态，第二次为"0"时去完成结算
                if (it.outAccountStatus != null && it.outAccountStatus == "0") {
                    outAccountStatusNum += 1
                    if (outAccountStatusNum == 2) {
                        goCompleteBilling()
                        return@observe
                    }
                } else {
                    //状态为空
                    if (it.chargeStatus.isNullOrEmpty()) {
                        if (isZTest(customScene)) {
                            toTestDetail()
                            return@observe
                        }
                        cancelChargeToDetail(it.mobilePay, it.paymentType)
                        return@observe
                    }
                    //充电状态
                    when (it.chargeStatus) {
                        "1" -> {
                        }
                        "2" -> {
                            if (isZTest(customScene)) {
                                when (it.testResult) {
                                    "1" -> {
                                        //安全检测
                                        if (it.testChildType == "0" && it.testStatus != "3") {
                                            toSafetyTest()
                                        } else {
                                            toTestDetail()
                                        }
                                        return@observe
                                    }

                                    "3", "4" -> {
                                        toTestLoading()
                                        return@observe
                                    }

                                    "2", "5" -> {
                                        toTestDetail()
                                        return@observe
                                    }
                                }
                            } else {
                                dismissKProgressHUDDialog()
                            }
                        }
                        "3" -> {
                            if (isZTest(customScene)) {
                                when (it.testResult) {
                                    "1" -> {
                                        //安全检测
                                        if (it.testChildType == "0" && it.testStatus != "3") {
                                            toSafetyTest()
                                        } else {
                                            toTestDetail()
                                        }
                                    }

                                    "2", "5" -> {
                                        toTestDetail()
                                    }

                                    else -> {
                                        toTestLoading()
                                    }
                                }
                                return@observe
                            } else {
                                //结算中
                                if (it.settleType == 0) {
                                    if (it.settleStatus == 3) {
                                        stopChargeToPaymentSuccessful()
                                    } else {
                                        StopChargeDialogHelper.setLabel("结算中")
                                    }
                                    return@observe
                                }
                                if (it.settleType == 1) {
                                    if ((it.chargeActualAmount ?: 0.0) > 0.0) {
                                        stopChargeToPayment()
                                    } else {
                                        stopChargeToPaymentSuccessful()
                                    }
                                    return@observe
                                }
                            }
                        }
                        //取消
                        "4" -> {
                            if (isZTest(customScene)) {
                                toTestDetail()
                                return@observe
                            }
                            cancelChargeToDetail(it.mobilePay, it.paymentType)
                            return@observe
                        }
                    }
                }
                if (it.greenElectricityActivityId?.isNotEmpty() == true) {
                    visible(binding.llPao)
                } else {
                    gone(binding.llPao)
                }
                //识别结果
                if ((plateNumber.isEmpty() || plateNumber == "null") && it.cameraPlateNumber?.isNotEmpty() == true && it.userConfirmPlatNumber != 1) {
                    showPlateConfirm(it.cameraPlateNumber, it.cameraCarId)
                }
                //不一致
                if (plateNumber.isNotEmpty() && plateNumber != "null" && it.cameraPlateNumber?.isNotEmpty() == true && plateNumber != it.cameraPlateNumber && it.userConfirmPlatNumber != 1) {
                    showPlateConfirm(it.cameraPlateNumber, it.cameraCarId)
                }
                showAd()
            }
        }

        //放电详情
        chargingViewModel.dischargeProcessLiveData.observe(this) {
            showLoadSirSuccess()
            it?.let {
                bindCarId = it.carId.toString()
                // Unlike the charging path, this always overwrites the plate. A null plate becomes
                // the text "null".
                plateNumber = it.plateNumber.toString()
                if (!it.stationId.isNullOrEmpty()) {
                    stationId = it.stationId
                    val add = AddParkRecordRO(stationId = stationId)
                    chargingViewModel.selectByStationId(add)
                }
                binding.txvChargeQuantity.text = getString(R.string.label_electricity_format, it.dischargeQuantity)
                binding.txvChargeQuantityLab.text = getString(R.string.label_discharge_power_lab)
                binding.txvChargingAmount.text = getString(R.string.label_money_format, it.originalAmount)
                binding.txvChargingAmountLab.text = getString(R.string.label_discharge_money_lab)
                val builder = SpannableStringUtils.Builder("")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.text_blue_1))
                zTestUI()
                // The time is split on ":" and needs at least three parts, and seconds are
                // ignored. "00:05:30" shows 5 minutes, "00:00:40" shows 1 minute, and "02:07:00"
                // shows 2 hours 7 minutes.
                if (checkTimeStr(it.dischargeTime)) {
                    builder.appendB("已放")
                    val s = it.dischargeTime.orEmpty().split(":")
                    if (s.isNotEmpty() && s.size > 2) {
                        // Under one hour only minutes are shown, and a zero-minute value is
                        // rounded up to 1.
                        if (it.dischargeTime.orEmpty().startsWith("00")) {
                            if (s[1].startsWith("00")) {
                                builder.appendC("1")
                                builder.appendB("分钟")
                            } else {
                                builder.appendC(if (s[1].startsWith("0")) s[1].substring(1) else s[1])
                                builder.appendB("分钟")
                            }
                        } else {
                            builder.appendC(if (s[0].startsWith("0")) s[0].substring(1) else s[0])
                            builder.appendB("小时")
                            builder.appendC(if (s[1].startsWith("0")) s[1].substring(1) else s[1])
                            builder.appendB("分钟")
                        }
                    }
                } else {
                    builder.appendB("已放")
                    builder.appendC("--")
                    builder.appendB("分钟")
                }
                binding.txvTimeStr.text = builder.create()
                visible(binding.txvTimeStr)
                binding.txvStationName.text = it.stationName
                showSoc(it.currentSoc)
                binding.txvNoSoc.text = getString(R.string.label_has_set_soc, "${it.declineSoc}%")
                // A new task is launched on the main thread for every discharge update.
                lifecycleScope.launch(Dispatchers.Main) { dischargeDetailTask(this@ChargingActivity2, it) }
                binding.lottieAnimation.setAnimation("discharging.json")
                // Playback starts only if the animation is not already running.
                if (!binding.lottieAnimation.isAnimating) binding.lottieAnimation.playAnimation()
                fillChargingData(
                    getString(R.string.label_money_format, it.chargingVoltage),
                    getString(R.string.label_money_format, it.chargingCurrent),
                    getString(R.string.label_money_format, it.chargingPower)
                )
                // Discharge status: "2" closes the progress dialog, "3" means finished and "4"
                // means cancelled.
                when (it.dischargeStatus) {
                    "1" -> {
                    }
                    "2" -> {
                        dismissKProgressHUDDialog()
                    }
                    //放电成功
                    "3" -> {
                        dischargeSuccessful()
                    }
                    //取消
                    "4" -> {
                        cancelChargeToDetail(false, 0)
                    }
                }
                showAd()
            }
        }
        // When discharging, the stop dialog opens at once with type 1. Past that return,
        // isDischarge is false, so the final dialog always gets type 0.
        chargingViewModel.stopChargeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            StopChargeDialogHelper.dismissKProgressHUDDialog()
            if (isDischarge) {
                stopChargeDialog = StopChargeDialog(if (isDischarge) {
                    1
                } else {
                    0
                })
                stopChargeDialog.show(supportFragmentManager, "StopChargeDialog")
                return@observe
            }
            // Uses the last cached detail. If there is none, the checks are skipped and the stop
            // dialog is shown.
            val value = chargingViewModel.orderDetailLiveData.value
            value?.let {
                if (it.chargeStatus?.isNotEmpty() == true 
                    && it.chargeStatus == "3" 
                    && it.testStatus == "2" 
                    && it.testPlanRatedCapacity?.isNotEmpty() == true 
                    && it.ratedCapacity?.isNotEmpty() == true) {
                    testFail()
                    return@observe
                }
            }
            // Charging ended with settleType 0 but is not settled yet. A "结算中" progress dialog is
            // shown instead of the stop dialog.
            if (value?.chargeStatus?.isNotEmpty() == true && value.chargeStatus == "3" && value.settleType == 0) {
                //结算未完成
                if (value.settleStatus != 3) {
                    StopChargeDialogHelper.showKProgressHUDDialog(this, label = "结算中")
                    return@observe
                }
            }
            stopChargeDialog = StopChargeDialog(if (isDischarge) 1 else 0)
            stopChargeDialog.show(supportFragmentManager, "StopChargeDialog")
        }
        // A test stop uses the same capacity-failure check, then opens the dialog with type 2.
        chargingViewModel.testStopLiveData.observe(this) {
            dismissKProgressHUDDialog()
            StopChargeDialogHelper.dismissKProgressHUDDialog()
            val value = chargingViewModel.orderDetailLiveData.value
            value?.let {
                if (it.chargeStatus?.isNotEmpty() == true 
                    && it.chargeStatus == "3" 
                    && it.testStatus == "2" 
                    && it.testPlanRatedCapacity?.isNotEmpty() == true 
                    && it.ratedCapacity?.isNotEmpty() == true) {
                    testFail()
                    return@observe
                }
            }
            stopChargeDialog = StopChargeDialog(2)
            stopChargeDialog.show(supportFragmentManager, "StopChargeDialog")
        }
        // The binding result becomes the page's car and plate. The isInitialized checks are needed
        // because these dialogs exist only after they have been opened once.
        chargingViewModel.orderBandCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            bindCarId = it.id.toString()
            plateNumber = it.plateNumber.toString()
            updateAddPlateNumber()
            //隐藏
            if (::bottomSheetDialog.isInitialized) {
                bottomSheetDialog.dismiss()
            }
            if (::dialogPlateConfirm.isInitialized) {
                dialogPlateConfirm.dialog?.dismiss()
            }
            // The plate edit dialog is closed only when the result is marked as cancelled.
            if (it.isCancel == true) {
                if (::dialogPlateEdit.isInitialized) {
                    dialogPlateEdit.dialog?.dismiss()
                }
            }
        }

        chargingViewModel.carListLiveData.observe(this) {
            dismissKProgressHUDDialog()
            // With no saved cars the user is sent to add one. Otherwise the user picks from the
            // list.
            if (it.isNullOrEmpty()) {
                addCar()
            } else {
                showChoiceMyCar()
            }
        }
        chargingViewModel.selectByStationLiveData.observe(this) {
            // A park-fee remark selects the "bound" images. Without it, the "unbound" images and
            // the default allowance text are used.
            if (it?.data?.parkFeeRemark?.isNotEmpty() == true) {
                binding.txvBindCarTips.text = it.data?.parkFeeRemark
                // The super-charging image applies only to charging orders. Discharge and other
                // orders use the z-test or normal image.
                if (!isDischarge) {
                    val value = chargingViewModel.orderDetailLiveData.value
                    value?.let {
                        if (it.chargePileMode == 6) {
                            Glide.with(this).load(R.mipmap.icon_bind_car_super).into(binding.imgBindCar)
                            updateAddPlateNumber()
                            return@observe
                        }
                    }
                }
                Glide.with(this).load(
                    if (isZTest(customScene)) R.mipmap.icon_bind_car_z else R.mipmap.icon_bind_car
                ).into(binding.imgBindCar)
                updateAddPlateNumber()
            } else {
                binding.txvBindCarTips.text = getString(R.string.label_parking_allowance)
                val value = chargingViewModel.orderDetailLiveData.value
                if (!isDischarge) {
                    value?.let {
                        if (it.chargePileMode == 6) {
                            Glide.with(this).load(R.mipmap.icon_bind_car_un_super).into(binding.imgBindCar)
                            updateAddPlateNumber()
                            return@observe
                        }
                    }
                }
                Glide.with(this).load(if (isZTest(customScene)) R.mipmap.icon_bind_car_un_z else R.mipmap.icon_bind_car_un).into(binding.imgBindCar)
                updateAddPlateNumber()
            }
        }

        // A car update from another screen rebinds this order, but only when both id and plate are
        // non-empty. The progress dialog shown here is closed by the binding result observer.
        LiveEventBus.get("EVENT_CAR_UPDATE", AddCarRO::class.java).observe(this) {
            val id = it.id
            val plateNumber = it.plateNumber
            if (!id.isNullOrEmpty() && !plateNumber.isNullOrEmpty()) {
                showKProgressHUDDialog("")
                chargingViewModel.orderBandCar(mainOrderCode, MyCar(id, plateNumber), isDischarge)
            }
        }
    }
}
