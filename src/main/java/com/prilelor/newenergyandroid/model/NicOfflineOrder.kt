package com.prilelor.newenergyandroid.model

/**
 * An order the pile stored while offline, read over Bluetooth (BleDataConversion builds it from
 * the 1008 reply, positionally) and uploaded later.
 * @param castTime 充电时长（秒）
 * @param finishCause 2 及以下为正常结束
 * @param realElectric 充电量（度）
 * @param startWay 2 刷卡 7 定时 8 立即
 * @param localFlowCodeHex 交易流水号（十六进制），上传后用于与桩同步
 */
data class NicOfflineOrder(
    val billingVersion: String?,
    val startMethod: Int,
    val castTime: Long,
    val chargeStatus: Int,
    val subsidyPrice: Double,
    val valleyPrice: Double,
    val stationFee: Double,
    val endElectricity: Int,
    val endTime: String,
    val finishCause: Int,
    val valleyHoldPrice: Double,
    val flatPrice: Double,
    val electricFee: Double,
    val gunCode: String?,
    val localFlowCode: String?,
    val flatHoldPrice: Double,
    val peakPrice: Double,
    val taxFee: Double,
    var pileCode: String?,
    val powerType: Int,
    val realElectric: Double,
    val highHoldPrice: Double,
    val startElectricity: Int,
    val startTime: String,
    val startWay: Int,
    val peakHoldPrice: Double,
    val highPrice: Double,
    val selectedPrice: Double,
    val servicePrice: Double,
    val localFlowCodeHex: String,
    val source: String?
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<NicOfflineOrder>(NicOfflineOrder::class.java)
}
