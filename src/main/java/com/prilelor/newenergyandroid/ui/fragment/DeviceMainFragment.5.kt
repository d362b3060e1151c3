package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.nic.tool.NicDebugToolActivity
import com.prilelor.newenergyandroid.ui.activity.nic.tool.NicDoctorActivity
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.dialog.NicCurrentSetDialog
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateFamilyAccountsActivity
import com.prilelor.newenergyandroid.utils.navigateNicBleChargingActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargingActivity
import com.prilelor.newenergyandroid.utils.navigateNicOfflineOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateNicOrderActivity
import com.prilelor.newenergyandroid.utils.navigateNicOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateNicUpgradeActivity
import com.prilelor.newenergyandroid.utils.NicChargingNoOrderCodeActivity

class DeviceMainFragment :
    BaseThemeFragment<FragmentDeviceMainBinding>(),

    OnLazyClickListener {

    private var forbidFlag = false
    private var param2009Mode = 0
    private var param2009QueryMode = 0

    private var deviceId = ""

    /**
     * 接地保护设置
     * @param title String
     * @param message String
     * @param switchValue Int
     */
    private fun showGroundingProtectionSetting(title: String, message: String, switchValue: Int) {
        val dialog =
            CommonBlackDialog(title = title, message = message, remove = true)
        // Back and outside touches are disabled, so the dialog closes only through OK or cancel.
        dialog.dialog?.setCancelable(false)
        dialog.dialog?.setCanceledOnTouchOutside(false)
        dialog.onDialogListener = object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                // The mode is stored before the setting is sent over BLE. A timeout only shows a
                // failure toast and does not reset it.
                param2009Mode = 0x31
                BleLoadingDialogHelper.showKProgressHUDDialog(
                    requireActivity(),
                    "设置中",
                    onLagerTimeListener = object : BleLoadingDialogHelper.TimeOutCallBack {
                        override fun lagerCallBack() {
                            showToast(getString(R.string.pile_setting_fail))
                        }
                    })
                deviceMainViewModel.bleGroundingProtectionSetting(switchValue)
            }

            override fun onDialogCancel() {}
        }
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }

    private fun toDoctor() {
        // Each entry is gated by its own family authority code. Upgrade and forbid use admin
        // rights instead.
        if (!deviceMainViewModel.hasFamilyAuthority("8")) {
            showToast("暂无此权限")
            return
        }

        val intent = Intent(requireContext(), NicDoctorActivity::class.java)
        startActivity(intent)
    }

    /**
     * 调试工具
     */
    private fun toDebugTool() {
        // Nothing opens until pile detail has been loaded.
        deviceMainViewModel.pileDetailLiveData.value?.let {
            val intent = Intent(requireContext(), NicDebugToolActivity::class.java)
            intent.putExtra("BUNDLE_PILE_STATUS", it.pileStatus)
            intent.putExtra("BUNDLE_CC_BREAK", it.ccBreak)
            intent.putExtra("BUNDLE_THREE_SINGLE_PARSE", it.threeSingleParse)
            startActivity(intent)
        }
    }

    private fun toCurrentSetting() {
        if (!deviceMainViewModel.hasFamilyAuthority("10")) {
            showToast("暂无此权限")
            return
        }

        // Returns silently when no NIC pile detail is loaded.
        val data = deviceMainViewModel.nicPileDetail ?: return

        val powerType = data.powerType
        // An unknown hardware version becomes an empty string, which skips every version check
        // below.
        var currentHardVersion = NicBleManager.getBleBasicParam().currentHardVersion ?: ""//当前硬件版本

        if (powerType == PowerType.PT_3.value) {
            // The version is compared with its "V" removed, so "V01.09.00" is compared as
            // "01.09.00". A positive result blocks the setting with a low-version notice.
            if (!currentHardVersion.isNullOrEmpty() && Utils.versionCompare(
                    "02.00.00",
                    currentHardVersion.replace("V", "")
                ) > 0
            ) {
                showIKnowDialog(
                    content = getString(R.string.toast_low_version),
                    confirmText = getString(R.string.know)
                )
                return
            }
        }
        // Together with the PT_3 check above, the same 02.00.00 floor applies to every power type.
        if (powerType != PowerType.PT_3.value) {
            if (!currentHardVersion.isNullOrEmpty() && Utils.versionCompare(
                    "02.00.00",
                    currentHardVersion.replace("V", "")
                ) > 0
            ) {
                showIKnowDialog(
                    content = getString(R.string.toast_low_version),
                    confirmText = getString(R.string.know)
                )
                return
            }
        }

        deviceMainViewModel.nicPileDetail?.let {
            if (it.powerType == PowerType.PT_3.value) {
                if (!NicBleManager.isConnected) {
                    showToast(R.string.toast_go_to_connect_ble)
                    return
                }
                // PT_3 piles always need a live BLE link and query the conversion seat instead of
                // the current.
                deviceMainViewModel.queryConversionSeat()
            } else {
                if (NicBleManager.isConnected) {
                    // The query mode is stored on the fragment before the BLE query is sent, so it
                    // is already set when the reply is handled.
                    param2009QueryMode = 0x17
                    deviceMainViewModel.queryBleCurrent()
                } else {
                    // A pileStatus of -1 means offline. Offline or without network, the current
                    // can only be read over BLE.
                    if (it.pileStatus == -1 || (it.pileStatus != -1 && !NetworkUtils.isAvailable())) {
                        if (!NicBleManager.isConnected) {
                            showToast(R.string.toast_go_to_connect_ble)
                            return
                        }
                        BleLoadingDialogHelper.showKProgressHUDDialog(
                            requireContext(),
                            null
                        )
                        param2009QueryMode = 0x17
                        deviceMainViewModel.queryBleCurrent()
                    } else {
                        // Online pile path: when versionCompare ranks 02.05.00 above the hardware
                        // version, current is not set over the network. BLE is used if connected,
                        // otherwise a low-version notice is shown; both end the method.
                        if (!currentHardVersion.isNullOrEmpty() && Utils.versionCompare(
                                "02.05.00",
                                currentHardVersion.replace("V", "")
                            ) > 0
                        ) {
                            if (NicBleManager.isConnected) {
                                BleLoadingDialogHelper.showKProgressHUDDialog(
                                    requireContext(),
                                    null
                                )
                                param2009QueryMode = 0x17
                                deviceMainViewModel.queryBleCurrent()
                            } else {
                                showIKnowDialog(
                                    content = getString(R.string.toast_low_version_25),
                                    confirmText = getString(R.string.know)
                                )
                            }
                            return
                        }
                        // currentSetting is divided by 1000 before it reaches the dialog, so 32000
                        // is shown as 32; the third argument is always 0 from this screen.
                        NicCurrentSetDialog(data.powerType, it.currentSetting / 1000, 0, it.pileStatus).show(
                            childFragmentManager,
                            "NicCurrentSetDialog"
                        )
                    }
                }
            }
        }
    }

    private fun toUpgrade(pileDetail: PersonalPileDetail) {
        if (!deviceMainViewModel.isAdmin()) {
            showToast("暂无此权限")
            return
        }

        // The cached upgrade record is looked up by the fragment's deviceId, not the one in
        // pileDetail.
        val upgradeVersionRO = MMKVHelper.getNicUpgradeVersion(deviceId)
        // The upgrade page opens when the server reports a new version and nothing is cached. It
        // also opens when the cached version differs from the pile's reported version. A cached
        // version equal to the pile's version shows "already latest" even if hasNewVersion is 1.
        if (pileDetail.hasNewVersion == 1 && upgradeVersionRO == null) {
            navigateNicUpgradeActivity(
                requireActivity(),

                pileDetail.deviceId,

                pileDetail.snCode,

                pileDetail.version.toString(),

                pileDetail.batchCode.toString(),

                pileDetail.attachmentId.toString(),

                pileDetail.updateContent.toString(),

                pileDetail.powerType,
                -1,
                pileDetail.model,
                pileDetail.firmware ?: 0
            )
        } else if (upgradeVersionRO != null && (upgradeVersionRO.version != pileDetail.version)) {
            navigateNicUpgradeActivity(
                requireActivity(),

                pileDetail.deviceId,

                pileDetail.snCode,

                pileDetail.version.toString(),

                pileDetail.batchCode.toString(),

                pileDetail.attachmentId.toString(),

                pileDetail.updateContent.toString(),

                pileDetail.powerType,
                -1,
                pileDetail.model,
                pileDetail.firmware ?: 0
            )
        } else {
            showToast(R.string.toast_already_new_version)
        }
    }

    /**
     * 通过蓝牙禁用或解禁充电桩
     * @param pileDetail PersonalPileDetail
     */
    private fun toForbiddenDevice(pileDetail: PersonalPileDetail) {
        // BLE is checked before admin rights, so a disconnected user sees the BLE prompt first.
        if (!NicBleManager.isConnected) return showToast("请先连接蓝牙")

        if (!deviceMainViewModel.isAdmin()) {
            showToast("暂无此权限")
            return
        }

        val pileState = binding.txvPileState.text.toString()
        // The decision reads the displayed state label as well as isForbid(). Either a 0 from
        // isForbid() or a label reading forbidden sends the unforbid request (false).
        if (pileDetail.isForbid() == 0 || pileState == getString(R.string.label_pile_forbid)) {
            deviceMainViewModel.personalPileForbidForBle(pileDetail.snCode, false)
            forbidFlag = true
        } else {
            // Otherwise only a pile whose label shows free may be forbidden. Any other state just
            // shows a toast.
            if (pileState == getString(R.string.label_pile_free)) {
                forbidFlag = true
                deviceMainViewModel.personalPileForbidForBle(pileDetail.snCode, true)
            } else {
                showToast(getString(R.string.toast_cannot_forbidden_device))
            }
        }
    }

    /**
     * 家庭账户
     * @param deviceId String
     */
    private fun toFamilyAccount(deviceId: String) {
        if (deviceMainViewModel.hasFamilyAuthority("1")) {
            navigateFamilyAccountsActivity(requireActivity(), deviceId)
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toChargeOrder(pileDetail: PersonalPileDetail) {
        if (deviceMainViewModel.hasFamilyAuthority("6")) {
            navigateNicOrderActivity(requireContext(), pileDetail.deviceCode, pileDetail.isAdmin() == 1, pileDetail.pileStatus)
        } else {
            showToast("暂无此权限")
        }
    }

    /**
     * 分享页
     */
    private fun switchToNicShare() {
        deviceMainViewModel.pileDetailLiveData.value?.let {
            if (it.isAdmin() != 1) {
                showToast("暂无此权限")
                return
            }
            if (it.isEnableShare() == 1) {
                // The share-list URL is a format template with deviceId substituted. The index URL
                // below has deviceId appended instead.
                var navUrl: String = String.format(Environments.getWebUrl(WebType.NIC_SHARE_LIST), it.deviceId)
                navigateCommonWebActivity(requireActivity(), "", navUrl, true, true)
            } else {
                var navUrl: String = Environments.getWebUrl(WebType.NIC_SHARE_INDEX) + it.deviceId
                navigateCommonWebActivity(requireActivity(), "", navUrl)
            }
        }
    }

    /**
     * 充电详情
     */
    private fun toChargeDetail(pileDetail: PersonalPileDetail) {
        // The action follows the label text. Any label other than 充电详情 opens an order detail
        // instead.
        when (binding.txvChargeDetail.text.toString()) {
            "充电详情" -> {
                if (NetworkUtils.isAvailable()) {
                    // With network: a present orderCode opens the online charging page. Without
                    // one, a pile that is not offline opens the no-order page. An offline pile
                    // opens the BLE page only when BLE is connected to this pile's deviceId and
                    // MAC, and otherwise nothing happens.
                    if (!pileDetail.orderCode.isNullOrEmpty()) {
                        navigateNicChargingActivity(
                            requireActivity(),

                            pileDetail.deviceCode,

                            pileDetail.orderCode,

                            pileDetail.snCode,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",

                            pileDetail.styleUrl, pileDetail.styleType, pileDetail.styleColor, pileDetail.styleSize
                        )
                    } else if (pileDetail.pileStatus != -1) { //没有充电流水，不是离线状态
                        NicChargingNoOrderCodeActivity(
                            requireActivity(),
                            pileDetail.deviceCode,
                            pileDetail.snCode,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",
                            pileDetail.styleUrl,
                            pileDetail.styleType,
                            pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    } else if (NicBleManager.isConnected(pileDetail.deviceId, pileDetail.macAddress)) {
                        navigateNicBleChargingActivity(
                            requireActivity(),

                            pileDetail.snCode,

                            NicBleManager.currentBleDevice,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",

                            pileDetail.styleUrl,
                            pileDetail.styleType,
                            pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    }
                } else {
                    // Without network only the BLE charging page is possible. If BLE is not
                    // connected to this pile, the tap does nothing.
                    if (NicBleManager.isConnected(pileDetail.deviceId, pileDetail.macAddress)) {
                        navigateNicBleChargingActivity(
                            requireActivity(),

                            pileDetail.snCode,

                            NicBleManager.currentBleDevice,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",

                            pileDetail.styleUrl,
                            pileDetail.styleType,
                            pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    }
                }
            }

            else -> {
                // The tag holds the order code as a String. Without it, the offline order cached
                // for deviceId is opened if present.
                if (binding.txvChargeDetail.tag != null) {
                    navigateNicOrderDetailActivity(requireActivity(), binding.txvChargeDetail.tag as String)
                } else {
                    MMKVHelper.getNicOfflineOrder(deviceId)?.let {
                        navigateNicOfflineOrderDetailActivity(requireActivity(), it)
                    }
                }
            }
        }
    }

}
