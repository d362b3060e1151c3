package com.prilelor.newenergyandroid.ble.data

/**
 * @property snCode          开始充电响应  充电帧下发 充电结算 解析
 * @property pileState       设备状态
 * @property voltageA        A 相电压
 * @property voltageB        B 相电压
 * @property voltageC        C 相电压
 * @property currentA        A 相电流
 * @property currentB        B 相电流
 * @property currentC        C 相电流
 * @property temperature     温度
 * @property power           功率 kw
 * @property chargeQuantity  电量
 * @property startTime       开始时间
 * @property chargeWay       充电方式
 * @property chargeLength    充电总时长
 * @property chargeTime      充电剩余时长
 */
data class BleChargingInfo(
    val snCode: String,
    val pileState: Int,
    val voltageA: Double,
    val voltageB: Double,
    val voltageC: Double,
    val currentA: Double,
    val currentB: Double,
    val currentC: Double,
    val temperature: Double,
    val power: Double,
    val chargeQuantity: Double,
    var startTime: String,
    val chargeWay: Int,
    val chargeLength: Int,
    val chargeTime: Int
){
    /**
     * Mutates this instance in place, so every holder sees the new start time. startTime is part
     * of equals and hashCode, so changing it breaks lookups while the object sits in a hash set or
     * map.
     */
    fun updateStartTime(time: String) {
        this.startTime = time
    }
}
