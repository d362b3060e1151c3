package com.prilelor.newenergyandroid.model

/**
 * 充电设备信息
 */
data class StationDeviceInfo(
    /** 设备id */
    val deviceId: String,
    /** 设备名称 */
    val deviceName: String,
    /** 设备编号 */
    val deviceNumber: String,
    /** 充电枪gun */
    val gunCode: String,
    /** 充电枪名称 */
    val gunName: String,
    /** 电站id */
    val stationId: String,
    /** 电站名称 */
    val stationName: String,
)
