package com.prilelor.newenergyandroid.model

/**
 * Every reading is required and non-null; time stays a String, not a parsed date.
 */
data class ChargingCurveItem(
    /**
     * 充电需求电压 V
     */
    val demandVoltage: Double,
    /**
     * 充电需求电流 A
     */
    val demandCurrent: Double,
    /**
     * 电流 A
     */
    val current: Double,
    /**
     * 实时充电功率 kW
     */
    val power: Double,
    /**
     * 荷电状态% (SOC)
     */
    val soc: Double,

    /**
     * 最高温度
     */
    val temperature: Double,
    /**
     * 电压V
     */
    val voltage: Double,
    /**
     * 采集时间
     */
    val time: String,
)
