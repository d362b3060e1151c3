/*
 * Shows a live Bluetooth charging session for one pile and ends it when the charger reports
 * finished or stopped. `initBefore` reads the serial code, the BLE device and the faceplate style
 * from the intent. `onCreate` then starts polling charge info through `bleChargingViewModel`, and
 * the observers in `dataObserver` render each update and react to status codes, stop results and
 * finished downloads. The faceplate image is read from a cache directory built from style type,
 * color and URL. It is downloaded when missing, and `deviceImageUrlStatus` blocks repeat downloads
 * until the download LiveData answers. Theme id 1 selects the skin1 strings and backgrounds.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityBleChargingBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.BleChargingViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigateNicChargingFinishActivity
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File

class BleChargingActivity : BaseThemeActivity<ActivityBleChargingBinding>() {

    /**
     * Makes sure the chronometer's start time is taken only from the first charge-info update, so
     * later updates do not restart the count.
     */
    private var hasStartChargingTime = false

    @BindViewModel
    lateinit var bleChargingViewModel: BleChargingViewModel

    @BindViewModel
    lateinit var deviceImageUrlViewModel: DeviceImageUrlViewModel

    /**
     * Set only when the intent carries the device extra, so every reader checks `isInitialized`
     * before using it.
     */
    lateinit var bleDevice: BleDevice

    /**
     * Falls back to an empty string when the extra is missing; it is passed to polling, stop and
     * the finish screen.
     */
    lateinit var snCode: String

    lateinit var myAppTheme: ParentTheme

    /**
     * Faceplate style of the pile as passed in the intent. An empty URL means no style, which
     * leads to the default faceplate image and the default animation.
     */
    private var styleUrl: String? = ""
    /**
     * 0 means no download is pending and 1 means one is in flight. `getStyle` sets it to 1 just
     * before downloading, and it goes back to 0 when the file is found or `descDirLiveData` emits.
     */
    private var deviceImageUrlStatus: Int = 0
    private var styleType: String? = ""
    private var styleColor: String? = ""
    private var styleSize: Int? = 0
    private var deviceAttach: String? = null
    /**
     * Epoch milliseconds parsed from the first update's start time; the chronometer tick subtracts
     * it from the current time.
     */
    private var startChargeTime: Long = 0

    private var toType: Int = 2 //跳转类型，默认2
    /**
     * Reapplies text colors on a theme change. Theme id 1 gets an image background for the info
     * panel, and every other theme gets plain white.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(this.myAppTheme)
        binding.txvChargeTime.setTextColor(myAppTheme.activityTitleTextColor(this))
        binding.txvChargeElectric.setTextColor(myAppTheme.activityTitleTextColor(this))
        if (myAppTheme.id() == 1) {
            binding.llChargeInfo.background = ContextCompat.getDrawable(this, R.mipmap.skin1_charge_info_bg)
        } else {
            binding.llChargeInfo.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        }
        binding.txvStartTimeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvStartTime.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargeWayLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvChargeWay.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingVoltage.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingCurrent.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingPower.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargingTemp.setTextColor(myAppTheme.activityTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    /**
     * Runs before the views exist. Each optional extra overwrites its default only when its key is
     * present. From API 33 (TIRAMISU) the device is read with the typed `getParcelableExtra`,
     * otherwise with the untyped form. If the key is present, it must hold a non-null `BleDevice`,
     * or `!!` throws.
     */
    override fun initBefore() {
        super.initBefore()
        snCode = intent.getStringExtra("BUNDLE_SN_CODE") ?: ""
        if (intent.hasExtra("BUNDLE_BLE_DEVICE")) {
            bleDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("BUNDLE_BLE_DEVICE", BleDevice::class.java)!!
            } else {
                intent.getParcelableExtra<BleDevice>("BUNDLE_BLE_DEVICE")!!
            }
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

    /**
     * Fills the four readings with "-" through the theme-specific HTML strings, so the panel has a
     * layout before any data arrives.
     */
    override fun initView() {
        super.initView()
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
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
        ShadowDrawable.setShadowDrawable(
            binding.llChargeInfo, Color.parseColor("#FFFFFF"),
            getDp2px(1), Color.parseColor("#0A0C1D42"), getDp2px(5), getDp2px(2), getDp2px(4)
        )
        // Theme 1 gets a flat background color on the bottom bar; other themes get a shadow
        // instead.
        if (myAppTheme.id() == 1) {
            binding.llBottomLayout.setBackgroundColor(myAppTheme.activityBackgroundColor(this))
        } else {
            ShadowDrawable.setShadowDrawable(
                binding.llBottomLayout, Color.parseColor("#FFFFFF"),
                0, Color.parseColor("#0A0C1D42"), getDp2px(5), 0, getDp2px(-6)
            )
        }
        // Hides the start-time row for power type PT_3. For that type, charge time comes from the
        // reported minutes rather than from a start timestamp.
        if (NicBleManager.powerType == PowerType.PT_3.value) {
            binding.llStartTime.gone()
        }

    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ble_charging
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging
    }

    /**
     * The view models are bound by the time `super.onCreate` returns, so polling starts here. The
     * loading dialog stays up until the first charge-info update or status 4 dismisses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bleChargingViewModel.toInit()
        bleChargingViewModel.loopGetChargeInfo(snCode)
        BleLoadingDialogHelper.showKProgressHUDDialog(this, "准备中")
    }

    /**
     * Stops polling before the view models are cleared, so no further updates reach a dying
     * activity.
     */
    override fun onDestroy() {
        bleChargingViewModel.cancelGetChargeInfo()
        BleLoadingDialogHelper.dismissKProgressHUDDialog()
        this.viewModelStore.clear()
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        //停止充电
        binding.txvStopCharge.run {
            // Disables the button and re-enables it after 1500 ms on every path. A toast appears
            // only when a device is known and disconnected. If no device was passed, the
            // short-circuit skips the connection check and the confirmation dialog is still shown.
            // Confirming sends the stop and shows a progress dialog, and `chargeBleStopLiveData`
            // dismisses it.
            setOnClickListener {
                setClickable(false)
                if (this@BleChargingActivity::bleDevice.isInitialized && !BleManager.getInstance().isConnected(bleDevice)) {
                    showToast("蓝牙通讯已断开，无法停止充电")
                } else {
                    MaterialDialog(this@BleChargingActivity).show {
                        title(R.string.dialog_title_tips)
                        message(R.string.dialog_message_stop_charge)
                        positiveButton(R.string.dialog_button_ok) {
                            bleChargingViewModel.stopChargeBle(snCode)
                            StopChargeDialogHelper.showKProgressHUDDialog(this@BleChargingActivity, 10)
                        }
                        negativeButton(R.string.dialog_button_cancle)
                    }
                }
                // re-enable the button after a short delay to avoid repeated clicks
                postDelayed({ setClickable(true) }, 1500L)
            }
        }
        // Overwrites the chronometer's own text with the time elapsed since `startChargeTime`, in
        // seconds. For example, a start of 10:00:00 and a tick at 10:01:05 give a difference of
        // 65000 ms, so 65 is passed to `formatDateTimeToHMS`. The tick only runs after `start()`,
        // which happens only outside PT_3.
        binding.txvChargeTime.setOnChronometerTickListener { p0 ->
            val nowStamp = System.currentTimeMillis()
            val dif = nowStamp - startChargeTime
            binding.txvChargeTime.text = Timestamp.formatDateTimeToHMS(dif / 1000)
        }
    }

    /**
     * Looks for `faceplate.png` under `<cache>/<styleType>/<styleColor>/<replaceLast(styleUrl)>`.
     * A hit shows it and hides the loading view. On a miss with no download pending, it marks one
     * pending, shows the loading view and requests the download. A null style or an empty URL does
     * nothing.
     */
    private fun getStyle(pileDetail: PileStyle?) {
        if (pileDetail != null && !pileDetail.styleUrl.isNullOrEmpty()) {
            val filePath = StyleUtils.replaceLast(pileDetail.styleUrl)
            val urlTypeColor = FileUtil.getUrlCachePath(CustomApplication.inst) +
                    File.separator + pileDetail.styleType + File.separator + pileDetail.styleColor
            val file = File(urlTypeColor + File.separator + filePath, "faceplate.png")
            if (file.exists()) {
                binding.loading.llLoading.gone()
                Glide.with(this@BleChargingActivity).load(file).into(binding.imvDevice)
                deviceImageUrlStatus = 0
            } else {
                if (deviceImageUrlStatus == 0) {
                    deviceImageUrlStatus = 1
                    binding.loading.llLoading.visible()
                    val styleDir = File(urlTypeColor + File.separator + filePath)
                    // Empties the style directory, so the download fills a directory with no
                    // leftover files.
                    FileUtil.recursionDeleteChildFile(styleDir)
                    deviceImageUrlViewModel.downloadFile(pileDetail)
                }
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Receives the download result. It resets the pending flag first, on every emission, so a
        // later miss can download again. On null, the loading view stays as it is. Incomplete
        // style fields show the default faceplate. Otherwise `getStyle` runs again: it shows the
        // file if it now exists, or starts another download.
        deviceImageUrlViewModel.descDirLiveData.observe(this) {
            deviceImageUrlStatus = 0
            if (it == null) {
                return@observe
            }
            if (it.styleUrl.isNullOrEmpty() ||
                it.styleType.isNullOrEmpty() || it.styleColor.isNullOrEmpty() || it.styleSize == null
            ) {
                binding.loading.llLoading.gone()
                Glide.with(this@BleChargingActivity).load(R.mipmap.img_pile_default_style_faceplate)
                    .into(binding.imvDevice)
                return@observe
            }

            getStyle(
                PileStyle(
                    it.deviceCode,
                    it.deviceId,
                    it.styleUrl,
                    it.styleType,
                    it.styleColor,
                    it.styleSize
                )
            )
        }

        // Charger status codes: 4 plays animation 1 and removes the loading dialog. 6 plays
        // animation 2, opens the finish screen with type 2 and the serial code, then finishes. 5
        // plays animation 7 and finishes. Other values only refresh the faceplate below, and that
        // refresh also runs after `finish()` for codes 5 and 6.
        bleChargingViewModel.chargeBleLiveData.observe(this) {
            when (it) {
                4 -> {
                    updateLottie(1)
                    BleLoadingDialogHelper.dismissKProgressHUDDialog()
                }
                6 -> {
                    updateLottie(2)
                    navigateNicChargingFinishActivity(this, 2,snCode)
                    finish()
                }
                5 -> {
                    updateLottie(7)
                    finish()
                }
            }
            if (styleUrl == null) {
                return@observe
            }
            // Any missing style field falls back to the bundled default faceplate instead of a
            // cache lookup.
            if (styleUrl.isNullOrEmpty() || styleType.isNullOrEmpty() || styleColor.isNullOrEmpty() || styleSize == null) {
                binding.loading.llLoading.gone()
                Glide.with(this@BleChargingActivity).load(R.mipmap.img_pile_default_style_faceplate)
                    .into(binding.imvDevice)
                return@observe
            }
            // Uses the device key as the id when a device was passed, otherwise an empty string.
            getStyle(
                PileStyle(
                    snCode,
                    if (this@BleChargingActivity::bleDevice.isInitialized) bleDevice.key else "",
                    styleUrl,
                    styleType,
                    styleColor,
                    styleSize
                )
            )

        }
        // On success, it opens the finish screen with type 0 and no serial code, then closes. On
        // failure, it shows a toast and stays, so the user can retry.
        bleChargingViewModel.chargeBleStopLiveData.observe(this) {
            if (it) {
                StopChargeDialogHelper.dismissKProgressHUDDialog()
                navigateNicChargingFinishActivity(this,0)
                finish()
            } else {
                StopChargeDialogHelper.dismissKProgressHUDDialog()
                showToast(R.string.toast_stop_fail)
            }

        }
        // Each update dismisses the loading dialog. For PT_3, `chargeTime` is in minutes and is
        // converted to seconds: 95 becomes 5700, formatted as hours and minutes. Other types start
        // the chronometer once from the parsed start time.
        bleChargingViewModel.chargeInfoLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (NicBleManager.powerType == PowerType.PT_3.value) {
                binding.txvChargeTime.text =
                    Timestamp.formatDateTimeToHM(it.chargeTime.toLong() * 60)
            } else {
                if (!hasStartChargingTime) {
                    hasStartChargingTime = true
                    startChargeTime = Timestamp.timeToStamp(it.startTime)
                    binding.txvChargeTime.start()
                }
            }
            // Charged energy is shown with three decimals, formatted in the default locale.
            binding.txvChargeElectric.text = String.format("%.3f", it.chargeQuantity)
            // Charge modes: 0 is a target energy in kWh (度). 1 is a duration, divided by 60 for
            // hours, so 120 shows 2. 2 means charge until full. Any other value leaves the
            // previous text.
            when (it.chargeWay) {
                0 -> {
                    binding.txvChargeWay.text = "按电量-充电${it.chargeLength}度"
                }
                1 -> {
                    binding.txvChargeWay.text = "按时间-充电${it.chargeLength / 60}小时"
                }
                2 -> {
                    binding.txvChargeWay.text = "充满"
                }
            }
            binding.txvStartTime.text = it.startTime
            // Averages the three phases only when phases B and C are both non-zero; otherwise it
            // uses phase A. For example, 220, 221 and 219 give 220.00.
            val vol: Double = if (it.voltageB != 0.0 && it.voltageC != 0.0) {
                (it.voltageA + it.voltageB + it.voltageC) / 3
            } else {
                it.voltageA
            }
            // Uses the same three-phase rule as voltage, and also toggles the ×3 marker. For
            // example, A=16, B=16, C=0 counts as single-phase: it shows 16.00 and hides the
            // marker.
            val cur: Double
            if (it.currentB == 0.0 || it.currentC == 0.0) {
                binding.txvChargingCurrentMul3.gone()
                cur = it.currentA
            } else {
                binding.txvChargingCurrentMul3.visible()
                cur = (it.currentA + it.currentB + it.currentC) / 3
            }
            binding.txvChargingVoltage.fromHtml(
                getString(
                    if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_voltage else R.string.label_charging_nic_voltage,
                    "${String.format("%.2f", vol)}"
                )
            )
            binding.txvChargingCurrent.fromHtml(
                getString(
                    if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_current else R.string.label_charging_nic_current,
                    "${String.format("%.2f", cur)}"
                )
            )
            binding.txvChargingPower.fromHtml(
                getString(
                    if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_power else R.string.label_charging_nic_power,
                    "${String.format("%.2f", it.power)}"
                )
            )
            binding.txvChargingTemp.fromHtml(
                getString(
                    if (myAppTheme.id() == 1) R.string.skin1_label_charging_nic_temp else R.string.label_charging_nic_temp,
                    "${String.format("%.2f", it.temperature)}"
                )
            )
        }
    }

    /**
     * Maps the charging type to an asset name. With no style URL, it plays the bundled default
     * animation. Otherwise it plays from the same cache base path that `getStyle` uses.
     */
    private fun updateLottie(chargingType: Int) {
        val assetsName = StyleUtils.initAssetName(chargingType)
        if (styleUrl.isNullOrEmpty()) {
            StyleUtils.defaultAnimation(assetsName, binding.lavGunInserted)
        } else {
            StyleUtils.playAnimation(
                FileUtil.getUrlCachePath(CustomApplication.inst)
                        + java.io.File.separator + styleType + java.io.File.separator + styleColor,
                StyleUtils.replaceLast(styleUrl!!), assetsName, binding.lavGunInserted
            )
        }
    }
}
