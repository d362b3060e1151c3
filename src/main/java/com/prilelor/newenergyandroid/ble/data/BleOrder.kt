package com.prilelor.newenergyandroid.ble.data

/**
 * @action 蓝牙命令包
 */
data class BleOrder(
    val pkgTotal: Int,
    val pkgNo: Int,
    val pkgLength: Int,
    val orderTotal: Int,
    val orderNo: Int,
    val orderBleData: String
)
