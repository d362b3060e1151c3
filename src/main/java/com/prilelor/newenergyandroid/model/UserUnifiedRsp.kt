package com.prilelor.newenergyandroid.model

/**
 * 支付结果响应参数
 */
data class UserUnifiedRsp(
    val appPayRequest: String,
    val mainOrderCode: String,
    val paySource: Int,
    val `package`: String,
    val appid: String,
    val noncestr: String,
    val prepayid: String,
    val partnerid: String,
    val sign: String,
    val result: String,
    val timestamp: String,
    val payOrderCode: String,
)
