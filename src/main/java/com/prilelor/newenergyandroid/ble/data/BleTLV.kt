package com.prilelor.newenergyandroid.ble.data

/**
 * @action 蓝牙TLV数据类
 */
data class BleTLV(
    val type: Int,
    val result: Int,
    val length: Int,
    val cmdT: Int?,
    val cmdL: Int?,
    val cmdV: Int?
)
