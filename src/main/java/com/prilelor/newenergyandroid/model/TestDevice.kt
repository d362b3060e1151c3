package com.prilelor.newenergyandroid.model

/**
 * 设备数据结构
 */
data class TestDevice(
    val equipId: String?,
    val equipNumber: String?,
    val bindTime:String?,
)
