package com.prilelor.newenergyandroid.ui.fragment

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.BleManager
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleBasicParam
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateNoFeelingActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivityOffline
import com.prilelor.newenergyandroid.utils.navigateNicTimingSettingActivity
import com.prilelor.newenergyandroid.utils.navigatePlugChargeActivity
import com.prilelor.newenergyandroid.worker.BleConnectWorker
import com.permissionx.guolindev.PermissionX

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {

    private var deviceId: String = ""
    private fun listenWorker() {
        // An empty deviceId has no stored connect UUID to look up.
        if (deviceId.isEmpty()) {
            return
        }

        // Without a stored UUID there is no work to observe.
        val workUUID = NicBleManager.getConnectUUID(deviceId) ?: return
        WorkManager.getInstance(requireActivity()).getWorkInfoByIdLiveData(workUUID)
            .observe(this) { workInfo ->
                workInfo ?: return@observe

                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        updateBluetoothUI(getString(R.string.label_ble_connecting))
                    }

                    WorkInfo.State.SUCCEEDED -> {
                        // A result key missing from the output reads as 1, so it is treated as a
                        // successful connection.
                        val result =
                            workInfo.outputData.getInt("BUNDLE_BLE_CONNECT_RESULT", 1)
                        val message =
                            workInfo.outputData.getString("BUNDLE_BLE_CONNECT_MESSAGE")
                                ?: ""
                        // Any result other than 1 shows the retry label.
                        if (result == 1) {
                            updateBluetoothUI(getString(R.string.label_ble_connected))

                            val detail =
                                getDeviceMainViewModel().getPileDetailLiveData().value
                            // Poll the pile state over BLE when it can't come from the network
                            if (!(NetworkUtils.isAvailable() && (detail == null || detail.pileStatus != -1))) {
                                NicBleManager.loopGetPileState()
                            }
                        } else {
                            updateBluetoothUI(getString(R.string.label_ble_connect_retry))

                            val detail =
                                getDeviceMainViewModel().getPileDetailLiveData().value
                            // The message is matched by exact text, so any other wording falls
                            // through to the toast. The dialog needs a loaded detail whose
                            // pileStatus is not -1 and whose bluetoothOnline is 1.
                            if (message == "未扫描到设备" && (detail == null || detail.pileStatus != -1) && detail != null && detail.bluetoothOnline == 1) {
                                showBleConnectFailDialog()
                            } else {
                                showToast(message)
                            }
                        }
                    }

                    else -> {}
                }
            }
    }

    private fun toStartCharge(pileDetail: PersonalPileDetail) {
        // The pile state is read back from the displayed label. It compares against localized
        // strings, so the label text decides whether charging may start.
        val state = binding.txvPileState.text.toString()
        if (state == getString(R.string.label_pile_bad) || state == getString(R.string.label_pile_forbid)) {
            return
        }
        // Any error content on the pile blocks starting or stopping, with no message shown.
        if (pileDetail.errorContent.isNullOrEmpty().not()) {
            return
        }
        if (!getDeviceMainViewModel().hasFamilyAuthority("4")) {
            showToast(R.string.toast_account_no_permission)
            return
        }

        // The action follows the button's current label. A label matching neither string does
        // nothing.
        when (binding.txvStartCharge.text.toString()) {
            getString(R.string.label_start_charging) -> {
                if (NetworkUtils.isAvailable()) {
                    navigateNicChargeSelectionActivity(
                        requireActivity(),
                        pileDetail.deviceId,
                        pileDetail.deviceCode,
                        pileDetail.snCode,
                        NicBleManager.getCurrentBleDevice(),
                        pileDetail.toType,
                        pileDetail.deviceAttach,
                        pileDetail.styleUrl,
                        pileDetail.styleType,
                        pileDetail.styleColor,
                        pileDetail.styleSize
                    )
                } else {
                    // Starting offline requires an existing BLE connection, because the offline
                    // selection screen is handed the current BLE device.
                    if (NicBleManager.isConnected().not()) {
                        showToast("请先连接蓝牙")
                        return
                    }
                    navigateNicChargeSelectionActivityOffline(
                        requireActivity(),
                        pileDetail.snCode,
                        pileDetail.deviceCode,
                        pileDetail.deviceName,
                        NicBleManager.getCurrentBleDevice(),
                        pileDetail.toType,
                        pileDetail.deviceAttach,
                        pileDetail.styleUrl,
                        pileDetail.styleType,
                        pileDetail.styleColor,
                        pileDetail.styleSize
                    )
                }
            }

            getString(R.string.label_stop_charge) -> {
                // A pileStatus of -1 sends the stop over BLE even while the network is available.
                if (NetworkUtils.isAvailable() && pileDetail.pileStatus != -1) {
                    toStopCharge(pileDetail.deviceCode)
                } else {
                    // This checks the connection to this pile by deviceId and MAC. The offline
                    // start path only checks that some device is connected.
                    if (NicBleManager.isConnected(
                            pileDetail.deviceId,
                            pileDetail.macAddress
                        )
                    ) {
                        toStopChargeBle(pileDetail.snCode)
                    } else {
                        showToast(R.string.toast_connect_to_ble)
                    }
                }
            }
        }
    }

    private fun toStopCharge(code: String) {
        MaterialDialog(requireActivity()).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                getDeviceMainViewModel().nicStopCharge(code)
            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }

    private fun toStopChargeBle(snCode: String) {
        MaterialDialog(requireActivity()).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                // The progress dialog opens before the BLE stop request is sent.
                StopChargeDialogHelper.showKProgressHUDDialog(requireActivity(), 10)
                getDeviceMainViewModel().stopChargeBle(snCode)
            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }

    private fun toChargeData(deviceId: String) {
        if (getDeviceMainViewModel().hasFamilyAuthority("5")) {
            // The device id is appended directly to the statistics URL, with no separator added.
            navigateCommonWebActivity(
                requireActivity(),
                getString(R.string.title_data_statistics),
                "${Environments.getWebUrl(WebType.NIC_DATA_STATISTICS)}$deviceId",
                isNeedToken = true
            )
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toTimingCharge(pileDetail: PersonalPileDetail) {
        if (getDeviceMainViewModel().hasFamilyAuthority("3")) {
            navigateNicTimingSettingActivity(
                requireActivity(),
                pileDetail
            )
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toNoFeeling(pileDetail: PersonalPileDetail) {
        if (getDeviceMainViewModel().isAdmin()) {
            navigateNoFeelingActivity(
                requireActivity(),
                pileDetail.deviceId,
                pileDetail.pileStatus,
                pileDetail.isNoFeel,
                pileDetail.identityAuthentication,
                pileDetail.isAdmin == 1,
                pileDetail.currentHardVersion
            )
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toPlugCharge(pileDetail: PersonalPileDetail) {
        if (!getDeviceMainViewModel().isAdmin()) {
            showToast("暂无此权限")
            return
        }

        // The cache is keyed by the fragment's deviceId field, not by pileDetail.deviceId.
        val plugCharge = MMKVHelper.getPlugCharge(deviceId)
        // Offline, the cached identity setting is used when one exists. Online, or with no cache,
        // the setting from the pile detail is used.
        val identityAuthentication =
            if (!NetworkUtils.isAvailable() && plugCharge != null) plugCharge.identityAuthentication else pileDetail.identityAuthentication

        navigatePlugChargeActivity(
            requireActivity(),
            pileDetail.deviceId,
            pileDetail.pileStatus,
            pileDetail.isNoFeel,
            identityAuthentication,
            pileDetail.isAdmin == 1,
            pileDetail.currentHardVersion
        )
    }

    private fun showBleConnectFailDialog() {
        MaterialDialog(requireActivity()).show {
            message(text = "当前端设备蓝牙已与其他手机连接")
            negativeButton(R.string.cancle)
            // Retrying goes through toBluetooth, so the same label, support and permission checks
            // apply again.
            positiveButton(R.string.connect) {
                toBluetooth()
            }
        }
    }

    private fun toBluetooth() {
        // The label stands in for connection state. A second tap while connected or connecting
        // does nothing, so no duplicate worker is queued.
        if (binding.txvBluetoothOnline.text.toString() == getString(R.string.label_ble_connected)) {
            return
        }
        if (binding.txvBluetoothOnline.text.toString() == getString(R.string.label_ble_connecting)) {
            return
        }

        // Scan rules are built from the loaded detail, so nothing can start before it arrives.
        val pileDetail = getDeviceMainViewModel().getPileDetailLiveData().value
        if (pileDetail == null) {
            showToast(R.string.toast_device_main_data_empty)
            return
        }

        if (BleManager.getInstance().isSupportBle.not()) {
            showToast(R.string.toast_not_support_ble)
            return
        }
        if (BleManager.getInstance().isBlueEnable.not()) {
            showToast(R.string.toast_not_open_ble)
            return
        }

        NicBleManager.initScanRule(
            BleBasicParam(
                pileDetail.deviceId,
                pileDetail.snCode,
                pileDetail.macAddress,
                pileDetail.macPassword,
                pileDetail.powerType,
                pileDetail.currentHardVersion,
                pileDetail.styleUrl,
                pileDetail.styleType,
                pileDetail.styleColor,
                pileDetail.styleSize,
                pileDetail.protocolType,
                pileDetail.mainFlag,
                pileDetail.readFlag,
                pileDetail.writeFlag
            )
        )

        // Earlier connect work is cancelled before permissions are asked. If permission is then
        // denied, no connect work is left running.
        WorkManager.getInstance(requireActivity())
            .cancelAllWorkByTag("BleConnectWorker")

        PermissionX.init(this)
            .permissions(MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.dialog_message_permission_ble)
                val positiveText = getString(R.string.dialog_button_ok)
                val negativeText = getString(R.string.dialog_button_cancle)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // BUNDLE_DEVICE_ID comes from the fragment's deviceId field. It must match the
                    // key used with setConnectUUID so the UUID lookup works.
                    val data = Data.Builder()
                        .putString("BUNDLE_SN_CODE", pileDetail.snCode)
                        .putString("BUNDLE_DEVICE_ID", deviceId)
                        .putString("BUNDLE_BLE_MAC", pileDetail.macAddress)
                        .build()
                    val request = OneTimeWorkRequest.Builder(BleConnectWorker::class.java)
                        .setInputData(data)
                        .addTag("BleConnectWorker")
                        .build()
                    // The UUID must be stored before listenWorker runs, because it looks the work
                    // up through getConnectUUID and returns early if nothing is stored.
                    NicBleManager.setConnectUUID(deviceId, request.id)
                    WorkManager.getInstance(requireActivity())
                        .enqueue(request)
                    listenWorker()
                } else {
                    showToast(R.string.toast_ble_connect_fail)
                }
            }
    }

    private fun showFuncBluetoothBtn() {
        val pileDetail = getDeviceMainViewModel().getPileDetailLiveData().value
        // A missing detail or config, or any value other than 1, hides the Bluetooth entry.
        if (pileDetail?.personalPileConfigDTO?.isSupportBluetooth == 1) {
            binding.llFuncBluetooth.visible()
        } else {
            binding.llFuncBluetooth.gone()
        }
    }
}
