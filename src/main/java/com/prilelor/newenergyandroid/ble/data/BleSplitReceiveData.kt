package com.prilelor.newenergyandroid.ble.data

/**
 * @action 蓝牙拆包接收数据类
 */
data class BleSplitReceiveData(
    val pileCode: String,
    val cmd: Int,
    val pkgIndex: Int,
    val result: Int,
    val param: Int
)
