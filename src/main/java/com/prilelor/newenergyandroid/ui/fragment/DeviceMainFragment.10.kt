package com.prilelor.newenergyandroid.ui.fragment

import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils

/**
 * Shows one personal pile's state and lets the user start or stop charging, picking the button,
 * text and animation from the pile status.
 */
class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {

    private var deviceId = ""

    // Picks the start button, colours, descriptions and status animation for each pile state.
    private fun loadDetailDataChargeInfo(
        it: PersonalPileDetail,
        pileStatus: Int,
        isConnectNetwork: Boolean
    ) {
        var currentPileStatus = pileStatus
        // A forbidden pile (isForbid == 0) or status -100 overrides every other state. The early
        // return also skips the clearing of chargeInfoLiveData at the end.
        if (it.isForbid == 0 || currentPileStatus == -100) {
            binding.txvStartCharge.text =
                getString(R.string.label_start_charging)
            binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
            binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
            updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
            binding.txvPileState.text = getString(R.string.label_pile_forbid)
            binding.txvPileState.setTextColorEx(R.color.text_yellow)
            updateLottie(10)
            return
        }
        val bleUUID = NicBleManager.getConnectUUID(deviceId)
        // Reported offline, but this pile is connected over BLE: use the BLE pile state instead
        if (currentPileStatus == -1 && bleUUID == null && NicBleManager.isConnected()) {
            // The BLE state is used only when the BLE link is to this same pile. Otherwise the
            // status stays -1 and the pile shows offline.
            if (NicBleManager.pileCode == it.snCode) {
                // BLE pile states are converted to the server numbering so the same when-branches
                // handle both sources.
                currentPileStatus = Utils.transformPileStateToServer(NicBleManager.pileState)
            }
        }
        // A status that matches no branch leaves the views as they were, apart from the clearing
        // below.
        when (currentPileStatus) {
            -1 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
                binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_offline)
                binding.txvPileState.setTextColorEx(R.color.colorWhite)
                updateLottie(-1)
            }
            0 -> {
                // Reaching the free state means a pending stop request has finished, so its
                // progress dialog is closed.
                if (StopChargeDialogHelper.isShowing()) {
                    StopChargeDialogHelper.dismissKProgressHUDDialog()
                }

                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_free)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(0)
            }
            1 -> {
                binding.txvStartCharge.text = getString(R.string.label_stop_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg)
                binding.txvStartCharge.setTextColorEx(R.color.text_yellow_4)
                binding.txvChargeDetail.visible()
                binding.txvChargeDetail.text = getString(R.string.label_charge_detail)
                binding.txvLastCharge.gone()
                // Without a server order code, the description comes from BLE charging info, or is
                // blank if none has arrived yet.
                if (it.orderCode.isNullOrEmpty()) {
                    binding.txvChargeDesc.visible()
                    val bleChargingInfo = deviceMainViewModel.chargingInfo
                    // Except for PT_3, the length is counted live from the BLE start time to now.
                    if (bleChargingInfo != null && deviceMainViewModel.powerType != PowerType.PT_3.value) {
                        val chargeTimestamp = Timestamp.timeToStamp(bleChargingInfo.startTime).toLong()
                        val nowTimestamp = Timestamp.chinaTimestamp
                        // The difference is divided by 1000 to get seconds, e.g. 1,530,000 → 1530,
                        // which formats as 00:25:30.
                        val chargeTime = (nowTimestamp - chargeTimestamp) / 1000

                        binding.txvChargeDesc.fromHtml(
                            getString(
                                R.string.label_start_time_charge_length,
                                Timestamp.timeStamp2Date(chargeTimestamp, "HH:mm"),
                                Timestamp.formatDateTimeToHMS(chargeTime)
                            )
                        )
                    } else if (bleChargingInfo != null) {
                        binding.txvChargeDesc.fromHtml(
                            getString(
                                R.string.label_start_time_charge_length2,
                                Timestamp.formatDateTimeToHM(bleChargingInfo.chargeTime * 60)
                            )
                        )
                    } else {
                        binding.txvChargeDesc.text = ""
                    }
                } else {
                    binding.txvChargeDesc.visible()
                    binding.txvChargeDesc.fromHtml(
                        getString(
                            R.string.label_start_time_charge_length,
                            Timestamp.timeStamp2Date(Timestamp.timeToStamp(it.startTime), "HH:mm"),
                            Timestamp.formatDateTimeToHMS(it.chargingTime)
                        )
                    )
                }
                binding.txvPileState.text = getString(R.string.label_pile_charging)
                binding.txvPileState.setTextColorEx(R.color.text_green_6)
                updateLottie(1)
                // For PT_3 the BLE info is requested on every refresh, since that branch shows its
                // reported chargeTime. For other types it is fetched once, when missing.
                if (NicBleManager.isConnected()) {
                    if (deviceMainViewModel.chargingInfo == null || deviceMainViewModel.powerType == PowerType.PT_3.value) {
                        deviceMainViewModel.toBleChargingInfo(it.snCode)
                    }
                }
            }
            2 -> {
                binding.txvChargeDetail.gone()
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
                binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                // Server error text is shown only when the network is available and the text is
                // non-empty. Otherwise the generic fault label is used.
                binding.txvPileState.text =
                    if (NetworkUtils.isAvailable() && !it.errorContent.isNullOrEmpty()) it.errorContent else getString(
                        R.string.label_pile_bad
                    )
                binding.txvPileState.setTextColorEx(R.color.text_red_2)
                updateLottie(2)
            }
            3 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg)
                binding.txvStartCharge.setTextColorEx(R.color.text_yellow_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_no_ready)
                binding.txvPileState.setTextColorEx(R.color.text_yellow)
                updateLottie(3)
            }
            4 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvChargeDetail.visible()
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                binding.txvChargeDesc.text = getString(
                    R.string.label_start_time_charge_length,
                    it.startTime,
                    Timestamp.formatDateTimeToHMS(it.chargingTime)
                )
                binding.txvPileState.text = getString(R.string.label_pile_testing)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(4)
            }
            5 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvChargeDetail.visible()
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg)
                binding.txvStartCharge.setTextColorEx(R.color.text_yellow)
                // The start timestamp is only used in the connected branch with a null
                // lastEndTime.
                val timestamp = Timestamp.timeToStamp(it.startTime).toLong()
                // When the network is down, both the current and last-charge descriptions are
                // hidden.
                if (isConnectNetwork) {
                    // A null lastEndTime shows the current start time and length. Otherwise the
                    // last charge is summarised instead.
                    if (it.lastEndTime == null) {
                        binding.txvChargeDesc.visible()
                        binding.txvChargeDesc.text = getString(
                            R.string.label_start_time_charge_length,
                            Timestamp.timeStamp2Date(timestamp, "HH:mm"), Timestamp.formatDateTimeToHMS(it.chargingTime)
                        )
                    } else {
                        binding.txvLastCharge.visible()
                        updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                    }
                } else {
                    binding.txvChargeDesc.gone()
                    binding.txvLastCharge.gone()
                }
                binding.txvPileState.text = getString(R.string.label_pile_start_charging)
                binding.txvPileState.setTextColorEx(R.color.text_green_6)
                updateLottie(5)
            }
            6 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_gun_connect)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(6)
            }
            7 -> {
                // The charge has ended, so any open stop-charge progress dialog is closed, as in
                // state 0.
                if (StopChargeDialogHelper.isShowing()) {
                    StopChargeDialogHelper.dismissKProgressHUDDialog()
                }
                binding.txvChargeDetail.gone()
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_charge_end_gun)
                binding.txvPileState.setTextColorEx(R.color.text_green_6)
                updateLottie(7)
            }
            8 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                // This uses the same free label and colours as state 0, but has its own animation
                // and leaves the stop dialog open.
                binding.txvPileState.text = getString(R.string.label_pile_free)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(8)
            }
        }
        // Any state other than charging clears the charge info, so stale charging data is not
        // carried into the next refresh.
        if (currentPileStatus != 1) {
            deviceMainViewModel.chargeInfoLiveData.value = null
        }

    }

}
