/*
 * Drives the live screen for one charge, discharge or battery-test order. A push payload or the
 * intent extras supply the order code and the mode flags, the view model is polled for order data,
 * and each LiveData observer in dataObserver repaints the dial, time line, prices, plate row and
 * ads from the latest reply. When a reply carries an end or hand-off state, a route helper first
 * calls clearPage to stop polling and close dialogs, then starts the settlement, cancel, test or
 * detail screen and finishes this one. Plate binding can start from a camera-plate dialog, the
 * car-choice bottom sheet, AddCarActivity or an app-wide car event, and every path ends in
 * orderBandCar, whose reply updates bindCarId and plateNumber. Some state lives across poll
 * replies: isFirst, isFirstDialog, outAccountStatusNum and jpushFrom. How each reply is handled
 * therefore depends on the replies that came before it.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.AdSaveItem
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.DualChargeDeviceDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.CompleteBillingActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSuccessfulActivity
import com.prilelor.newenergyandroid.ui.adapter.BannerTestAdapter
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialog
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.SpannableStringUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.Utils.Companion.checkTimeStr
import com.prilelor.newenergyandroid.utils.Utils.Companion.isZTest
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByBanner
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Live progress screen for one charging or discharging order. Observes the view model's order
 * streams and routes to payment, order detail, test or billing pages once the server reports an
 * end state.
 * Charging and testing screen for one order. Each route out passes mainOrderCode on to the next
 * screen and closes this one. mainOrderCode must be set before any route runs, or lateinit access
 * throws.
 */
class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {

    /**
     * Built again by the stop-charge and stop-test observers each time the server answers a stop
     * request. It stays unassigned until the first such reply, which is why clearPage checks
     * isInitialized before dismissing it.
     */
    private lateinit var stopChargeDialog: StopChargeDialog

    /**
     * Injected through the BindViewModel annotation. The observers and most route helpers read the
     * latest order detail from its LiveData values rather than from copies kept in this activity.
     */
    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    /**
     * Read from the BUNDLE_CHARGE_TEST_ING extra and used only in onCreate, to show the test tip
     * before any detail arrives. Later detail replies decide with their own testFlag field
     * instead.
     */
    private var testFlag = false

    /**
     * Passed to isZTest throughout. When it is true, test time, progress and test pages replace
     * the normal charging values and routes.
     * Forwarded to the cancel page and used to decide whether the one-time bind prompt applies.
     */
    private var customScene: String? = null

    /**
     * Created in initAdBanner, which initData calls. resetVideoAd is public and checks
     * isInitialized so that a call reaching it before setup does nothing.
     */
    private lateinit var bannerAdapter: BannerTestAdapter
    // 广告轮播条
    private lateinit var banner: Banner<AdItem, BannerTestAdapter>

    //绑车
    //底部弹出窗
    lateinit var bottomSheetDialog: BottomSheetDialog
    //车辆列表
    private lateinit var carChoiceAdapter: CarChoiceAdapter
    /**
     * The one-time bind-plate prompt. isDialogShowing inspects it so that updateAddPlateNumber
     * does not open the popup ad on top of it.
     */
    private lateinit var dialogOrderCar: CommonDialogFragment
    /**
     * The camera-plate confirmation. showPlateConfirm will not open a second one while this one is
     * showing, and both the add-car reply and the bind reply dismiss it.
     */
    private lateinit var dialogPlateConfirm: CommonDialogFragment
    /**
     * Offered after a camera plate has created a new car. The bind reply dismisses it only when
     * that reply's isCancel is true.
     */
    private lateinit var dialogPlateEdit: CommonDialogFragment
    //双枪
    //多枪时选中的枪
    var gunSelected: DualChargeDeviceDTO? = null
    /**
     * Taken from the BUNDLE_GUN_SUPPORT_TYPE extra, with 0 when the extra is absent. Values 1 and
     * 2 preset testChildType to "0", which makes zTestUI show the top test layout.
     */
    private var gunSupportType = 0
    //订单号
    lateinit var mainOrderCode: String
    //支付
    private var outAccountStatusNum = 0
    //测试
    private var testChildType: String? = null
    //车牌号
    /**
     * An empty string means no plate is known. The literal text "null" is treated the same way by
     * the plate checks below.
     * Stays empty until set, and is forwarded as-is to the payment and billing screens.
     */
    private var plateNumber = ""
    /**
     * Id of the car currently bound to the order. It is refreshed by each charge detail, each
     * discharge reply and each bind reply, and is marked as selected when the car-choice sheet
     * opens.
     */
    private var bindCarId = ""
    private var stationId = ""
    /**
     * Makes showAd act only on the first detail or discharge reply that reaches it. Later polls
     * never refill or hide the inline banner again.
     */
    private var isFirst = true
    /**
     * Makes showAdDialog run its popup logic at most once per activity instance.
     * updateAddPlateNumber is called after every station lookup, so without this flag the popup
     * could repeat.
     */
    private var isFirstDialog = true
    /**
     * Display names for the gun picker. showChoiceGun clears and rebuilds it from the current
     * detail's device list each time it runs, in list order.
     */
    private var gunList = ArrayList<String>()

    /**
     * Set when a push payload supplied the order code. While it is true the detail observer
     * ignores every reply. Only the status observer clears it, and only when the reported status
     * is outside 2..3.
     */
    private var jpushFrom = false

    //放电
    //是否是反向充电
    var isDischarge = false // 是否放电，默认false是充电

    /**
     * Enabled from the start and registered in onCreate. System back and the toolbar home button
     * therefore both end in checkTask.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun initLoadSirView(): NestedScrollView {
        return binding.svOrderContent
    }

    /**
     * A new intent for the running instance is parsed by getMyIntent before the superclass call.
     * This replaces the order code and, on the extras path, the mode flags, and starts a fresh
     * delayed poll.
     */
    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            getMyIntent(it)
        }
        super.onNewIntent(intent)
    }

    /**
     * The toolbar home button takes the same checkTask path as the back callback, so both exits
     * behave the same.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                checkTask()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * initData parses the launch intent through getMyIntent, the same parser used for new intents,
     * and then sets up the ad carousel. The carousel starts empty and waits for showAd.
     */
    override fun initData() {
        super.initData()
        intent?.apply {
            getMyIntent(this)
        }

        initAdBanner()
    }

    /**
     * 接受Intent的信息
     * */
    private fun getMyIntent(intentNew: Intent) {
        // handleOpenClick returns the push payload string when the intent came from a
        // notification. A null or empty result selects the extras branch below.
        val configStr = JPushExtras.handleOpenClick(intentNew)
        if (!configStr.isNullOrEmpty()){
            val extra = JSONObject(configStr)
            // If the JSON has no orderCode key, nothing is assigned or requested. The return below
            // still skips the extras branch in that case.
            if (extra.has("orderCode")){
                mainOrderCode = extra.getString("orderCode")
                if (chargingViewModel != null){
                    if (mainOrderCode.isNotEmpty()){
                        // The push origin is marked and any running poll is cancelled before the
                        // single detail request. This stops a poll for the previous order code
                        // from writing into the same LiveData.
                        jpushFrom = true
                        chargingViewModel.cancelGetChargeDetail()
                        chargingViewModel.orderDetail(mainOrderCode)
                    }
                }
            }

            // The push path returns without reading any extras. testFlag, isDischarge,
            // gunSupportType and customScene therefore keep whatever values they held before.
            return
        } else {
            // A missing extra becomes an empty string, so mainOrderCode is always assigned on this
            // path.
            mainOrderCode = intentNew.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            testFlag = intentNew.getBooleanExtra("BUNDLE_CHARGE_TEST_ING", false)
            isDischarge = intentNew.getBooleanExtra("BUNDLE_ORDER_TYPE", false)

            // A missing gun-support extra reads as 0, which leaves testChildType unchanged.
            gunSupportType = intentNew.getIntExtra("BUNDLE_GUN_SUPPORT_TYPE", 0)
            if (gunSupportType == 1 || gunSupportType == 2) {
                testChildType = "0"
            }
            // Stored as an empty string when the extra is absent, never as null, on this path.
            customScene = intentNew.getStringExtra("BUNDLE_CUSTOM_SCENE") ?: ""

            // 延时3秒后再开始轮询充电详情
            lifecycleScope.launch(Dispatchers.Main) {
                // Polling starts three seconds after the intent is read. The coroutine runs on
                // lifecycleScope, so it is cancelled if the activity is destroyed before the delay
                // ends, and no poll starts then.
                delay(3000)
                chargingViewModel.loopGetChargeDetail(mainOrderCode, isDischarge, customScene)
            }

            // Labels the stop button for charge or discharge. The test-or-normal layout choice
            // below is made again in onCreate's delayed resize.
            binding.txvStopCharge.text = getString(if (isDischarge) R.string.label_stop_discharge else R.string.label_stop_charge)

            if (Utils.isZTest(customScene)) {
                zTestUI()
            } else {
                updateToolbarTitle(getString(if (isDischarge) R.string.title_discharging else R.string.title_charging))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this@ChargingActivity2, onBackPress)

        // Shows the test tip with its icon before any detail arrives. The detail observer later
        // rewrites or hides the tip from the server's testFlag and test status.
        if (testFlag || Utils.isZTest(customScene)) {
            //检测标签
            binding.txvTestTips.visible()
            val testTipsText = getString(R.string.label_charging_test)
            binding.txvTestTips.toDrawableLeft(R.mipmap.icon_charge_detection_black)
            binding.txvTestTips.fromHtml(testTipsText)
        }

        /**
         * 按屏幕宽度调整仪表盘等控件的尺寸
         * */
        lifecycleScope.launch (Dispatchers.Main){
            // All sizes are scaled from a design width of 375. On a 1080 px wide screen the dial
            // is 1080*248/375 = 714 px square using integer division, the inner image is
            // 1080*217/375 = 624 px, and its top margin is 1080*0.02 = 21 px. The dial is made
            // visible only after this resize.
            delay(300)
            val dm = this@ChargingActivity2.resources.displayMetrics
            val prg_dashboard = (dm.widthPixels*248/375)
            val layoutParams = binding.prgPileSoc.layoutParams
            layoutParams.width = prg_dashboard
            layoutParams.height = prg_dashboard
            binding.prgPileSoc.layoutParams = layoutParams
            binding.prgPileSoc.visible()

            val layoutParams2 = binding.imgPileSoc.layoutParams as RelativeLayout.LayoutParams
            layoutParams2.width = dm.widthPixels * 217 / 375
            layoutParams2.height = dm.widthPixels * 217 / 375
            layoutParams2.topMargin = (dm.widthPixels * 0.02).toInt()
            binding.imgPileSoc.layoutParams = layoutParams2

            //充放电中字体
            val layoutParams5 = binding.rlCurrent.layoutParams as RelativeLayout.LayoutParams
            layoutParams5.topMargin = (dm.widthPixels * 0.09).toInt()
            binding.rlCurrent.layoutParams = layoutParams5

            //已充时长/剩余时长
            binding.rlTimeRemaining.gone()

            // Sizes and places the progress animation against the dial. The negative bottom margin
            // makes it overlap what follows it: on a 1080 px screen, -(1080*0.04) truncates to -43
            // px.
            val layoutParamsTestAnimation = binding.lottieAnimation.layoutParams as RelativeLayout.LayoutParams
            layoutParamsTestAnimation.width = (dm.widthPixels * 0.533).toInt()
            layoutParamsTestAnimation.height = (dm.widthPixels * 0.2).toInt()
            layoutParamsTestAnimation.marginStart = (dm.widthPixels * 0.258).toInt()
            layoutParamsTestAnimation.topMargin = (dm.widthPixels * 0.027).toInt()
            layoutParamsTestAnimation.bottomMargin = -(dm.widthPixels * 0.04).toInt()
            binding.lottieAnimation.layoutParams = layoutParamsTestAnimation

            val layoutParamSMetAlShiedMArk =
                binding.imvMeowShieldMark.layoutParams
            layoutParamSMetAlShiedMArk.width = (dm.widthPixels * 0.386).toInt()
            layoutParamSMetAlShiedMArk.height = (dm.widthPixels * 0.11).toInt()
            binding.imvMeowShieldMark.layoutParams = layoutParamSMetAlShiedMArk

            val layOutParamsBGAnimation =
                binding.bgLottieAnimationTest.layoutParams
            layOutParamsBGAnimation.width = (dm.widthPixels * 0.512).toInt()
            layOutParamsBGAnimation.height = (dm.widthPixels * 0.275).toInt()
            binding.bgLottieAnimationTest.layoutParams = layOutParamsBGAnimation

            //充放电中字体
            val layoutParams6 = binding.rlCurrentSocTest.layoutParams as RelativeLayout.LayoutParams
            layoutParams6.topMargin = (dm.widthPixels * 0.09).toInt()
            binding.rlCurrentSocTest.layoutParams = layoutParams6


            //放电动画与标题
            if (isDischarge) {
                // Discharge swaps in the discharge animation asset. The discharge observer sets
                // the same asset again on each reply.
                binding.lottieAnimation.setAnimation("discharging.json")
            }

            // Repeats the test-or-normal choice from getMyIntent after the resize, so the visible
            // sections and the title match customScene on the resized layout.
            if (Utils.isZTest(customScene)) {
                zTestUI()
            } else {
                updateToolbarTitle(getString(if (isDischarge) R.string.title_discharging else R.string.title_charging))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }




    /**
     * Stops polling and closes the stop dialog and HUD even when the activity ends without going
     * through a route helper.
     */
    override fun onDestroy() {
        clearPage()
        super.onDestroy()
    }

    /**
     * Cancels polling, dismisses the stop progress HUD, and closes the stop dialog if it was ever
     * created. Every route helper calls this before starting the next screen, so polling stops
     * before control leaves.
     */
    private fun clearPage() {
        chargingViewModel.cancelGetChargeDetail()
        StopChargeDialogHelper.dismissKProgressHUDDialog()
        if (::stopChargeDialog.isInitialized) {
            stopChargeDialog.dismissDialog()
        }
    }

    /**
     * Used by the route helpers after startActivity, so clearPage runs a second time here.
     * toTestDetail and toTestLoading call finish directly instead.
     */
    private fun finishPage() {
        clearPage()
        finish()
    }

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
                            // Stops polling before starting the order-detail page, which receives
                            // the order code and the charge-over flag.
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
                        // Any other status clears the push flag, so the detail observer starts
                        // accepting replies again, and restarts polling with the current mode
                        // flags and customScene.
                        jpushFrom = false
                        chargingViewModel.loopGetChargeDetail(mainOrderCode, isDischarge, customScene)
                    }
                }
            }
        }

        // 充电详情监听（测试详情）
        chargingViewModel.orderDetailLiveData.observe(this) { detailEntity ->
            showLoadSirSuccess()
            // While a push-initiated lookup is pending, detail replies are dropped entirely: no UI
            // update, no route and no ad. See jpushFrom.
            if (jpushFrom) return@observe
            detailEntity?.let {
                // Only a non-empty testChildType overwrites the stored value. The "0" preset from
                // the extras therefore survives replies that leave this field blank.
                if (!it.testChildType.isNullOrEmpty()) {
                    testChildType = it.testChildType
                }
                zTestUI()
                bindCarId = it.carId
                // An empty plate or the literal text "null" leaves the previous plate in place.
                // This keeps a plate that a bind reply just set.
                if (!it.plateNumber.isNullOrEmpty() && it.plateNumber != "null") {
                    plateNumber = it.plateNumber.toString()
                }
                // Every reply that has a station id triggers a station lookup. The lookup's reply
                // drives the bind-car image and tips through selectByStationLiveData.
                if (!it.stationId.isNullOrEmpty()) {
                    stationId = it.stationId
                    val add = AddParkRecordRO(stationId = stationId)
                    chargingViewModel.selectByStationId(add)
                }
                // isOccupy 1 shows the occupancy tip. Any other value makes it invisible but keeps
                // its space, unlike the gone calls used for most other rows.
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
                    // Pile mode 6 gets light status-bar text, a hidden navigation bar, the super
                    // animation resized to 56% of the screen width, and then the superUI palette.
                    // This block runs again on every mode-6 reply.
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
                    layoutParams.width = (dm.widthPixels * 0.56).toInt()
                    layoutParams.height = (dm.widthPixels * 0.232).toInt()
                    layoutParams.marginStart = (dm.widthPixels * 0.299).toInt()
                    layoutParams.bottomMargin = -(dm.widthPixels * 0.05).toInt()
                    binding.lottieAnimation.layoutParams = layoutParams
                    superUI()
                }
                // billModel 2 shows the remaining-time row that onCreate's resize hid, filled from
                // chargingRemainingTime. No later code hides the row again.
                if (it.billModel == 2) {
                    visible(binding.rlTimeRemaining)
                    binding.txvTimeRemaining.text = it.chargingRemainingTime.toString()
                }
                binding.txvChargeQuantity.text = getString(R.string.label_electricity_format, it.chargeQuantity)
                // With diffPrice 1 the main amount shows chargeActualAmount and the separate
                // favourable price is never shown. Otherwise the main amount shows chargingAmount,
                // and the favourable price appears only when chargeActualAmount is non-null and
                // differs from it.
                if (it.diffPrice == 1) {
                    binding.txvChargingAmount.text = getString(R.string.label_money_format, it.chargeActualAmount)
                } else {
                    binding.txvChargingAmount.text = getString(R.string.label_money_format, it.chargingAmount)
                }
                if (it.chargeActualAmount != null && it.chargeActualAmount != it.chargingAmount && it.diffPrice != 1) {
                    visible(binding.txvFavPrice)
                    binding.txvFavPrice.text = getString(R.string.label_fav_price_str, it.chargeActualAmount)
                } else {
                    gone(binding.txvFavPrice)
                }
                // In test mode the test time, remaining test time and test progress take the place
                // of the charge time, remaining charge time and SOC. startSoc, voltage, current
                // and power always come from the charging fields.
                showGunChange(
                    if (isZTest(customScene)) it.testTime else it.chargeTime,
                    if (isZTest(customScene)) it.remainTestTime else it.remainingChargingTime,
                    if (isZTest(customScene)) it.testProgress else it.soc,
                    it.startSoc,
                    it.chargingVoltage,
                    it.chargingCurrent,
                    it.chargingPower
                )
                // The station label and gun row are filled only while the label is empty, so a gun
                // picked in showChoiceGun is not overwritten by later polls. With dual guns the
                // default selection is the entry whose mainSubGunFlag is 0. The label shows the
                // first list entry's name and gets a down arrow.
                if (binding.txvStationName.text.isNullOrEmpty()) {
                    if (it.dualGuns == 1 && it.dualChargeDeviceDTOList.isNotEmpty()) {
                        visible(binding.txvDualGuns)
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
                    // The first occurrence of the three-character marker is made bold and
                    // coloured. The span starts at its index and ends at start + 3, right after
                    // the marker. For example, if the marker starts at index 4, the span covers
                    // indices 4 to 7. Tips without the marker are shown as plain text.
                    if (it.priceSettlementTips!!.contains("折后价", false)) {
                        val spannableString = SpannableString(it.priceSettlementTips)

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
                // The shield mark shows only for value 1. Its click handler in initListener opens
                // the safety-curve page for this order.
                if (it.meowShieldMark == 1) {
                    visible(binding.imvMeowShieldMark)
                } else {
                    gone(binding.imvMeowShieldMark)
                }
                // The tip shows when the server marks the order as tested or the screen is in test
                // mode. Test mode reads testStatus: "2" uses the in-progress string and "4" the
                // failure string and colours. Other orders read testOrderStatus values "1" and "3"
                // the same way. Any other value hides the tip, but fromHtml still runs afterwards
                // with empty text.
                if (it.testFlag || isZTest(customScene)) {
                    visible(binding.txvTestTips)
                    var text = ""
                    binding.txvTestTips.text = getString(R.string.label_charging_test)
                    if (isZTest(customScene)) {
                        when (it.testStatus) {
                            "2" -> {
                                var planName = it.testPlanName
                                // Plan names longer than 10 characters are cut to their first 9
                                // characters plus "...". A 12-character name therefore becomes 9
                                // characters followed by the ellipsis, and a 10-character name is
                                // kept whole.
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
                            // For chargeStatus "2" in test mode, testResult picks the page. "1"
                            // goes to the safety test only while testChildType is "0" and
                            // testStatus is not "3", otherwise to the test detail. "3" or "4" go
                            // to loading, and "2" or "5" go to the detail. Any other result stays
                            // on this screen. Outside test mode this status only closes the
                            // progress HUD.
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
                            // For chargeStatus "3" in test mode, the screen always leaves. Unlike
                            // status "2", an unlisted testResult goes to the loading page instead
                            // of staying.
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
                                    // Outside test mode, settleType 0 waits for settleStatus 3
                                    // before going to payment success. Until then it only relabels
                                    // the stop HUD and returns, so every later step of this reply
                                    // is skipped.
                                    if (it.settleStatus == 3) {
                                        stopChargeToPaymentSuccessful()
                                    } else {
                                        StopChargeDialogHelper.setLabel("结算中")
                                    }
                                    return@observe
                                }
                                // settleType 1 goes to payment when chargeActualAmount is
                                // positive, with null counted as 0.0, and to payment success
                                // otherwise. For example, 0.0 opens PaymentSuccessfulActivity. Any
                                // other settleType falls through to the rest of the update.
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
                            // chargeStatus "4" opens the test detail in test mode and the cancel
                            // page otherwise. Both are the same routes used for a missing status.
                            if (isZTest(customScene)) {
                                toTestDetail()
                                return@observe
                            }
                            cancelChargeToDetail(it.mobilePay, it.paymentType)
                            return@observe
                        }
                    }
                }
                // The green-electricity bubble shows only when the reply names an activity id.
                if (it.greenElectricityActivityId?.isNotEmpty() == true) {
                    visible(binding.llPao)
                } else {
                    gone(binding.llPao)
                }
                //识别结果
                if ((plateNumber.isEmpty() || plateNumber == "null") && it.cameraPlateNumber?.isNotEmpty() == true && it.userConfirmPlatNumber != 1) {
                    // First plate rule: no known plate, plus a camera plate that the user has not
                    // confirmed (userConfirmPlatNumber not 1), opens the confirmation for the
                    // camera plate.
                    showPlateConfirm(it.cameraPlateNumber, it.cameraCarId)
                }
                //不一致
                if (plateNumber.isNotEmpty() && plateNumber != "null" && it.cameraPlateNumber?.isNotEmpty() == true && plateNumber != it.cameraPlateNumber && it.userConfirmPlatNumber != 1) {
                    // Second plate rule: a known plate that differs from the camera plate, not yet
                    // confirmed. The two rules cannot both match one reply, because one needs an
                    // empty plate and the other a non-empty one.
                    showPlateConfirm(it.cameraPlateNumber, it.cameraCarId)
                }
                // Reached only when no route above returned. showAd acts only on the first reply
                // that reaches it.
                showAd()
            }
        }

        //放电详情
        chargingViewModel.dischargeProcessLiveData.observe(this) {
            showLoadSirSuccess()
            it?.let {
                // Plate and car id are overwritten on every discharge reply. A null field becomes
                // the text "null", which the plate checks in updateAddPlateNumber treat as no
                // plate.
                bindCarId = it.carId.toString()
                plateNumber = it.plateNumber.toString()
                if (!it.stationId.isNullOrEmpty()) {
                    stationId = it.stationId
                    val add = AddParkRecordRO(stationId = stationId)
                    chargingViewModel.selectByStationId(add)
                }
                // The charge quantity and amount views are reused for discharge quantity and
                // original amount, and their captions switch to the discharge wording.
                binding.txvChargeQuantity.text = getString(R.string.label_electricity_format, it.dischargeQuantity)
                binding.txvChargeQuantityLab.text = getString(R.string.label_discharge_power_lab)
                binding.txvChargingAmount.text = getString(R.string.label_money_format, it.originalAmount)
                binding.txvChargingAmountLab.text = getString(R.string.label_discharge_money_lab)
                val builder = SpannableStringUtils.Builder("")
                    .setForegroundColor(ContextCompat.getColor(this, R.color.text_blue_1))
                zTestUI()
                // A dischargeTime that passes checkTimeStr and splits into at least three parts
                // shows hours and minutes, with one leading zero dropped from each. "01:25:00"
                // gives 1 hour 25 minutes, "00:07:12" gives 7 minutes, and any "00:00:xx" shows 1
                // minute. A time with fewer parts leaves only the prefix.
                if (checkTimeStr(it.dischargeTime)) {
                    builder.appendB("已放")
                    val s = it.dischargeTime.orEmpty().split(":")
                    if (s.isNotEmpty() && s.size > 2) {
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
                // declineSoc is shown inside the set-SOC string, with a percent sign appended.
                binding.txvNoSoc.text = getString(R.string.label_has_set_soc, "${it.declineSoc}%")
                // A new dischargeDetailTask coroutine is launched on the main thread for every
                // discharge reply.
                lifecycleScope.launch(Dispatchers.Main) { dischargeDetailTask(this@ChargingActivity2, it) }
                binding.lottieAnimation.setAnimation("discharging.json")
                // playAnimation is skipped while the animation is already running, so repeated
                // replies do not restart it.
                if (!binding.lottieAnimation.isAnimating) binding.lottieAnimation.playAnimation()
                // Voltage, current and power go through the money format string before
                // fillChargingData shrinks their decimal digits.
                fillChargingData(
                    getString(R.string.label_money_format, it.chargingVoltage),
                    getString(R.string.label_money_format, it.chargingCurrent),
                    getString(R.string.label_money_format, it.chargingPower)
                )
                // dischargeStatus "3" ends on the discharge success page. "4" goes to the cancel
                // page with no payment failure and payment type 0. "2" only closes the HUD, and
                // "1" changes nothing.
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
                // Runs only when no discharge route was taken above, as in the charge observer.
                showAd()
            }
        }
        // This is the reply to a stop request; it closes both HUDs first. Discharge orders show
        // the stop dialog with type 1 straight away. Charge orders check the last detail next.
        // Status "3" with testStatus "2" and both capacities goes to testFail. Status "3" with
        // settleType 0 and settleStatus other than 3 shows a settling HUD and no dialog.
        // Everything else shows the dialog with type 0.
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
        // The reply to a test stop runs the same test-failure check as the stop reply, then shows
        // the stop dialog with type 2.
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
        // The bind reply adopts the bound car and refreshes the plate row, which may open the
        // popup ad once. It then closes the car sheet and the plate confirmation if they exist.
        // The plate-edit prompt closes only when isCancel is true.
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
            if (it.isCancel == true) {
                if (::dialogPlateEdit.isInitialized) {
                    dialogPlateEdit.dialog?.dismiss()
                }
            }
        }

        // The car-list reply from myCarList opens AddCarActivity for a result when the list is
        // null or empty. Otherwise it opens the choice sheet, which reads this same LiveData
        // value.
        chargingViewModel.carListLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isNullOrEmpty()) {
                addCar()
            } else {
                showChoiceMyCar()
            }
        }
        // A parking-fee remark is shown as the tips text with the bound-style image. Without one,
        // the default allowance text and the unbound image are used. Mode-6 charge orders use the
        // super images and test mode the _z images. Every branch ends in updateAddPlateNumber.
        chargingViewModel.selectByStationLiveData.observe(this) {
            if (it?.data?.parkFeeRemark?.isNotEmpty() == true) {
                binding.txvBindCarTips.text = it.data?.parkFeeRemark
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

        // Cars edited elsewhere in the app are bound to this order when the event carries both an
        // id and a plate. The local plateNumber here is the event's value and shadows the field.
        LiveEventBus.get("EVENT_CAR_UPDATE", AddCarRO::class.java).observe(this) {
            val id = it.id
            val plateNumber = it.plateNumber
            if (!id.isNullOrEmpty() && !plateNumber.isNullOrEmpty()) {
                showKProgressHUDDialog("")
                chargingViewModel.orderBandCar(mainOrderCode, MyCar(id, plateNumber), isDischarge)
            }
        }
    }

    /**
     * Repaints the plate row from plateNumber. As a side effect it may open the popup ad, once per
     * activity, or, for an order with no plate, the one-time bind prompt.
     */
    private fun updateAddPlateNumber() {
        if (plateNumber.isNotEmpty() && plateNumber != "null") {
            binding.txvBindCar.text = plateNumber
            binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_13))
            if (!isDischarge && chargingViewModel.orderDetailLiveData.value != null
                && chargingViewModel.orderDetailLiveData.value?.chargePileMode == 6) {
                // Mode-6 charge orders use a light text colour for the plate, and all other orders
                // use the gray resource set just above.
                binding.txvBindCar.setTextColor(Color.parseColor("#FFF4CDB2"))
            } else {
                binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_13))
            }

            binding.btnBindCar.text = "更改"
            showAdDialog()
        } else {
            // Without a plate, the row text depends on whether the last station reply had a
            // parking-fee remark, and the button offers to add a plate.
            binding.btnBindCar.text = getString(R.string.label_add_plate)
            //绑定车牌
            binding.txvBindCar.text =
                if (chargingViewModel.selectByStationLiveData.value?.data?.parkFeeRemark.isNullOrEmpty()) "未绑定车牌" else "无车牌,无法减免"
            if (!isDischarge && chargingViewModel.orderDetailLiveData.value != null
                && chargingViewModel.orderDetailLiveData.value?.chargePileMode == 6) {
                binding.txvBindCar.setTextColor(Color.parseColor("#FFA69080"))
            } else {
                binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.txt_enable_color))
            }

            // 每个订单只弹出一次绑定车牌弹窗
            if (!Utils.isZTest(customScene)) {
                // The per-order flag is written before the prompt shows, so the prompt never
                // appears again for this order, even after it is dismissed or the screen is
                // recreated. Test mode never shows it.
                if (!MMKVHelper.getOrderCar(mainOrderCode)) {
                    MMKVHelper.setOrderCar(mainOrderCode)
                    val dialogContent = SpannableString(getString(R.string.dialog_message_un_bind_car))

                    // One listener opens the popup ad. The other shows a HUD and loads the car
                    // list, whose reply then opens the choice sheet or AddCarActivity.
                    dialogOrderCar = DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        dialogContent,
                        "立即绑定",
                        "放弃绑定",
                        null,
                        object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                showAdDialog()
                            }
                        },
                        object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                //显示加载
                                showKProgressHUDDialog("")
                                chargingViewModel.myCarList()
                            }
                        },
                        null,
                        null,
                        null,
                        true
                    )
                    // Returning here keeps the popup ad from opening on top of the prompt. It can
                    // still open later through the prompt's listener or a later call.
                    return
                }
            }
            // Later calls skip the popup ad while the bind prompt is still added or showing.
            if (!isDialogShowing()) {
                showAdDialog()
            }

        }

    }

    override fun initListener() {
        super.initListener()
        binding.rlOccupy.setOnClickListener(ParkSpacePriceClickListener(binding.rlOccupy, this))

        //图片点击
        binding.imvMeowShieldMark.setOnClickListener {
            // Formats the safety-curve page URL with mainOrderCode and the detail's orderCode.
            // Nothing happens if the shield is tapped before the first detail arrives.
            chargingViewModel.orderDetailLiveData.value?.let {
                val webUrl = String.format(
                    Environments.getWebUrl(WebType.CHARGING_SAFETY_CURVE),
                    mainOrderCode,
                    it.orderCode
                )
                navigateCommonWebActivity("", webUrl)
            }
        }

        binding.btnChargingPower.setOnClickListener(ChargeChartClickListener(binding.btnChargingPower, this))
        binding.txvStationName.setOnClickListener(StationNameClickListener(binding.txvStationName, this))

        //停止充电
        binding.txvStopCharge.setOnClickListener(StopChargeClickListener(binding.txvStopCharge, this))

        //停止自检
        binding.txvStopTest.setOnClickListener(StopTestClickListener(binding.txvStopTest, this))

        //绑定车牌
        binding.rlBindCar.setOnClickListener(BindCarClickListener(binding.rlBindCar, this))

        //功率泡泡点击
        binding.llPao.setOnClickListener(GreenElectricityClickListener(binding.llPao, this))
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 沉浸式
     */
    override fun initImmersionBar() {
        // Transparent status bar with dark text. Mode-6 replies replace this with light text and a
        // hidden navigation bar.
        ImmersionBar.with(this, false)
            .statusBarColor(android.R.color.transparent) //状态栏颜色，不写默认透明色
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarColor(R.color.bg_charging_1)
            .init()
    }

    /**
     * 填充充电数据
     */
    private fun fillChargingData(
        voltage: String?,
        current: String?,
        power: String?
    ) {
        // The digits after the first '.' get the smaller size: 14 dp for voltage and current, and
        // 20 dp for power. For example, "220.50" has '.' at index 3, so indices 4..6 ("50")
        // shrink. With no '.', indexOf returns -1 and the span starts at 0, covering the whole
        // string.
        val absoluteSizeSpan = AbsoluteSizeSpan(20, true)
        val smallAbsoluteSizeSpan = AbsoluteSizeSpan(14, true)


        val voltageBuilder = SpannableString(voltage)
        // Empty input gets no span and is shown as it is.
        if (!voltage.isNullOrEmpty())
            voltageBuilder.setSpan(
                smallAbsoluteSizeSpan,
                voltageBuilder.indexOf('.') + 1,
                voltageBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        val currentBuilder = SpannableString(current)
        if (!current.isNullOrEmpty())
            currentBuilder.setSpan(
                smallAbsoluteSizeSpan,
                currentBuilder.indexOf('.') + 1,
                currentBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        val powerBuilder = SpannableString(power)
        if (!power.isNullOrEmpty())
            powerBuilder.setSpan(
                absoluteSizeSpan,
                powerBuilder.indexOf('.') + 1,
                powerBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        binding.txvChargingVoltage.text = voltageBuilder
        binding.txvChargingCurrent.text = currentBuilder
        binding.txvChargingPower.text = powerBuilder
    }

    /**
     * 底部弹出框车牌
     */
    private fun showChoiceMyCar() {
        // Each call builds a new sheet and adapter and reassigns bottomSheetDialog, so the bind
        // reply closes only the latest sheet.
        val popView: View = View.inflate(this, R.layout.dialog_choice_car, null)
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val carListRv =
            popView.findViewById<RecyclerView>(R.id.rvCarList)

        //分割线
        carListRv.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(carListRv.context, R.color.colorDivider),
                1.dp2px,
                15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        //添加管理适配器
        carListRv.layoutManager = LinearLayoutManager(this)
        carChoiceAdapter = CarChoiceAdapter()
        // Tapping a car binds it at once with a HUD. The sheet stays open until the bind reply
        // dismisses it.
        carChoiceAdapter.setOnItemClickListener { _, _, position ->
            showKProgressHUDDialog("")
            chargingViewModel.orderBandCar(
                mainOrderCode,
                carChoiceAdapter.data[position],
                isDischarge
            )
        }
        carListRv.adapter = carChoiceAdapter
        // The adapter receives a mutable copy of the last car-list reply.
        carChoiceAdapter.setNewInstance(chargingViewModel.carListLiveData.value?.toMutableList())

        // Highlights the currently bound car when its id is known.
        if (bindCarId.isNotEmpty()) {
            carChoiceAdapter.updateChoiceCarId(bindCarId)
        }

        val closeView = popView.findViewById<View>(R.id.imvCloseDialog)
        closeView.setOnClickListener(CarChoiceCloseClickListener(closeView, this))

        val addCarView = popView.findViewById<View>(R.id.btnAddCar)
        addCarView.setOnClickListener(CarChoiceAddClickListener(addCarView, this))

        bottomSheetDialog.setContentView(popView)
        bottomSheetDialog.show()
    }

    //放电成功
    private fun dischargeSuccessful() {
        // Forwards only the order code to the discharge success page.
        clearPage()
        val intent = Intent(this, DischargeSuccessfulActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        startActivity(intent)
        finishPage()
    }

    //取消充电跳转详情
    private fun cancelChargeToDetail(
        mobilePayFail: Boolean, // 移动支付失败
        paymentType: Int //移动支付方式
    ) {
        // Forwards the payment-failure flag and payment type, the discharge flag and customScene
        // along with the order code. Discharge cancellations always pass false and 0.
        clearPage()
        val intent = Intent(this, ChargingCancelActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_ORDER_PAY_FAIL", mobilePayFail)
        intent.putExtra("BUNDLE_ORDER_PAY_TYPE", paymentType)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finishPage()
    }

    // 安检检测
    private fun toSafetyTest() {
        // Passes testOrderCode from the last detail, which is null if no detail has arrived yet.
        clearPage()
        val intent = Intent(this, ZTestActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra(
            "BUNDLE_TEST_CODE", chargingViewModel.orderDetailLiveData.value?.testOrderCode)
        startActivity(intent)

        finishPage()
    }

    // 检测详情
    private fun toTestDetail() {
        // Polling is stopped before the testOrderCode check. When the code is empty, the screen
        // stays open with the warning dialog and gets no further polls.
        clearPage()
        if (chargingViewModel.orderDetailLiveData.value?.testOrderCode.isNullOrEmpty()) {
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString("检测订单号为空"),
                getString(R.string.i_know),
                isCancelable = true
            )
            return
        }
        val intent = Intent(this, MyOrderDetailActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra(
            "BUNDLE_TEST_CODE", chargingViewModel.orderDetailLiveData.value?.testOrderCode)
        intent.putExtra(
            "BUNDLE_CHARGE_OVER", true)
        intent.putExtra(
            "BUNDLE_TEST_STATUS", chargingViewModel.orderDetailLiveData.value?.testStatus)
        // testResult "1" maps to 1, and any other value, including null, maps to 2.
        intent.putExtra(
            "BUNDLE_TEST_RESULT",
            if (chargingViewModel.orderDetailLiveData.value?.testResult == "1") 1 else 2
        )
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        // Ends with finish rather than finishPage, because clearPage has already run.
        finish()
    }

    private fun toTestLoading() {
        clearPage()
        // Only the order code is passed. The loading page gets no test code or mode flags.
        val intent = Intent(this, TestLoadingActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        startActivity(intent)
        finish()
    }

    private fun stopChargeToPayment() {
        clearPage()
        val intent = Intent(this, PaymentSettlementActivity::class.java)
        intent.putExtra(
            "BUNDLE_CHARGE_OVER", true)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        // The plate is forwarded as held, possibly empty or the text "null" after a discharge
        // reply.
        intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
        startActivity(intent)

        finishPage()
    }

    private fun goCompleteBilling() {
        clearPage()
        val intent = Intent(this, CompleteBillingActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        // Same hand-off as payment, but to the billing-completion page that the second "0"
        // outAccountStatus triggers.
        intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
        startActivity(intent)

        finishPage()
    }

    private fun testFail() {
        clearPage()
        val gson = Gson()
        val intent = Intent(this,
            BTestFailActivity::class.java)
        // The whole last order detail travels as JSON under BUNDLE_CHARGE_DATA. Gson writes "null"
        // when no detail has arrived yet.
        intent.putExtra(
            "BUNDLE_CHARGE_DATA",
            gson.toJson(chargingViewModel.orderDetailLiveData.value)
        )
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)

        finishPage()
    }

    private fun stopChargeToPaymentSuccessful() {
        clearPage()
        // Payment success gets the order code and the charge-over flag only.
        val intent = Intent(this, PaymentSuccessfulActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra(
            "BUNDLE_CHARGE_OVER", true)
        startActivity(intent)

        finishPage()
    }

    // 停止充电 / 停止放电
    internal fun toStopCharge() {
        // Asks for confirmation before stopping. The result listener shows a HUD and sends
        // stopCharge, and the server's answer arrives at stopChargeLiveData.
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(if (isDischarge) R.string.dialog_message_stop_discharge else R.string.dialog_message_stop_charge)),
            getString(if (isDischarge) R.string.label_discharge_over else R.string.label_charge_over),
            getString(if (isDischarge) R.string.label_discharge_more_time else R.string.label_charge_more_time),
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showKProgressHUDDialog("")
                    chargingViewModel.stopCharge(mainOrderCode, isDischarge)
                }
            },
            isCancelable = true
        )
    }

    // 停止检测
    internal fun toStopTest() {
        // Same confirmation pattern for the test. testStop's answer arrives at testStopLiveData,
        // which then opens the stop dialog with type 2.
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.dialog_message_stop_test)),
            "继续检测",
            "放弃检测",
            R.color.text_red_11,
            object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showKProgressHUDDialog("")
                    chargingViewModel.testStop(mainOrderCode)
                }
            },
            isCancelable = true
        )
    }

    private fun showPlateConfirm(cameraPlateNumber: String, cameraCarId: String) {
        // Ignores the call while a confirmation is already showing. Polls that keep matching the
        // plate rules therefore do not stack dialogs.
        if (::dialogPlateConfirm.isInitialized && dialogPlateConfirm.dialog?.isShowing == true) {
            return
        }

        // The confirmation is reported to the server as soon as the dialog opens, whatever the
        // user answers.
        chargingViewModel.userConfirmPlatNumber(mainOrderCode)

        dialogPlateConfirm = DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_plate_confirm),
            SpannableString(getString(R.string.dialog_message_plate_confirm, cameraPlateNumber)),
            getString(R.string.label_plate_right),
            getString(R.string.label_plate_mistake),
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showKProgressHUDDialog("")

                    // 车牌已存在
                    if (!cameraCarId.isNullOrEmpty()) {
                        // A camera car id means the car already exists, so it is bound directly.
                        // Otherwise a new car is created from the camera plate, uppercased with
                        // Locale.ROOT, and bound when addCarLiveData replies.
                        chargingViewModel.orderBandCar(
                            mainOrderCode,
                            MyCar(cameraCarId, cameraPlateNumber),
                            isDischarge
                        )
                    } else {
                        // 创建新车牌 并绑定
                        chargingViewModel.addCar(
                            AddCarRO(
                                null, "", 0, null, null, null, 0, "", "", null, null, null, "", null,
                                plateNumber = cameraPlateNumber.uppercase(
                                    Locale.ROOT
                                ),
                                null, null, ""
                            )
                        )
                    }
                }
            },
            isCancelable = false,
            resultListenerAuto = false)

        // The add-car observer is registered only once per activity through hasObservers, since
        // this method may run on many polls. It handles every later add-car reply too.
        if (!chargingViewModel.addCarLiveData.hasObservers()) chargingViewModel.addCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val mAddCar = it.data
                if (::dialogPlateConfirm.isInitialized) {
                    dialogPlateConfirm.dialog?.dismiss()
                }

                // 创建车牌需要弹窗告知修改爱车信息
                if (mAddCar != null) {
                    // A successful add shows the edit prompt and then binds the new car, passing
                    // an empty id if the reply has none.
                    showPlateEdit(mAddCar)

                    // 车牌新建后需要绑定车牌
                    chargingViewModel.orderBandCar(
                        mainOrderCode,
                        MyCar(
                            mAddCar.id ?: "", mAddCar.plateNumber,
                            null, null, null, null, null, null, null, null, null, null,
                            false
                        ),
                        isDischarge
                    )
                }
            }
        }
    }

    private fun showPlateEdit(car: AddCarRO) {
        // Returns at once while an edit prompt is already showing.
        if (::dialogPlateEdit.isInitialized && dialogPlateEdit.dialog?.isShowing == true) {
            return
        }

        dialogPlateEdit = DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_plate_tips),
            SpannableString(getString(R.string.dialog_message_plate_confirm_has)),
            getString(R.string.label_plate_perfect),
            getString(R.string.label_plate_not_perfect),
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    // Opens the car editor for the new car with BUNDLE_MY_CAR_DEL set to false,
                    // and then dismisses the prompt itself.
                    val intent = Intent(this@ChargingActivity2, AddCarActivity::class.java)
                    intent.putExtra("BUNDLE_MY_CAR_ID", car.id)
                    intent.putExtra("BUNDLE_MY_CAR", car.plateNumber)
                    intent.putExtra("BUNDLE_MY_CAR_DEL", false)
                    startActivity(intent)

                    dialogPlateEdit.dialog?.dismiss()
                }
            },
            isCancelable = false,
            resultListenerAuto = false)
    }

    // 绑定车辆
    internal fun addCar() {
        // Uses request code 105. The result binds only when it is OK and both the car id and the
        // plate come back non-empty.
        startActivityForResult(
            Intent(this, AddCarActivity::class.java).putExtras(Bundle()),
            105
        ) { ok, data ->
            if (ok && data.hasExtra("BUNDLE_MY_CAR_ID")) {
                val carId = data.getStringExtra("BUNDLE_MY_CAR_ID")
                val car = data.getStringExtra("BUNDLE_MY_CAR")
                if (!carId.isNullOrEmpty() && !car.isNullOrEmpty()) {
                    showKProgressHUDDialog("")
                    chargingViewModel.orderBandCar(mainOrderCode, MyCar(carId, car), isDischarge)
                }
            }
        }
    }

    // 展示soc
    private fun showSoc(soc: Int) {
        // Counts up from 0 only while the label is still empty, which means on the first value:
        // soc 80 animates 0..80 linearly over 1000 ms. Later values replace the text directly.
        // Test mode uses its own label.
        if (Utils.isZTest(customScene)) {
            if (binding.txvCurrentSocTest.text.toString().isNullOrEmpty()) {
                val percentageChangeAnimator = ValueAnimator.ofInt(0, soc).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                }
                percentageChangeAnimator.addUpdateListener { animation ->
                    binding.txvCurrentSocTest.text = animation.animatedValue.toString()
                }
                percentageChangeAnimator.start()
            } else {
                binding.txvCurrentSocTest.text = soc.toString()
            }
        } else {
            if (binding.txvCurrentSoc.text.toString().isNullOrEmpty()) {
                val percentageChangeAnimator = ValueAnimator.ofInt(0, soc).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                }
                percentageChangeAnimator.addUpdateListener { animation ->
                    binding.txvCurrentSoc.text = animation.animatedValue.toString()
                }
                percentageChangeAnimator.start()
            } else {
                binding.txvCurrentSoc.text = soc.toString()
            }
        }
    }

    // 加载Banner广告数据
    private fun loadAdBannerData(dataList: List<AdItem>?) {
        // Null or empty data hides the banner row. Otherwise the row is shown and the adapter's
        // data is replaced.
        if (dataList.isNullOrEmpty()) {
            binding.llBannerAd.gone()
        } else {
            binding.llBannerAd.visible()
            bannerAdapter.setDatas(dataList)
            bannerAdapter.notifyDataSetChanged()
        }
    }

    // 初始化Banner广告轮播条
    private fun initAdBanner() {
        banner = binding.bannerAd as Banner<AdItem, BannerTestAdapter>
        banner.addBannerLifecycleObserver(this)
        banner.setLoopTime(3000)
        banner.isAutoLoop(true)
        // The adapter starts with an empty list. showAd fills it later through loadAdBannerData.
        bannerAdapter = BannerTestAdapter(this@ChargingActivity2, arrayListOf(), 50)
        banner.setAdapter(bannerAdapter)
        // Width is the screen width minus 32 dp, and height keeps a 318:80 ratio. At 1080 px and
        // density 3 this gives 1080 - 96 = 984 px wide and 984*80/318 = 247 px high.
        val imgWidth = resources.displayMetrics.widthPixels - 32.dp2px
        val imgHeight = imgWidth * 80 / 318
        val params = banner.layoutParams
        params.width = imgWidth
        params.height = imgHeight
        // 指示器配置
        banner.setIndicator(binding.indexIndicator, false)
        banner.setIndicatorSelectedColorRes(R.color.line_4)
        banner.setIndicatorNormalColorRes(R.color.line_4)
        banner.setIndicatorHeight(BannerUtils.dp2px(6f))
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(6f))
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(16f))
        banner.setIndicatorSpace(BannerUtils.dp2px(8f))
        banner.setIndicatorRadius(BannerUtils.dp2px(6f))
        banner.layoutParams = params
        // Taps on video ads are ignored here. Other items navigate by their banner data.
        banner.setOnBannerListener { _, position ->
            val item = bannerAdapter.getData(position)
            if (!bannerAdapter.isVideoAd(item)) {
                navigateToActivityByBanner(this@ChargingActivity2, item)
            }
        }
        // 监听页面变化，处理视频播放状态
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Any page change stops a playing video and resumes auto-loop.
            override fun onPageSelected(position: Int) {
                resetVideoAd()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // 广告视频播放时，停止自动轮播
        bannerAdapter.setOnVideoPlayListener {
            // Auto-loop stops while a video plays. Only resetVideoAd turns it back on.
            banner.isAutoLoop(false)
        }
    }

    // 停止当前广告视频并恢复自动轮播
    fun resetVideoAd() {
        // Does nothing before the adapter exists or when no video holder is current. Otherwise it
        // stops playback, restores the play button and cover, and restarts the loop.
        if (!::bannerAdapter.isInitialized) return
        bannerAdapter.getCurrentVideoHolder()?.let { holder ->
            holder.videoView.stopPlayback()
            holder.imvStartPlay.visibility = View.VISIBLE
            holder.imvVideoCover.visibility = View.VISIBLE
            bannerAdapter.setCurrentVideoHolder(null)
            //开始自动轮播
            banner.isAutoLoop(true)
            banner.start()
        }
    }

    /**
     * Applies the super-charging colour scheme to the screen.
     */
    private fun superUI() {
        // Only colours, gradients and images change here; no section visibility changes.
        // updateAddPlateNumber reapplies the plate text colour under the same mode-6 check.
        binding.rootMain.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.text_black_10))
        binding.llTitleLayout.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.skin1_endColor))
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, com.prilelor.newenergyandroid.R.drawable.ic_title_white_back)
        binding.txvToolbarTitle.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.white))
        binding.txvStationName.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_15))

        binding.btnBindCar.delegate.apply {
            setGradientDrawable(
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#FFF0BD99"),
                "TOP_BOTTOM"
            )
        }

        binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.text_gray_14))
        binding.txvBindCarTips.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_13))
        binding.txvTimeStr.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_14))

        binding.svOrderContent.setBackgroundResource(com.prilelor.newenergyandroid.R.mipmap.ic_charging_super)
        binding.prgPileSoc.setProColor(Color.parseColor("#FFC296"))
        binding.line.setBackgroundColor(Color.parseColor("#FF828A99"))

        binding.btnChargingPower.delegate.setGradientDrawable(
            Color.parseColor("#FF16181C"),
            Color.parseColor("#FF25282E"),
            "LEFT_RIGHT"
        )

        binding.rlBindCar.delegate.apply {
            setBackgroundColor(Color.parseColor("#FF25282E"))
            setStrokeColor(Color.parseColor("#FF45403C"))
        }

        binding.rlBgBindCar.delegate.setGradientDrawable(
            Color.parseColor("#FF25282E"),
            Color.parseColor("#FF433B3A"),
            Color.parseColor("#FF383335"),
            "LEFT_RIGHT"
        )

        Glide.with(this).load(com.prilelor.newenergyandroid.R.mipmap.icon_bind_car_super).into(binding.imgBindCar)
        binding.txvBindCar.setTextColor(Color.parseColor("#FFF4CDB2"))
        binding.btnBindCar.setTextColor(Color.parseColor("#FF44434F"))
        binding.btnBindCar.delegate.setGradientDrawable(
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFF0BD99"),
            "TOP_BOTTOM"
        )
        binding.txvBindCarTips.setTextColor(Color.parseColor("#FFF4CDB2"))

        Glide.with(this).load(com.prilelor.newenergyandroid.R.mipmap.icon_charging_super).into(binding.imgCurrentSoc)
        binding.txvCurrentSoc.setVColor()
        binding.txvCurrent.setVColor()
        binding.txvNoSoc.setVColor()
        binding.txvChargingVoltage.setVColor()
        binding.txvChargingCurrent.setVColor()
        binding.txvChargingPower.setVColor()
        Glide.with(this).load(com.prilelor.newenergyandroid.R.mipmap.bg_prg_soc_super).into(binding.imgPileSoc)
        binding.txvChargingVoltageUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_15))
        binding.txvChargingCurrentUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_15))
        binding.txvChargingPowerUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_15))
        binding.imgArrowRight.setColorFilter(0xFFF0BD99.toInt(), PorterDuff.Mode.SRC_IN)
        binding.txvChargeQuantity.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.colorGrayLight))
        binding.txvTimeRemaining.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.colorGrayLight))
        binding.txvChargingAmount.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.colorGrayLight))

        binding.txvChargeQuantityUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvTimeRemainingUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvChargingAmountUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))

        binding.txvChargeQuantityLab.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvTimeRemainingLab.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvChargingAmountLab.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))

        binding.bgBottomLayout.delegate.apply {
            setStrokeColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_14))
            setGradientDrawable(
                Color.parseColor("#FF3F383F"),
                Color.parseColor("#FF272030"),
                "LEFT_RIGHT"
            )
        }

        binding.txvStopCharge.delegate.setGradientDrawable(
            Color.parseColor("#FFF5D5BE"),
            Color.parseColor("#FFFFFBEB"),
            Color.parseColor("#FFFFF0E6"),
            "LEFT_RIGHT"
        )

    }

    // Vertical white-to-gold gradient on the text
    private fun TextView.setVColor() {
        // Applies a vertical white-to-gold text gradient through Utils.
        Utils.setVerticalGradient(this, "#FFFFFFFF", "#FFF0BD99")
    }

    /**
     * Picker entries follow the order of dualChargeDeviceDTOList, so the chosen index maps
     * straight back into that list.
     */
    internal fun showChoiceGun() {
        val gunModel =
            chargingViewModel.orderDetailLiveData.value
        val list = gunModel?.dualChargeDeviceDTOList

        gunList.clear()
        list?.forEach {
            gunList.add("${it.deviceGunName}")
        }

        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, _, _, _ ->
            gunSelected = list?.get(options1)
            binding.txvStationName.text = gunSelected?.deviceGunName
            showGunChange(
                gunSelected?.chargeTime ?: "",
                gunSelected?.remainingChargingTime,
                gunSelected?.soc ?: 0,
                gunSelected?.startSoc ?: 0,
                gunSelected?.DCChargingVoltage ?: 0.0,
                gunSelected?.DCChargingCurrent ?: 0.0,
                gunSelected?.chargingPower ?: 0.0
            )

        }.setContentTextSize(16).setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this, com.prilelor.newenergyandroid.R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, com.prilelor.newenergyandroid.R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white)).build()
        val view = pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout
        view.setBackgroundResource(R.drawable.picker_title_corner)
        pvOptions.setPicker(gunList.toMutableList())
        pvOptions.show()

    }

    // 刷新充电时长、剩余时长、SOC及双枪状态，并填充电压、电流、功率
    private fun showGunChange(
        strTime: String,
        waitTime: String?,
        chargingSoc: Int,
        startSoc: Int,
        chargingVoltage: Double,
        chargingCurrent: Double,
        chargingPower: Double
    ) {
        // value is the latest order detail, read directly so that showChoiceGun can pass gun data
        // while the mode and protocol checks still use the order. The method builds the time line
        // first, then the SOC text and dial, then the readings.
        val value: OrderDetailRsp? = chargingViewModel.orderDetailLiveData.getValue()
        val builder = SpannableStringUtils.Builder("").setForegroundColor(ContextCompat.getColor(this, R.color.text_green_14))
        // In test mode, a time with three parts shows hours and minutes as in the discharge text.
        // A shorter time shows 1 minute when it starts with "00", and otherwise shows the first
        // part as minutes. For example, "45:10" renders as 45 minutes and "00:30" as 1 minute.
        if (Utils.isZTest(customScene)) {
            binding.txvTimeStr.visible()
            if (Utils.checkTimeStr(strTime)) {
                builder.appendB("已检测")
                val splits = strTime.split(":")
                if (splits.size > 2) {
                    if (strTime.startsWith("00")) {
                        if (splits[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val temp: String = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    } else {
                        var temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("小时")
                        temp = if (splits[1].startsWith("0")) {
                            splits[1].substring(1)
                        } else {
                            splits[1]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                } else {
                    if (strTime.startsWith("00")) {
                        builder.appendC("1")
                        builder.appendB("分钟")
                    } else {
                        val temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                }
            } else {
                builder.appendB("已检测")
                builder.appendC("--")
                builder.appendB("分钟")
            }
            // The remaining test time is appended only when it passes checkTimeStr, using the same
            // three-part and shorter rules.
            if (Utils.checkTimeStr(waitTime)) {
                builder.appendB("，距离充电检测结束预计还需")
                val splits = waitTime?.split(":")
                if (splits != null && splits.isNotEmpty() && splits.size > 2) {
                    if (waitTime!!.startsWith("00")) {
                        if (splits[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val temp: String = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    } else {
                        var temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("小时")
                        temp = if (splits[1].startsWith("0")) {
                            splits[1].substring(1)
                        } else {
                            splits[1]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                } else {
                    if (splits?.get(0)?.startsWith("00") == true) {
                        builder.appendC("1")
                        builder.appendB("分钟")
                    } else {
                        val temp = if (splits?.get(0)?.startsWith("0") == true) {
                            splits!![0].substring(1)
                        } else {
                            splits?.get(0)
                        }
                        builder.appendC(temp!!)
                        builder.appendB("分钟")
                    }
                }
            }
        } else {
            // When charging, only a three-part time produces a number. A shorter valid time leaves
            // just the prefix, and an invalid one shows "--" minutes.
            if (Utils.checkTimeStr(strTime)) {
                builder.appendB("已充")
                val splits = strTime.split(":")
                if (splits.isNotEmpty() && splits.size > 2) {
                    if (strTime.startsWith("00")) {
                        if (splits[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val temp: String = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    } else {
                        var temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("小时")
                        temp = if (splits[1].startsWith("0")) {
                            splits[1].substring(1)
                        } else {
                            splits[1]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                }
            } else {
                builder.appendB("已充")
                builder.appendC("--")
                builder.appendB("分钟")
            }

            //个人桩协议或无订单信息时不显示充满还需时间
            if (Utils.checkTimeStr(waitTime)) {
                // The remaining-time clause is left out when there is no detail yet or the pile
                // uses the personal protocol.
                var isAuthorize: Boolean = (value == null || value.isPersonalPileProtocol)
                if (!isAuthorize) {
                    builder.appendB("，预计充满还需")
                    val splits = waitTime?.split(":")
                    if (splits != null && splits.isNotEmpty() && splits.size > 2) {
                        if (waitTime!!.startsWith("00")) {
                            if (splits[1].startsWith("00")) {
                                builder.appendC("1")
                                builder.appendB("分钟")
                            } else {
                                val temp: String = if (splits[1].startsWith("0")) {
                                    splits[1].substring(1)
                                } else {
                                    splits[1]
                                }
                                builder.appendC(temp)
                                builder.appendB("分钟")
                            }
                        } else {
                            var temp = if (splits[0].startsWith("0")) {
                                splits[0].substring(1)
                            } else {
                                splits[0]
                            }
                            builder.appendC(temp)
                            builder.appendB("小时")
                            temp = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    }
                }
            }
        }
        binding.txvTimeStr.setText(builder.create())
        //双枪且选中主枪时，根据主枪的充电状态处理显示
        if (value != null) {
            // For dual-gun orders whose selected gun has mainSubGunFlag 1, chargeStatus "4" or "3"
            // hides the chart button and replaces the time line with the matching message. Any
            // other status shows the button.
            if (value.dualGuns == 1) {
                if (gunSelected != null) {
                    if (gunSelected!!.mainSubGunFlag == 1) {
                        if (gunSelected!!.chargeStatus == "4") {
                            binding.btnChargingPower.invisible()
                            binding.txvTimeStr.setText(getString(R.string.label_no_get_soc_main_fail))
                        } else if (gunSelected!!.chargeStatus == "3") {
                            binding.btnChargingPower.invisible()
                            binding.txvTimeStr.setText(getString(R.string.label_no_get_soc_main_over))
                        } else {
                            binding.btnChargingPower.visible()
                        }
                    }
                }
            }
        }
        // Test mode animates the test progress. A personal-protocol pile hides the time line,
        // shows "--", and picks its no-SOC message by the selected gun's flag. Otherwise the SOC,
        // gained percentage and dial update, unless the selected gun has flag 1.
        if (Utils.isZTest(customScene)) {
            showSoc(chargingSoc)
        } else {
            if (value?.isPersonalPileProtocol==true) {
                binding.txvTimeStr.invisible()
                binding.txvCurrentSoc.setText("--")
                binding.txvNoSoc.text = if (value.dualGuns == 1 && gunSelected != null) {
                    if (gunSelected!!.mainSubGunFlag == 0) {
                        getString(R.string.label_no_get_soc)
                    } else {
                        getString(R.string.label_no_get_soc_main)
                    }
                } else {
                    getString(R.string.label_no_get_soc_main)
                }
            } else {
                binding.txvTimeStr.visible()
                if (value == null || value.dualGuns != 1 || gunSelected == null || gunSelected!!.mainSubGunFlag != 1) {
                    showSoc(chargingSoc)
                    //定义resId是用来区分是否是超充
                    val resId: Int =
                        if (value?.chargePileMode == 6) R.string.label_has_get_soc_super else R.string.label_has_get_soc
                    // Gained SOC is chargingSoc - startSoc, so 80 and 20 give "60%". Mode 6 picks
                    // the super wording.
                    binding.txvNoSoc.text = getString(resId, (chargingSoc - startSoc).toString() + "%")
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The dial fills 300 ms later, with one coroutine launched per update.
                        delay(300L)
                        binding.prgPileSoc.setCompleteDegree(chargingSoc)
                    }
                } else if (gunSelected!!.chargeStatus == "4") {
                    binding.txvNoSoc.text = getString(R.string.label_no_get_soc_main)
                } else if (gunSelected!!.chargeStatus == "3") {
                    binding.txvNoSoc.text = getString(R.string.label_no_get_soc_main)
                }
            }
        }
        // Readings use the same format string as amounts before fillChargingData shrinks the
        // decimals.
        val textVoltage: String =
            getString(R.string.label_money_format, chargingVoltage)
        val textCurrent: String =
            getString(R.string.label_money_format, chargingCurrent)
        val textPower: String =
            getString(R.string.label_money_format, chargingPower)
        fillChargingData(textVoltage, textCurrent, textPower)
    }


    private fun showAd() {
        // Runs once. The charge detail or the discharge reply decides, depending on the mode.
        // Banners of type CHARGE_DETAIL fill the inline carousel, and if there are none the row is
        // hidden for good.
        if (isFirst) {
            var bannerData: ArrayList<AdItem>? = null
            if (!isDischarge) {
                val orderDetailRsp = chargingViewModel.orderDetailLiveData.value
                if (orderDetailRsp != null) {
                    bannerData = orderDetailRsp.stationBannerList
                }
            } else {
                val dischargeDataRsp = chargingViewModel.dischargeProcessLiveData.value
                if (dischargeDataRsp != null) {
                    bannerData = dischargeDataRsp.stationBannerList
                }
            }
            isFirst = false
            if (bannerData.isNullOrEmpty()) {
                binding.llBannerAd.gone()
            } else {
                val list = bannerData.filter { it.bannerType == "CHARGE_DETAIL" }
                if (list.isEmpty()) {
                    binding.llBannerAd.gone()
                } else {
                    loadAdBannerData(list.toMutableList())
                }
            }
        }
    }


    private fun showAdDialog() {
        // Handles popup ads of type CHARGE_POPUP, checked against per-ad records saved in MMKV
        // under the same key. The ads still to show open as one dialog 300 ms later.
        if (isFirstDialog) {
            var bannerData: ArrayList<AdItem>? = null
            if (!isDischarge) {
                bannerData = chargingViewModel.orderDetailLiveData.value?.stationBannerList
            } else {
                bannerData = chargingViewModel.dischargeProcessLiveData.value?.stationBannerList
            }
            isFirstDialog = false
            if (bannerData.isNullOrEmpty()) {

            } else {
                val filter = bannerData.filter { it.bannerType == "CHARGE_POPUP" }
                val newData = arrayListOf<AdItem>()
                if (filter.isNotEmpty()) {
                    val saveData: ArrayList<AdSaveItem> = arrayListOf()
                    val bannerData = MMKVHelper.getBannerData("CHARGE_POPUP")
                    if (!bannerData.isNullOrEmpty()) {
                        // Saved records are a JSON list of AdSaveItem. An unknown id is shown and
                        // recorded with closeFlag false. A known id is skipped when closeFlag is
                        // set, and otherwise shown if its day is empty or not today; it is then
                        // recorded again with its closeFlag kept.
                        val fromJson: List<AdSaveItem> = Gson().fromJson<List<AdSaveItem>>(
                            bannerData,
                            object : TypeToken<List<AdSaveItem>>() {}.type
                        )


                        val localData: MutableList<AdSaveItem> = fromJson.toMutableList()
                        for (item in filter) {
                            val size = localData.size
                            for (i in 0 until size) {
                                val index =
                                    localData.firstOrNull() { it1 -> it1.id == item.id }
                                if (index == null) {
                                    if (saveData.none { it2 -> it2.id == item.id }) {
                                        // day holds today's yyyy-MM-dd only when num is 1, so such
                                        // an ad shows at most once a day. Ads with any other num
                                        // keep an empty day and show on every visit until closed.
                                        saveData.add(AdSaveItem(item.id,
                                            false,
                                            if (item.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            item.bannerType))
                                        newData.add(item)
                                    }

                                } else {
                                    if (saveData.none { it3 -> it3.id == item.id }) {
                                        if (index.closeFlag) {

                                        } else {
                                            if (index.day == "") {
                                                newData.add(item)
                                            } else {
                                                if (index.day != Timestamp.currentTime("yyyy-MM-dd")) {
                                                    newData.add(item)
                                                }
                                            }
                                        }
                                        saveData.add(AdSaveItem(item.id,
                                            index.closeFlag,
                                            if (item.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            item.bannerType))
                                    }
                                }
                            }
                        }
                    } else {
                        for (item in filter) {
                            saveData.add(AdSaveItem(item.id,
                                false,
                                if (item.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                item.bannerType))
                        }
                        newData.addAll(filter)
                    }
                    // The rewritten list holds only ads present in this reply, so records for ads
                    // the server no longer sends are dropped.
                    val string = Gson().toJson(saveData)
                    MMKVHelper.saveBannerData(string, "CHARGE_POPUP")

                }
                if (newData.isEmpty()) {
                } else {
                    // Delayed by 300 ms on lifecycleScope, so the popup is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        kotlinx.coroutines.delay(300)
                        DialogFragmentHelper.showChargingADDialog(supportFragmentManager,
                            this@ChargingActivity2,
                            newData,
                            "CHARGE_POPUP")
                    }
                }

            }
        }
    }



    /**
     * Returns false until the bind prompt has been created. After that it returns true while the
     * prompt's Dialog is showing, and also while the fragment is added with showsDialog set, even
     * if its Dialog is not showing yet.
     */
    private fun isDialogShowing(): Boolean {
        if (!::dialogOrderCar.isInitialized) {
            return false
        }
        if (dialogOrderCar.isAdded && dialogOrderCar.dialog != null && dialogOrderCar.dialog!!.isShowing) {
            return true
        }
        // Counts as showing while the fragment is added and showsDialog is set.
        if (dialogOrderCar.isAdded && dialogOrderCar.showsDialog) {
            return true
        }
        return false

    }

    /**
     * Test mode replaces the charging section and bottom bar with the test ones and sets a fixed
     * title. llTopLayout appears only for testChildType "0". Otherwise normalUI runs, which shows
     * the normal sections but does not hide the test ones.
     */
    private fun zTestUI() {
        // 自检
        if (Utils.isZTest(customScene)) {
            updateToolbarTitle("电池检测")
            //0 为电池自检
            if (testChildType == "0") {
                binding.llTopLayout.visible()
            }
            binding.rlCharging.gone()
            binding.llBottomLayout.gone()
            binding.llBottomLayoutTest.visible()
            binding.llCurrentTest.visible()
        } else {
            normalUI()
        }
    }

    private fun normalUI() {
        binding.llBottomLayout.visible()
        binding.rlCharging.visible()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_2
    }

    override fun getToolbarBackId(): Int {
        return R.drawable.ic_title_back
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging
    }
}
