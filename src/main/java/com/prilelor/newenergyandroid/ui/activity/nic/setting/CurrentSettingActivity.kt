/*
 * Lets the user pick a charging current from a three-column grid and applies it either remotely
 * through the view model or over Bluetooth to the connected pile. The intent extras read in
 * initBefore decide which value list is offered and which path toCurrentSetting takes. A Bluetooth
 * write reports back through device2009LiveData, which then reports the value to the server when
 * the network is up, or caches it locally when it is not. Server replies arrive on
 * nicCurrentLiveData and close the screen on success. When the pile status is unknown, a failed
 * reply is also cached and shown as success.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import androidx.recyclerview.widget.GridLayoutManager
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityCurrentSettingBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.NicCurrentSetRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.CurrentSettingAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.CurrentSettingViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel

@Deprecated("改成了对话框的样式")
class CurrentSettingActivity : BaseThemeActivity<ActivityCurrentSettingBinding>() {


    /**
     * Key for the locally saved current list and for cached settings. It stays empty when the
     * extra is missing.
     */
    private var deviceId = ""

    /**
     * Seat used to look up the saved list. Seat 0 falls back to five defaults and any other seat
     * to three.
     */
    private var seat = 0

    @BindViewModel
    lateinit var currentSettingViewModel: CurrentSettingViewModel

    private lateinit var currentSettingAdapter: CurrentSettingAdapter

    /**
     * The value -1 means the pile status was not passed in. That forces the Bluetooth path in
     * toCurrentSetting and makes a failed server reply count as success.
     */
    private var pileStatus = -1

    private lateinit var myAppTheme: ParentTheme

    /**
     * Must run before initView, because deviceId and seat select the initial list there.
     */
    override fun initBefore() {
        super.initBefore()
        pileStatus = intent.getIntExtra("BUNDLE_PILE_STATUS", -1)
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        seat = intent.getIntExtra("BUNDLE_DEVICE_SEAT", 0)
    }


    override fun initView() {
        super.initView()
        binding.rvCurrentList.layoutManager = GridLayoutManager(this, 3)
        binding.rvCurrentList.addItemDecoration(
            SpaceItemDecoration(getDp2px(5))
        )
        currentSettingAdapter = CurrentSettingAdapter()

        // Selection is tracked inside the adapter. Its selectValue index is what every setting
        // path later reads from adapter data.
        currentSettingAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            currentSettingAdapter.updateSelect(position)
        }
        binding.rvCurrentList.adapter = currentSettingAdapter

        // For example, no saved list with seat 0 shows 6, 8, 10, 13 and 16. The entries are
        // strings parsed with toInt only when a setting is sent.
        val lastNicVoltageList =
            MMKVHelper.getNicCurrentList(deviceId, seat).takeUnless { it.isNullOrEmpty() }
                ?: if (seat == 0) {
                    "6,8,10,13,16"
                } else {
                    "6,8,10"
                }
        currentSettingAdapter.setNewInstance(lastNicVoltageList.split(",").toMutableList())

        binding.txvCurrentTips.fromHtml(getString(R.string.label_current_tips))


    }

    override fun initListener() {
        super.initListener()
        // Disabling the view for 1500 ms keeps repeated taps from starting overlapping settings.
        binding.txvCurrentSetting.apply {
            setOnClickListener {
                it.isClickable = false
                toCurrentSetting()
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
        }
    }


    override fun syncTheme(appTheme: AppTheme) {
        // Keeps the theme as a ParentTheme; the cast fails if a different AppTheme arrives.
        this.myAppTheme = appTheme as ParentTheme
        commonSync(appTheme)
    }

    override fun getStartTheme(): AppTheme = ThemeManager.getInstance().getCurrentTheme()

    override fun dataObserver() {
        super.dataObserver()


        // Receives the outcome of toBleCurrentSetting, where 1 means success. It reports to the
        // server with flag 1, while toCurrentSetting's remote path uses flag 0.
        currentSettingViewModel.device2009LiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it == 1) {
                val currentSet = currentSettingAdapter.data[currentSettingAdapter.selectValue]
                if (NetworkUtils.isAvailable()) {
                    currentSettingViewModel.currentSetting(
                        currentSet.toInt(),
                        NicBleManager.deviceId,
                        1
                    )
                } else {
                    // Without network the value is cached with the current time instead of being
                    // reported, and the screen closes as if it had succeeded.
                    showToast("设置成功")
                    MMKVHelper.setNicCurrentSet(
                        NicCurrentSetRO(
                            currentSet.toInt(),
                            deviceId,
                            1,
                            System.currentTimeMillis()
                        )
                    )
                    finish()
                }

            } else {
                showToast("设置失败")
            }
        }

        // Replaces the list with the one saved for the pile's conversionSeat. A missing or empty
        // saved list leaves the current list in place.
        currentSettingViewModel.blePileInfoLiveData.observe(this) { blePileInfo ->
            blePileInfo?.let { pileInfo ->
                MMKVHelper.getNicCurrentList(
                    deviceId,
                    pileInfo.conversionSeat
                ).takeUnless { it.isNullOrEmpty() }?.let { nicVoltageList ->
                    currentSettingAdapter.setNewInstance(nicVoltageList.split(",").toMutableList())
                }
            }
        }

        currentSettingViewModel.nicCurrentLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.isSuccess) {
                showToast("设置成功")
                finish()
            } else {
                // An unknown status means this reply followed a Bluetooth write that already
                // succeeded. The server failure is therefore absorbed and the value is cached
                // locally.
                if (pileStatus == -1) {
                    val currentSet = currentSettingAdapter.data[currentSettingAdapter.selectValue]
                    MMKVHelper.setNicCurrentSet(
                        NicCurrentSetRO(
                            currentSet.toInt(),
                            deviceId,
                            1,
                            System.currentTimeMillis()
                        )
                    )
                    showToast("设置成功")
                    finish()
                } else {
                    it.message?.let { msg -> showToast(msg) }
                }
            }
        }

    }

    /**
     * 设置电流
     */
    private fun toCurrentSetting() {
        // Blocks both paths when Utils.versionCompare returns a positive value for 02.00.00
        // against the hardware version with its leading V removed. A null or empty version skips
        // the check.
        NicBleManager.bleBasicParam.currentHardVersion?.let {
            if (it.isNotEmpty() && Utils.versionCompare(
                    "02.00.00",
                    it.replace("V", "")
                ) > 0
            ) {
                showIKnowDialog(message = getString(R.string.toast_low_version))
                return
            }
        }

        //已知桩状态且网络可用时走远程设置，否则走蓝牙
        if (pileStatus != -1 && NetworkUtils.isAvailable()) {
            BleLoadingDialogHelper.showKProgressHUDDialog(this, "设置中")
            val currentSet = currentSettingAdapter.data[currentSettingAdapter.selectValue]
            currentSettingViewModel.currentSetting(currentSet.toInt(), NicBleManager.deviceId, 0)
        } else {
            if (NicBleManager.isConnected()) {
                val currentSet = currentSettingAdapter.data[currentSettingAdapter.selectValue]
                currentSettingViewModel.toBleCurrentSetting(currentSet.toInt())
                // The dialog is dismissed by the device2009LiveData observer when the Bluetooth
                // result arrives.
                BleLoadingDialogHelper.showKProgressHUDDialog(this, "设置中")
            } else {
                // No loading dialog is shown here, so nothing is left to dismiss.
                showToast(R.string.toast_go_to_connect_ble)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_current_setting
    override fun getToolbarTitleId(): Int {
        return R.string.title_current_setting
    }
}
