package com.prilelor.newenergyandroid.model

/**
 * 支付请求参数
 */
data class UserUnifiedRO(
    val payOrderCode: String,
    val code: String? = null
)
