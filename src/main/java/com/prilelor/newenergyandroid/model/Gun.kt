/*
 * Describes one charging gun: its parking-space name, gun number, work status, fault code and
 * estimated remaining time.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only chargePercent may be null; every other field must be supplied.
 */
data class Gun(
    /**
     * 充电枪当前SOC
     */
    val chargePercent: Int?,
    /**
     * 车位名称
     */
    val gunName: String,
    /**
     * 枪编号
     */
    val gunNumber: String,
    /**
     * 工作状态
     */
    val workStatus: Int,
    /**
     * 充电枪当前预计剩余充电时间
     */
    val remainingChargingTime: String,
    /**
     * 故障码
     */
    val faultCode: String
)
