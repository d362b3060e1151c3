/*
 * Shows a live charging screen for a pile known only by its pile code, with no order code yet.
 * Identifiers and faceplate style fields come from the launch intent, either as a push payload or
 * as plain extras, and onCreate then starts the view model's polling for that pile code. Each
 * polled response drives the faceplate image, the readings, both curve charts, the status label,
 * the elapsed-time chronometer and the animation. A terminal status hands off to
 * NicChargingFinishActivity and closes this screen. Stopping goes over the network when one is
 * available and over Bluetooth otherwise, and the shared myAppTheme decides which string resources
 * and backgrounds are used.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityPersonalPileChargingNoOrderCodeBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.manager.NicChartManager
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalPileViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.Timestamp
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File
import org.json.JSONObject

class NicChargingNoOrderCodeActivity : BaseThemeActivity<ActivityPersonalPileChargingNoOrderCodeBinding>() {

    @BindViewModel
    lateinit var personalPileViewModel: PersonalPileViewModel

    @BindViewModel
    lateinit var deviceImageUrlViewModel: DeviceImageUrlViewModel

    /**
     * Assigned only from a push payload or when the BUNDLE_ORDER_CODE extra is present; as a
     * lateinit field it throws if read before that.
     */
    private lateinit var orderCode: String

    /**
     * Key for polling and for the network stop request; it must be assigned from the intent before
     * onCreate's polling call reads it, or the lateinit access throws.
     */
    private lateinit var pileCode: String

    private lateinit var chargeChartManager1: NicChartManager

    /**
     * Read by every theme-dependent string choice and reassigned by syncTheme, so later updates
     * follow the current theme.
     */
    lateinit var myAppTheme: ParentTheme

    private lateinit var chargeChartManager2: NicChartManager

    /**
     * Epoch millis parsed from the first status-1 response's startTime; each chronometer tick
     * subtracts it from the current China timestamp.
     */
    private var startChargeTime: Long = 0

    /**
     * Latches true on the first status-1 response, so later polls neither reset startChargeTime
     * nor restart the chronometer.
     */
    private var hasStartChargingAnim: Boolean = false

    /**
     * Style fields from the launch extras. When all three strings are non-empty they take priority
     * over the style in each polled response, and updateLottie reads only these.
     */
    private var styleUrl: String? = ""
    private var styleColor: String? = ""
    private var styleType: String? = ""
    /**
     * Starts at 0 rather than null and is only set through getIntExtra, so the styleSize null
     * checks below never reject it.
     */
    private var styleSize: Int? = 0

    /**
     * Defaults to 2 here and for the plain extra, but the push branch falls back to 0 when the key
     * is missing.
     */
    private var toType: Int = 2
    private var deviceAttach = ""
    /**
     * Sent with the Bluetooth stop request.
     */
    private lateinit var snCode: String
    /**
     * 0 means no faceplate download is pending and 1 means one was requested; getStyle will not
     * ask for another download until descDirLiveData reports back and resets it.
     */
    private var deviceImageUrlStatus = 0

    override fun getStartTheme(): AppTheme {
        return ThemeManager.instance.getCurrentTheme()
    }

    /**
     * A reused instance re-reads its identifiers here, so a push opened while this screen is alive
     * updates pileCode, snCode and the order code before the base class handles the intent.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            getMyIntent(intent)
        }
        super.onNewIntent(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_pile_charging_no_order_code
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging
    }

    /**
     * Routes system back through checkTask, the same path as the toolbar home button, so both
     * exits behave alike.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    /**
     * The home item is consumed here and never reaches the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            checkTask()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initBefore() {
        super.initBefore()
        if (intent != null) {
            getMyIntent(intent)
        }
    }

    /**
     * A push payload wins: when JPushExtras yields a non-empty JSON string, fields come from it
     * via optString and optInt, which give an empty string or the given default for missing keys.
     * A non-empty orderCode then cancels the running detail request and asks for that order's
     * detail. Otherwise each plain extra is copied only when present, so fields keep their earlier
     * values across onNewIntent calls.
     */
    private fun getMyIntent(intent: Intent) {
        val mHandleJPushExtras = JPushExtras.handleOpenClick(intent)
        if (!mHandleJPushExtras.isNullOrEmpty()) {
            val params = JSONObject(mHandleJPushExtras)
            pileCode = params.optString("pileCode")
            snCode = params.optString("snCode")
            toType = params.optInt("toType", 0)
            deviceAttach = params.optString("deviceAttach")?: ""
            orderCode = params.optString("orderCode")
            if (personalPileViewModel != null) {
                if (orderCode.isNotEmpty()) {
                    personalPileViewModel.cancleGetChargeDetail()
                    personalPileViewModel.nicOrderDetail(orderCode)
                }
            }
        } else {
            if (intent.getStringExtra("BUNDLE_ORDER_CODE") != null) {
                orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_PILE_CODE")) {
                pileCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_SN_CODE")) {
                snCode = intent.getStringExtra("BUNDLE_SN_CODE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_DEVICE_TO_TYPE")) {
                toType = intent.getIntExtra("BUNDLE_DEVICE_TO_TYPE", 2)
            }
            if (intent.hasExtra("BUNDLE_DEVICE_DEVICE_ATTACH")) {
                deviceAttach = intent.getStringExtra("BUNDLE_DEVICE_DEVICE_ATTACH") ?: ""
            }
            if (intent.hasExtra("BUNDLE_STYLE_PILE_URL")) {
                styleUrl = intent.getStringExtra("BUNDLE_STYLE_PILE_URL") ?: ""
            }
            if (intent.hasExtra("BUNDLE_STYLE_PILE_TYPE")) {
                styleType = intent.getStringExtra("BUNDLE_STYLE_PILE_TYPE") ?: ""
            }
            if (intent.hasExtra("BUNDLE_STYLE_PILE_COLOR")) {
                styleColor = intent.getStringExtra("BUNDLE_STYLE_PILE_COLOR") ?: ""
            }
            if (intent.hasExtra("BUNDLE_STYLE_PILE_SIZE")) {
                styleSize = intent.getIntExtra("BUNDLE_STYLE_PILE_SIZE", 0)
            }
        }
    }

    override fun initView() {
        super.initView()
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPress)

        // This screen never fills the charge-way or order-code rows, so both are hidden up front.
        binding.llChargeWayDetailLab.gone()
        binding.llOrderCode.gone()

        // The cast expects every theme from ThemeManager to be a ParentTheme; ids 0 and 1 select
        // different drawing here and in syncTheme.
        myAppTheme = ThemeManager.instance.getCurrentTheme() as ParentTheme

        // Theme 0 gets white cards with a drop shadow drawn by ShadowDrawable; every other theme
        // only paints the bottom bar with the theme's background colour.
        if (myAppTheme.id() == 0) {
            ShadowDrawable.setShadowDrawable(
                binding.llBottomLayout, Color.parseColor("#FFFFFF"),
                0, Color.parseColor("#0A0C1D42"), getDp2px(5), 0, getDp2px(-6)
            )

            ShadowDrawable.setShadowDrawable(
                binding.rlChart, Color.parseColor("#FFFFFF"),
                0, Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )

            ShadowDrawable.setShadowDrawable(
                binding.llChargeInfo, Color.parseColor("#FFFFFF"),
                getDp2px(1), Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )

            ShadowDrawable.setShadowDrawable(
                binding.rlChart2, Color.parseColor("#FFFFFF"),
                0, Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )

            ShadowDrawable.setShadowDrawable(
                binding.llChargeUserInfo, Color.parseColor("#FFFFFF"),
                getDp2px(1), Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
            )
        } else {
            binding.llBottomLayout.setBackgroundColor(
                myAppTheme.activityBackgroundColor(this@NicChargingNoOrderCodeActivity)
            )
        }

        // Readings start as placeholders, "-" for the four live values and "0.00" for capacity and
        // amount, each put into the theme-1 or default HTML string resource.
        binding.txvChargingVoltage.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_voltage else R.string.label_charging_nic_voltage,
                "-"
            )
        )
        binding.txvChargingCurrent.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_current else R.string.label_charging_nic_current,
                "-"
            )
        )
        binding.txvChargingPower.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_power else R.string.label_charging_nic_power,
                "-"
            )
        )
        binding.txvChargingTemp.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_temp else R.string.label_charging_nic_temp,
                "-"
            )
        )
        binding.txvChargingCapacity.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.label_charging_capacity_h5_skin1 else R.string.label_charging_capacity_h5, "0.00"
            )
        )
        binding.txvChargingAmount.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.label_charging_amount_h5_skin1 else R.string.label_charging_amount_h5, "0.00"
            )
        )
        // Stays as dashes until a status-1 response starts the chronometer.
        binding.txvChargeTime.text = "--:--:--"

        // This progress dialog is dismissed only when a response with pileStatus 1 arrives or the
        // privacy-phone result comes back.
        showKProgressHUDDialog("准备中")
        chargeChartManager1 = NicChartManager(binding.mpLineChart1)
        chargeChartManager2 = NicChartManager(binding.mpLineChart2)
        chargeChartManager1.initOrderUI(myAppTheme)
        chargeChartManager2.initOrderUI(myAppTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Polling starts only after super.onCreate returns, and it reads the lateinit pileCode,
        // which the intent must already have supplied.
        personalPileViewModel.loopGetChargeDetailNoOrderCode(pileCode)
    }

    override fun onDestroy() {
        // Dismisses the helper's stop dialog and stops the chronometer ticking before the views
        // are torn down.
        StopChargeDialogHelper.dismissKProgressHUDDialog()
        binding.txvChargeTime.stop()
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        //停止充电
        binding.txvStopCharge.setOnClickListener {
            // 1.5 秒内禁止重复点击
            binding.txvStopCharge.isClickable = false
            toStopCharge()
            // Clickability comes back through the view's message queue, so a second tap within
            // 1500 ms cannot open a second stop dialog.
            binding.txvStopCharge.postDelayed({ binding.txvStopCharge.isClickable = true }, 1500L)
        }
        //计时器
        binding.txvChargeTime.setOnChronometerTickListener {
            // Example: a startChargeTime of 1,000,000 ms and a current time of 4,725,000 ms give a
            // gap of 3,725,000 ms, so 3725 seconds are formatted. The text is overwritten on every
            // tick rather than taken from the chronometer's own base.
            val currentTime = Timestamp.getChinaTimestamp()
            val gapTime = currentTime - startChargeTime
            binding.txvChargeTime.text = Timestamp.formatDateTimeToHMS(gapTime / 1000)
        }
    }

    /**
     * Looks for faceplate.png under cache root / styleType / styleColor / replaceLast(styleUrl). A
     * cached file is shown at once. Otherwise, and only while no download is pending, it empties
     * that folder, shows the loading view and asks the view model to download; descDirLiveData
     * later calls back here. A null entry or empty URL does nothing.
     */
    private fun getStyle(entry: PileStyle?) {
        if (entry == null || entry.styleUrl.isNullOrEmpty()) return
        val replaceLast = StyleUtils.replaceLast(entry.styleUrl)
        val childPath =
            FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + entry.styleType + File.separator + entry.styleColor
        val file = File(childPath + File.separator + replaceLast, "faceplate.png")
        if (file.exists()) {
            binding.loading.llLoading.gone()
            Glide.with(this@NicChargingNoOrderCodeActivity).load(file)
                .into(binding.imvDevice)
            deviceImageUrlStatus = 0
        } else if (deviceImageUrlStatus == 0) {
            deviceImageUrlStatus = 1
            binding.loading.llLoading.visible()
            // The download lands in an emptied folder, so leftovers from an earlier attempt do not
            // remain beside the new files.
            FileUtil.recursionDeleteChildFile(File(childPath + File.separator + replaceLast))
            deviceImageUrlViewModel.downloadFile(entry)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Fires after a download attempt. It clears the pending flag and then retries getStyle
        // with the returned style, so the freshly cached file is found. A result missing any style
        // field falls back to the bundled default faceplate, and a null result leaves the loading
        // view as it is.
        deviceImageUrlViewModel.descDirLiveData.observe(this) {
            deviceImageUrlStatus = 0
            if (it != null) {
                if (!it.styleUrl.isNullOrEmpty() && !it.styleType.isNullOrEmpty() && !it.styleColor.isNullOrEmpty() && it.styleSize != null) {
                    getStyle(PileStyle(it.deviceCode, it.deviceId, it.styleUrl, it.styleType, it.styleColor, it.styleSize))
                    return@observe
                }
                binding.loading.llLoading.gone()
                Glide.with(this@NicChargingNoOrderCodeActivity)
                    .load(R.mipmap.img_pile_default_style_faceplate)
                    .into(binding.imvDevice)
            }
        }
        // Each polled snapshot lands here. A pileStatus of -1 is skipped entirely, so nothing on
        // screen changes for it.
        personalPileViewModel.noOrderCodeChargingLiveData.observe(this) { rsp ->
            if (rsp.pileStatus != -1) {
                // The intent style wins over the response style, and if neither has all three
                // strings the default faceplate is loaded. Because getStyle runs on every poll, a
                // cached image is reloaded each time.
                if (!styleUrl.isNullOrEmpty() && !styleType.isNullOrEmpty() && !styleColor.isNullOrEmpty() && styleSize != null) {
                    getStyle(PileStyle("", "", styleUrl, styleType, styleColor, styleSize!!))
                } else if (!rsp.styleUrl.isNullOrEmpty() && !rsp.styleType.isNullOrEmpty() && !rsp.styleColor.isNullOrEmpty() && rsp.styleSize != null) {
                    getStyle(PileStyle("", "", rsp.styleUrl, rsp.styleType, rsp.styleColor, rsp.styleSize!!))
                } else {
                    binding.loading.llLoading.gone()
                    Glide.with(this@NicChargingNoOrderCodeActivity)
                        .load(R.mipmap.img_pile_default_style_faceplate)
                        .into(binding.imvDevice)
                }
                binding.txvStartTime.text = rsp.startTime
                // Formatted to two decimals before insertion; for example 12.3456 becomes "12.35".
                binding.txvChargingCapacity.fromHtml(getString(if (myAppTheme.id() == 1) R.string.label_charging_capacity_h5_skin1 else R.string.label_charging_capacity_h5, String.format("%.2f", rsp.electric)))
                updateToolbarTitle("充电中")
                // The extra current label is shown only when the response flags three-phase with
                // 1; any other value hides it.
                if (rsp.isThreePhase == 1) {
                    binding.txvChargingCurrentMul3.visible()
                } else {
                    binding.txvChargingCurrentMul3.gone()
                }
                fillChargingData(
                    String.format("%.2f", rsp.voltage),
                    String.format("%.2f", rsp.current),
                    String.format("%.2f", rsp.power),
                    String.format("%.2f", rsp.temperature)
                )

                // Both charts get the same curve list, and only the second argument differs, 3
                // versus 4.
                chargeChartManager1.setData(rsp.curveList, 3)
                chargeChartManager2.setData(rsp.curveList, 4)

                // Statuses 1 and 5 keep the screen open; 7 and every other value go to the finish
                // screen with state 1, which ends this activity.
                when (rsp.pileStatus) {
                    1 -> {
                        dismissKProgressHUDDialog()
                        binding.txvChargeStatus.text = getString(R.string.label_charge_doing)
                        binding.txvChargeStatus.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.text_green_6
                            )
                        )
                        if (!hasStartChargingAnim) {
                            hasStartChargingAnim = true
                            // Parsed from the response's start time text, so elapsed time counts
                            // from when charging began, not from when this screen opened.
                            startChargeTime = Timestamp.timeToStamp(rsp.startTime) //开始充电时间戳
                            binding.txvChargeTime.start()
                        }
                        updateLottie(1)
                    }
                    // The progress dialog stays up here, since only status 1 dismisses it among
                    // the polled statuses.
                    5 -> {
                        binding.txvChargeStatus.text = getString(R.string.label_charge_ready)
                        binding.txvChargeStatus.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.charge_chart_line_yellow
                            )
                        )
                        updateLottie(5)
                    }
                    7 -> {
                        binding.txvChargeStatus.text = getString(R.string.finish)
                        binding.txvChargeStatus.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.text_blue_4
                            )
                        )
                        updateLottie(7)
                        toChargeFinish(1)
                    }
                    else -> {
                        updateLottie(1)
                        toChargeFinish(1)
                    }
                }
            }

        }
        // A separate curve feed; an empty list is ignored, so the charts keep their last data.
        personalPileViewModel.chargingCurveLiveData.observe(this) {
            if (it.isNotEmpty()) {
                chargeChartManager1.setData(it, 3)
                chargeChartManager2.setData(it, 4)
            }
        }
        // A stop acknowledgement shows the helper's progress dialog, which onDestroy dismisses.
        personalPileViewModel.stopChargeLiveData.observe(this) {
            StopChargeDialogHelper.showKProgressHUDDialog(this)
        }
        // A Bluetooth stop result goes to the finish screen with state 0, while the polled
        // terminal statuses pass 1.
        personalPileViewModel.chargeBleStopLiveData.observe(this) {
            toChargeFinish(0)
        }
        // Dismisses the progress dialog and dials the returned number only on success; a null
        // number becomes an empty string.
        personalPileViewModel.privacyPhoneLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                navigatePhone(it.data ?: "")
            }
        }
    }

    /**
     * Each argument arrives already formatted to two decimals and is put into the theme-1 or
     * default HTML string resource for its reading.
     */
    private fun fillChargingData(
        voltage: String, current: String, power: String, temp: String
    ) {
        binding.txvChargingVoltage.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_voltage else R.string.label_charging_nic_voltage,
                voltage
            )
        )
        binding.txvChargingCurrent.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_current else R.string.label_charging_nic_current,
                current
            )
        )
        binding.txvChargingPower.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_power else R.string.label_charging_nic_power,
                power
            )
        )
        binding.txvChargingTemp.fromHtml(
            getString(
                if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_temp else R.string.label_charging_nic_temp,
                temp
            )
        )
    }

    /**
     * Takes the device code from the order-detail LiveData, not from the polled response; if that
     * LiveData holds no value, the extra is an empty string. finish() follows startActivity, so
     * this screen is removed from the back stack.
     */
    private fun toChargeFinish(state: Int) {
        val detailData = personalPileViewModel.orderDetailLiveData.value
        val pileCode = detailData?.pileCode
        val intent = Intent(
            this@NicChargingNoOrderCodeActivity, NicChargingFinishActivity::class.java
        )
        intent.putExtra("BUNDLE_CHARGE_FINISH_STATE", state)
        intent.putExtra("BUNDLE_DEVICE_CODE", pileCode ?: "")
        startActivity(intent)
        finish()
    }

    //停止充电
    internal fun toStopCharge() {
        // Asks for confirmation first. On OK, network availability picks the route. With a
        // connection, the view model stops by pileCode. Without one, it needs a connected
        // Bluetooth device and stops by snCode, showing the helper dialog first. With neither,
        // only a toast appears. Cancel just closes the dialog.
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                if (NetworkUtils.isAvailable()) {//联网充电-停止充电
                    personalPileViewModel.nicStopCharge(pileCode)
                } else {
                    //蓝牙连接判断
                    if (NicBleManager.getCurrentBleDevice() != null) {
                        StopChargeDialogHelper.showKProgressHUDDialog(this@NicChargingNoOrderCodeActivity, 10)
                        personalPileViewModel.stopChargeBle(snCode)
                    } else {
                        showToast(R.string.toast_connect_to_ble)
                    }
                }

            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }

    /**
     * Reassigns myAppTheme, which later string choices read, and then recolours the texts. Theme 1
     * gives the two info cards image backgrounds, and any other theme gives them plain white.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        binding.txvChargeTime.setTextColor(myAppTheme.activityTitleTextColor(this))
        binding.txvChargingCapacity.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvChargingAmount.setTextColor(myAppTheme.activitySubTextColor(this))
        if (myAppTheme.id() == 1) {
            binding.llChargeUserInfo.background = ContextCompat.getDrawable(
                this@NicChargingNoOrderCodeActivity, R.mipmap.skin1_ll_pilechargeinfo_bg
            )
            binding.llChargeInfo.background = ContextCompat.getDrawable(
                this@NicChargingNoOrderCodeActivity, R.mipmap.skin1_charge_info_bg
            )
        } else {
            binding.llChargeUserInfo.setBackgroundColor(
                ContextCompat.getColor(
                    this@NicChargingNoOrderCodeActivity, android.R.color.white
                )
            )
            binding.llChargeInfo.setBackgroundColor(
                ContextCompat.getColor(
                    this@NicChargingNoOrderCodeActivity, android.R.color.white
                )
            )
        }

        //个人信息
        binding.txvUsername.setTextColor(myAppTheme.activityTitleTextColor(this))
        binding.txvUsernameLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvOrderCodeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvOrderCode.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargeWayDetailLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvChargeWayDetail.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvStartTimeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvStartTime.setTextColor(myAppTheme.activityTextColor(this))

        //运行数据
        binding.txvChargingVoltage.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingCurrent.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingPower.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingTemp.setTextColor(myAppTheme.activityTextColor(this))

    }


    /**
     * Picks the asset name for the status and plays it from the same cache folder that getStyle
     * uses, built only from the intent style fields. Without an intent style URL the default
     * animation plays, and when replaceLast returns null nothing is played.
     */
    private fun updateLottie(status: Int) {
        val nameStyle = StyleUtils.initAssetName(status)
        if (!styleUrl.isNullOrEmpty()){
            val replaceLast = StyleUtils.replaceLast(styleUrl ?: "")
            val childPath = FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + styleType  + File.separator + styleColor
            replaceLast?.let {
                StyleUtils.playAnimation(childPath, it, nameStyle, binding.lavGunInserted)
            }
        }else{
            StyleUtils.defaultAnimation(nameStyle, binding.lavGunInserted)
        }
    }
}
