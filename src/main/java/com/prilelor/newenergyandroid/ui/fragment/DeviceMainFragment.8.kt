package com.prilelor.newenergyandroid.ui.fragment

import android.annotation.SuppressLint
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleBasicParam
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.loadDetailData4GStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataBle
import com.prilelor.newenergyandroid.extensions.loadDetailDataTimingHome
import com.prilelor.newenergyandroid.extensions.loadDetailDataWifiStrength
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.NicConfig
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {

    private var deviceId: String = ""

    private lateinit var myAppTheme: ParentTheme

    @SuppressLint("SetTextI18n")
    private fun loadDetailData(data: PersonalPileDetail) {
        data.apply {
            // Only a detail for this fragment's own deviceId is rendered, and only once the theme
            // is set; any other detail is ignored without touching the UI.
            if (this@DeviceMainFragment.deviceId == this.deviceId
                && this@DeviceMainFragment::myAppTheme.isInitialized
            ) {
                binding.txvDeviceTitle.text = this.deviceName

                // 主题未初始化时使用默认主题
                if (!this@DeviceMainFragment::myAppTheme.isInitialized) {
                    myAppTheme = BlackTheme()
                }

                loadNicConfig(this.personalPileConfigDTO)

                // 蓝牙指示灯图标根据蓝牙在线情况显示
                loadDetailDataBle(binding.imvPileBle, this.bluetoothOnline == 1, myAppTheme)
                loadDetailDataWifiStrength(
                    binding.imvPileWifi,
                    this.wifiOnline,
                    this.wifiStrength,
                    myAppTheme
                )
                loadDetailData4GStrength(
                    binding.imvPile4G,
                    this.fourGOnline,
                    this.fourGStrength,
                    myAppTheme
                )

                binding.llFuncTimingCharge.getFuncDescView()?.also {
                    loadDetailDataTimingHome(it, this)
                }

                // 加载家庭用车功能
                loadDetailFamilyFunc(this)

                loadDetailOtherDeviceCharging(this.hasOtherChargeDevice)

                // Only the first rendered detail sets the Bluetooth scan parameters; later
                // refreshes never re-register them, even if the MAC or password in the detail
                // changes.
                if (!hasInitScanRule) {
                    NicBleManager.initScanRule(
                        BleBasicParam(
                            deviceId = this.deviceId,
                            snCode = this.snCode,
                            macAddress = this.macAddress,
                            macPassword = this.macPassword,
                            powerType = this.powerType,
                            currentHardVersion = this.currentHardVersion,
                            styleUrl = this.styleUrl,
                            styleType = this.styleType,
                            styleColor = this.styleColor,
                            styleSize = this.styleSize,
                            protocolType = this.protocolType,
                            mainFlag = this.mainFlag,
                            readFlag = this.readFlag,
                            writeFlag = this.writeFlag
                        )
                    )

                    // A pile status of -1 while Bluetooth is already connected starts the
                    // Bluetooth state polling, and this happens only once, together with the scan
                    // setup.
                    if (this.pileStatus == -1 && NicBleManager.isConnected()) {
                        NicBleManager.loopGetPileState()
                    }
                    hasInitScanRule = true
                }

                // && binds tighter than ||, so charge info is drawn unless the status is -1 and
                // Bluetooth is connected to this exact pile; in that case this refresh leaves it
                // untouched.
                if (this.pileStatus != -1
                    || this.pileStatus == -1
                    && !NicBleManager.isConnected(this.deviceId, this.macAddress)
                ) {
                    loadDetailDataChargeInfo(this, this.pileStatus)
                }

                updateBluetoothUI("")

                if (binding.txvNoNetworkNotice.isVisible) {
                    binding.txvNoNetworkNotice.gone()
                }

                // The stop-charge progress dialog is closed as soon as the status is anything
                // other than 1.
                if (this.pileStatus != 1 && StopChargeDialogHelper.isShowing()) {
                    StopChargeDialogHelper.dismissKProgressHUDDialog()
                }

                // With status -1 the Wi-Fi and 4G icons are forced to offline with zero strength,
                // overriding what was set above; the Bluetooth icon stays lit only if this pile is
                // connected.
                if (this.pileStatus == -1) {
                    loadDetailDataWifiStrength(binding.imvPileWifi, 0, 0, myAppTheme)
                    loadDetailData4GStrength(binding.imvPile4G, 0, 0, myAppTheme)
                    if (!NicBleManager.isConnected(this.deviceId, this.macAddress)) {
                        loadDetailDataBle(binding.imvPileBle, false, myAppTheme)
                    }
                }

                // 检查是否有新固件需要下载
                if (this.hasNewVersion == 1) {
                    deviceMainViewModel.downloadFirmware(this.attachmentId.toString())
                }

                // 分享状态值  1：被驳回，2：开启中，3：关闭中，4：审核中，5：未开通
                when (this.shareStatus) {
                    // Any shareStatus outside 1 to 5 leaves the previous description in place.
                    2 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("开启中", R.color.text_green_8)
                    }
                    3 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("关闭中", R.color.text_blue_4)
                    }
                    4 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("审核中", R.color.text_yellow_6)
                    }
                    1 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("被驳回", R.color.skin1_text_color6)
                    }
                    5 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("未开通", R.color.text_gray_1)
                    }
                }

                showHideFlowFunc (true)

                checkShowUpgradeRedDot()
            }
        }
    }

    // 加载是否有其他设备充电
    private fun loadDetailOtherDeviceCharging(hasOtherChargeDevice: Int) {
        // 只有成功获取主界面接口数据之后，才展示其他设备充电提示状态
        if (deviceMainViewModel.pileDetailLiveData.value != null) {
            // Any value other than 1 hides the notice.
            if (hasOtherChargeDevice == 1) {
                binding.txvOtherDeviceCharging.visible()
            } else {
                binding.txvOtherDeviceCharging.gone()
            }
        }
    }

    // 加载配置
    private fun loadNicConfig(data: NicConfig?) {
        // Without a config the whole row is hidden, and the individual icons keep their previous
        // visibility.
        if (data == null) {
            binding.llPileConfig.gone()
            return
        }
        binding.llPileConfig.visible()
        if (data.isSupportWifi == 1) {
            // 支持Wifi
            binding.imvPileWifi.visible()
        } else {
            // 不支持Wifi
            binding.imvPileWifi.gone()
        }
        if (data.isSupportFourG == 1) {
            // 支持4G
            binding.imvPile4G.visible()
        } else {
            // 不支持4G
            binding.imvPile4G.gone()
        }
        // The Bluetooth function entry is shown in both branches; only the status icon depends on
        // support.
        if (data.isSupportBluetooth == 1) {
            // 支持蓝牙
            binding.imvPileBle.visible()
            binding.llFuncBluetooth.visible()
        } else {
            // 不支持蓝牙
            binding.imvPileBle.gone()
            // 展示蓝牙开关
            binding.llFuncBluetooth.visible()
        }

    }

    private fun loadDetailFamilyFunc(data: PersonalPileDetail) {
        data.apply {
            // Without authority "1" both account entries keep whatever text they already had.
            if (deviceMainViewModel.hasFamilyAuthority("1")) {
                // The shown count is familyAccountNum minus one, e.g. 3 gives "2" and "已设置2"; a
                // value of 1 or less counts as none set.
                if (this.familyAccountNum > 1) {
                    // 已设置子账号
                    binding.llFuncAccount
                        .setFuncDesc((this.familyAccountNum - 1).toString())
                    binding.llFuncAccountBig
                        .setFuncDesc("已设置${(this.familyAccountNum - 1)}", R.color.text_yellow_4)
                } else {
                    // 未设置子账号
                    binding.llFuncAccount
                        .setFuncDesc("")
                    binding.llFuncAccountBig
                        .setFuncDesc("未设置", R.color.text_gray_2)
                }
            }
            if (this.groundingProtection) {
                // 已开启接地保护
                binding.llFuncGroundingProtection
                    .setFuncDesc("已开启", R.color.text_yellow_4)
            } else {
                // 未开启接地保护
                binding.llFuncGroundingProtection
                    .setFuncDesc("未开启", R.color.text_gray_2)
            }
            // Without authority "2" the no-feel charge entry is left unchanged.
            if (deviceMainViewModel.hasFamilyAuthority("2")) {
                if (this.isNoFeel == 1) {
                    binding.llFuncNoFeelCharge
                        .setFuncDesc(getString(R.string.label_turned_on), R.color.text_yellow_4)
                } else {
                    binding.llFuncNoFeelCharge
                        .setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
                }
            }
            // The plug-and-charge state is the inverse of identity authentication: authentication
            // on shows plug-and-charge as off.
            if (this.identityAuthentication) {
                // 设备已开启身份验证
                binding.llFuncPlugCharge
                    .setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
            } else {
                // 设备未开启身份验证
                binding.llFuncPlugCharge
                    .setFuncDesc(getString(R.string.label_turned_on), R.color.text_yellow_4)
            }

            // Order matters for the menu: admin items first, the survey only when the backend asks
            // for it, then the two entries every user gets, so a non-admin sees exactly two.
            val arrList = arrayListOf<String>()
            if (this.isAdmin == 1) { // 如果是管理员身份
                arrList.add("基础设置")
                arrList.add("故障报修")
                if (this.needSatisSurvey) { // 如果后台设置了 要增加该功能模块
                    arrList.add("满意度调查")
                }
            }
            arrList.add("客服热线")
            arrList.add("操作说明")

            menuMore = arrList.toTypedArray()
        }
    }

    /**
     * Stays empty until the first matching detail is rendered, then is replaced on every refresh.
     */
    private var menuMore: Array<String> = emptyArray()

    /**
     * Kept per fragment instance, so a recreated fragment sets up the scan rule again.
     */
    private var hasInitScanRule: Boolean = false

}
