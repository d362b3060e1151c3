package com.prilelor.newenergyandroid.data

import android.os.Build

/**
 * 日志记录条目
 */
data class XLogItem(
    val logType:String, // logType : XLogUtils 中的类型常量
    val content:String="",
    val platform:String = "Android",
    val devices:String = "BOARD:${Build.BOARD} MODEL:${Build.MODEL} VERSION:${Build.VERSION.SDK_INT}",
    val appVersion:String = "1.54.0"
)
