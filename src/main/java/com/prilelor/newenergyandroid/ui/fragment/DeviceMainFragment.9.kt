package com.prilelor.newenergyandroid.ui.fragment

import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.widget.NicFuncBig

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {

    // 设备 id
    private var deviceId = ""

    /**
     * 充电桩（powerType==3)独有:用 MMKV 缓存的 NicOfflineOrder + pileDetailLiveData 的 bindTime 比较展示。
     */
    private fun updateEndChargeDescForPowerType3() {
        var lastOrder: NicOfflineOrder? = MMKVHelper.getNicOfflineOrder(deviceId)
        lastOrder?.let { order ->
            val detailValue = deviceMainViewModel.pileDetailLiveData.value
            if (detailValue is PersonalPileDetail) {
                val bindTime = detailValue.bindTime
                // The cached offline order is ignored when isDateOneBigger2 reports bindTime ahead
                // of its end time, so the page falls back to the first-charge prompt.
                if (!bindTime.isNullOrEmpty()
                    && Timestamp.isDateOneBigger2(bindTime, order.endTime, "yyyy-MM-dd HH:mm:ss")
                ) {
                    lastOrder = null
                }
            }
        }

        if (lastOrder == null) {
            binding.txvLastCharge.gone()
            binding.txvChargeDetail.gone()
            binding.txvChargeDesc.visible()
            binding.txvChargeDesc.text = "开始第一次充电吧～"
            binding.txvChargeDetail.tag = null
        } else {
            val reason = lastOrder!!.finishCause
            // finishCause of 2 or less counts as a normal end; anything above is abnormal.
            val reasonStr: String = if (reason <= 2) "正常结束" else "异常结束"
            binding.txvChargeDetail.tag = null   // powerType==3 不设 orderCode
            if (reasonStr.contains("异常结束")) {
                // The pile-only view passes an empty time, so no end time is displayed.
                binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_abnormal, ""))
            } else {
                binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_normal, ""))
            }
            binding.txvLastCharge.visible()
            binding.txvChargeDesc.visible()
            binding.txvChargeDetail.visible()
            binding.txvChargeDetail.text = getString(R.string.label_last_charge_detail)
        }
    }

    /**
     * 无网 + 蓝牙未连接 → 清空展示。
     * powerType == 3（充电桩）→ 委托 [updateEndChargeDescForPowerType3]；其余 → 服务端结束时间与本地离线订单比较，取较新者展示。
     */
    private fun updateEndChargeDesc(
        endTime: String?,
        stopReason: String?,
        lastOrderCode: String?
    ) {
        // 有网 or 蓝牙已连 才走下面展示
        if (!NetworkUtils.isAvailable() && !NicBleManager.isConnected()) {
            binding.txvLastCharge.gone()
            binding.txvChargeDetail.gone()
            binding.txvChargeDesc.visible()
            binding.txvChargeDesc.text = ""
            binding.txvChargeDetail.tag = null
            return
        }
        val powerType = deviceMainViewModel.powerType
        // A null powerType is treated as not type 3.
        val isPowerType3 = (powerType != null && (powerType == PowerType.PT_3.value))
        if (isPowerType3) {
            //  充电桩独有展示
            updateEndChargeDescForPowerType3()
            return
        }

        var lastOrder: NicOfflineOrder? = MMKVHelper.getNicOfflineOrder(deviceId)
        lastOrder?.let { order ->
            val detailValue = deviceMainViewModel.pileDetailLiveData.value
            if (detailValue is PersonalPileDetail) {
                val bindTime = detailValue.bindTime
                // Same bind-time filter as the pile-only path, applied before merging with the
                // server record.
                if (!bindTime.isNullOrEmpty()
                    && Timestamp.isDateOneBigger2(bindTime, order.endTime, "yyyy-MM-dd HH:mm:ss")
                ) {
                    lastOrder = null
                }
            }
        }

        var endTimeF: String? = endTime
        var endTimeTimestamp = ""
        var stopReasonF: String? = stopReason
        // With neither a server end time nor a usable offline order, this is treated as never
        // having charged.
        if (lastOrder == null && endTimeF == null) {
            binding.txvLastCharge.gone()
            binding.txvChargeDetail.gone()
            binding.txvChargeDesc.visible()
            binding.txvChargeDesc.text = "开始第一次充电吧～"
            binding.txvChargeDetail.tag = null
            return
        } else if (lastOrder != null && endTimeF == null) {
            endTimeF = lastOrder!!.endTime
            stopReasonF = if (lastOrder!!.finishCause <= 2) "正常结束" else "异常结束"
            binding.txvChargeDetail.tag = null
        } else if (lastOrder == null && endTimeF != null) {
            stopReasonF = stopReason
            binding.txvChargeDetail.tag = lastOrderCode
        } else {
            // Both records exist here, so toString() never yields "null". The server record wins
            // only when isDateOneBigger2 reports it newer. Otherwise, including ties, the local
            // offline order is shown.
            val isOneBigger = Timestamp.isDateOneBigger2(
                endTime.toString(), lastOrder?.endTime.toString(), "yyyy-MM-dd HH:mm:ss"
            )
            if (isOneBigger) {
                endTimeF = endTime
                stopReasonF = stopReason
                // The tag carries an order code only when the server record is displayed. An
                // offline order has none, so its tag stays null.
                binding.txvChargeDetail.tag = lastOrderCode
            } else {
                endTimeF = lastOrder?.endTime
                if (lastOrder != null && lastOrder!!.finishCause > 2) {
                    stopReasonF = "异常结束"
                } else {
                    stopReasonF = "正常结束"
                }
                binding.txvChargeDetail.tag = null
            }
        }

        // Drops the trailing ":ss", so a "yyyy-MM-dd HH:mm:ss" value shows as "yyyy-MM-dd HH:mm".
        // Values shorter than 3 characters are shown unchanged.
        if (!endTimeF.isNullOrEmpty() && endTimeF!!.length >= 3) {
            // 时间去秒
            endTimeTimestamp = endTimeF!!.substring(0, endTimeF!!.length - 3)
        } else {
            endTimeTimestamp = endTimeF ?: ""
        }

        val sr = stopReasonF ?: ""
        // Any stop reason containing "异常结束" uses the abnormal template. Null or any other text
        // falls through to the normal one.
        if (sr.contains("异常结束")) {
            binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_abnormal, endTimeTimestamp))
        } else {
            binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_normal, endTimeTimestamp))
        }
        binding.txvLastCharge.visible()
        binding.txvChargeDesc.visible()
        binding.txvChargeDetail.visible()
        binding.txvChargeDetail.text = getString(R.string.label_last_charge_detail)
    }

    // 根据禁用状态切换按钮文案和图标
    private fun loadForbiddenUI(isForbidden: Boolean) {
        if (isForbidden) {
            binding.llFuncForbidden.setFuncTitle("启用设备")
            binding.llFuncForbidden.setImageResource(R.mipmap.skin1_func_forbidden_enable)
        } else {
            binding.llFuncForbidden.setFuncTitle("禁用设备")
            binding.llFuncForbidden.setImageResource(R.mipmap.skin1_func_forbidden)
        }
    }

    // 设置大按钮 开关 + 文案
    private fun loadOpenUI(isOpen: Boolean, nicFuncBig: NicFuncBig) {
        if (isOpen) {
            nicFuncBig.setFuncDesc("已开启", R.color.text_yellow_4)
        } else {
            nicFuncBig.setFuncDesc("未开启", R.color.text_gray_2)
        }
    }

}
