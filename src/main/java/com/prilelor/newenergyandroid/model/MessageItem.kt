package com.prilelor.newenergyandroid.model

/**
 * 系统信息列表
 */
data class MessageItem(
        val bmSendTime: String,
        val bmStatus: Int,
        val bmTitle: String
)
