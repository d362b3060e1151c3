package com.prilelor.newenergyandroid.model

/**
 * 未读信息数
 */
data class MessageCount(val unreadCount: Int)
