package com.prilelor.newenergyandroid.ble.data

/**
 * @property pkgTotal  包总数
 * @property pkgNo     包序号
 * @property pkgLength 包长度
 * @property fileTotal 文件总数
 * @property fileNo    文件序号
 * @property fileName  文件名
 * @property fileData  文件数据
 */
data class BleFile(
    val pkgTotal: Int,
    val pkgNo: Int,
    val pkgLength: Int,
    val fileTotal: Int,
    val fileNo: Int,
    val fileName: String,
    val fileData: String
)
