package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleBasicParam
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.loadDetailData4GStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataBle
import com.prilelor.newenergyandroid.extensions.loadDetailDataTimingHome
import com.prilelor.newenergyandroid.extensions.loadDetailDataWifiStrength
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.youth.banner.Banner

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {
    private var deviceId = ""
    private lateinit var myAppTheme: ParentTheme
    private lateinit var banner: Banner<AdItem, ImageNetAdapter>
    private var hasInitScanRule = false
    
    private var menuMore: Array<String> = emptyArray()

    private fun updateBluetoothUI(text: String) {
        if (text == getString(R.string.label_ble_connect)) {
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connect)
            binding.imvBleLoadingPoint.gone()
            showFuncBluetoothBtn()
        } else if (text == getString(R.string.label_ble_connecting)) {
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connecting)
            showFuncBluetoothBtn()
            binding.imvBleLoadingPoint.visibility = View.VISIBLE
        } else if (text == getString(R.string.label_ble_connected)) {
            // A "connected" label is ignored once the pile detail is loaded but the BLE manager
            // reports no live connection, so a stale event cannot show the pile as connected.
            if (deviceMainViewModel.pileDetailLiveData.value != null && !NicBleManager.isConnected()) {
                return
            }
            binding.imvBleLoadingPoint.gone()
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connected)
            binding.imvPileBle.loadDetailDataBle(true, myAppTheme)
            binding.llFuncBluetooth.gone()
        } else if (text == getString(R.string.label_ble_connect_retry)) {
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connect_retry)
            showFuncBluetoothBtn()
            binding.imvBleLoadingPoint.gone()
        } else {
            // A null UUID for this device means no connection attempt is pending, so the manager's
            // connected flag decides between "connected" and "connect". A non-null UUID shows the
            // connecting state.
            if (NicBleManager.getConnectUUID(deviceId) == null) {
                if (NicBleManager.isConnected()) {
                    binding.imvBleLoadingPoint.gone()
                    binding.txvBluetoothOnline.text = getString(R.string.label_ble_connected)
                    binding.imvPileBle.loadDetailDataBle(true, myAppTheme)
                    binding.llFuncBluetooth.gone()
                } else {
                    binding.txvBluetoothOnline.text = getString(R.string.label_ble_connect)
                    binding.imvBleLoadingPoint.gone()
                    showFuncBluetoothBtn()
                }
            } else {
                binding.txvBluetoothOnline.text = getString(R.string.label_ble_connecting)
                showFuncBluetoothBtn()
                binding.imvBleLoadingPoint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the screen from the cached pile detail without network data. A null detail leaves
     * every view as it was.
     */
    private fun loadDetailDataUnNetwork(personalPileDetail: PersonalPileDetail?) {
        if (personalPileDetail != null) {
            binding.txvDeviceTitle.text = personalPileDetail.deviceName
            loadNicConfig(personalPileDetail.personalPileConfigDTO)
            // Only bluetoothOnline == 1 counts as online. Wi-Fi and 4G get zero strength because
            // no network status is available here.
            binding.imvPileBle.loadDetailDataBle(personalPileDetail.bluetoothOnline == 1, myAppTheme)
            binding.imvPileWifi.loadDetailDataWifiStrength(0, 0, myAppTheme)
            binding.imvPile4G.loadDetailData4GStrength(0, 0, myAppTheme)
            val arrayList = ArrayList<String>()
            arrayList.add("客服热线")
            arrayList.add("操作说明")
            // The overflow menu is replaced here, so it holds only these two entries after this
            // path runs.
            menuMore = arrayList.toTypedArray()
            if (deviceMainViewModel.hasFamilyAuthority("3")) {
                // A locally saved appointment takes precedence over the schedule in the pile
                // detail.
                val orNullAppointment = MMKVHelper.getAppointment(deviceId)
                if (orNullAppointment != null) {
                    binding.llFuncTimingCharge.funcDescView?.loadDetailDataTimingHome(
                        orNullAppointment.appointmentCycleTime,
                        orNullAppointment.appointmentTime,
                        orNullAppointment.addOrCancel
                    )
                } else {
                    binding.llFuncTimingCharge.funcDescView?.loadDetailDataTimingHome(
                        personalPileDetail
                    )
                }
            }
            if (deviceMainViewModel.hasFamilyAuthority("7")) {
                val upgradeVersionRO = MMKVHelper.getNicUpgradeVersion(deviceId)
                // The red dot shows when the detail reports a new version and nothing is cached.
                // It also shows when the cached upgrade version differs from the pile's version.
                // This is the same rule as hasUpgrade, minus its isAdmin check.
                if (personalPileDetail.hasNewVersion == 1 && upgradeVersionRO == null) {
                    binding.llFuncUpgrade.setFuncTitleDrawableRight(R.drawable.dot_red)
                } else if (upgradeVersionRO != null && upgradeVersionRO.version != personalPileDetail.version) {
                    binding.llFuncUpgrade.setFuncTitleDrawableRight(R.drawable.dot_red)
                } else {
                    binding.llFuncUpgrade.setFuncTitleDrawableRight(0)
                }
            }
            // 涓流充电
            if (deviceMainViewModel.isAdmin() || deviceMainViewModel.hasFamilyAuthority("11")) {
                // The locally saved setting wins over the pile detail value. The detail value is
                // only the fallback when nothing is cached.
                val nicTrickleChargingRO = MMKVHelper.getNicTrickleCharging(deviceId)
                if (nicTrickleChargingRO != null) {
                    if (nicTrickleChargingRO!!.trickleCharging) {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                } else {
                    if (personalPileDetail.trickleCharging) {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                }
            }

            // 即插即充
            if (deviceMainViewModel.isAdmin()) {
                val plugChargeRO = MMKVHelper.getPlugCharge(deviceId)
                if (plugChargeRO != null) {
                    // Inverted on purpose: identityAuthentication true is shown as "not open", and
                    // false as "turned on".
                    if (plugChargeRO!!.identityAuthentication) {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    } else {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    }
                } else {
                    if (personalPileDetail.identityAuthentication) {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    } else {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    }
                }
            }
            // 接地保护
            if (deviceMainViewModel.isAdmin() || deviceMainViewModel.hasFamilyAuthority("9")) {
                // Same cache-first rule as trickle charging.
                val nicGroundingProtectionRO = MMKVHelper.getNicGroundingProtection(deviceId)
                if (nicGroundingProtectionRO != null) {
                    if (nicGroundingProtectionRO.groundingProtection) {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                } else {
                    if (personalPileDetail.groundingProtection) {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                }
            }

            // The scan rule is built only once per fragment instance, even if this method runs
            // again with a newer detail.
            if (!hasInitScanRule) {
                val bleBasicParam = BleBasicParam(
                    personalPileDetail.deviceId,
                    personalPileDetail.snCode,
                    personalPileDetail.macAddress,
                    personalPileDetail.macPassword,
                    personalPileDetail.powerType,
                    personalPileDetail.currentHardVersion,
                    personalPileDetail.styleUrl,
                    personalPileDetail.styleType,
                    personalPileDetail.styleColor,
                    personalPileDetail.styleSize,
                    personalPileDetail.protocolType,
                    personalPileDetail.mainFlag,
                    personalPileDetail.readFlag,
                    personalPileDetail.writeFlag
                )
                NicBleManager.initScanRule(bleBasicParam)
                hasInitScanRule = true
            }
            // State polling over BLE starts only when no connection attempt is pending and the
            // manager is already connected.
            if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) { // 开始蓝牙发送指令获取状态
                updateBluetoothUI(getString(R.string.label_ble_connected))
                NicBleManager.getInstance().loopGetPileState()
                loadDetailDataChargeInfo(
                    personalPileDetail,
                    personalPileDetail.pileStatus,
                    false
                )
                // isForbid of 0 passes true. Any other value passes false.
                loadForbiddenUI(if (personalPileDetail.isForbid != 0) false else true)
            } else {
                updateBluetoothUI("")
                showUnknownUI()
                // Without a live BLE link this is always false, whatever isForbid holds.
                loadForbiddenUI(false)
            }
            // Flow functions, the banner and the text strip are hidden on every offline load. They
            // are never restored here.
            showHideFlowFunc(false)
            banner.gone()
            binding.rlTextLayout.gone()
            checkShowUpgradeRedDot()
        }
    }

    /**
     * A null detail, or an isAdmin value other than 1, always gives false. Otherwise the version
     * rule matches the red dot logic in loadDetailDataUnNetwork.
     */
    private fun hasUpgrade(personalPileDetail: PersonalPileDetail?): Boolean {
        if (personalPileDetail == null) {
            return false
        }
        var bFlag = false
        if (personalPileDetail.isAdmin == 1) {
            val upgradeVersionRO = MMKVHelper.getNicUpgradeVersion(deviceId)
            if ((personalPileDetail.hasNewVersion == 1 && upgradeVersionRO == null) || (upgradeVersionRO != null && upgradeVersionRO.version != personalPileDetail.version)) {
                bFlag = true
            }
        }
        return bFlag
    }
}
