package com.prilelor.newenergyandroid.ble.data

/**
 * @action 蓝牙-桩相关
 */
data class BlePileInfo(
    val pileCode: String,
    val hardwareVersion: String,
    val softwareVersion: String,
    val batch: String,
    val conversionSeat: Int,
)
