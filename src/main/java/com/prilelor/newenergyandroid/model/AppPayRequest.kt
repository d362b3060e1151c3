package com.prilelor.newenergyandroid.model

/** 	支付接口返回参数类
prepayid	支付凭证
noncestr	随机字符串
timestamp	时间戳
sign	签名字符串
*/
data class AppPayRequest
(
    val msgType : String,
    val `package` : String,
    val sign : String,
    val prepayid : String,
    val noncestr : String,
    val timestamp : String,
)
