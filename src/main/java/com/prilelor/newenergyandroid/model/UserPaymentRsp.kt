/*
 * Payment response fields, all nullable and defaulting to empty strings except payType, which
 * every constructor call must supply.
 */
package com.prilelor.newenergyandroid.model

data class UserPaymentRsp(
    var mainOrderCode: String? = "",
    var mch_id: String? = "",
    var nonce_str: String? = "",
    var `package`: String? = "",
    var sign: String? = "",
    var sign_type: String? = "",
    var timestamp: String? = "",
    var payType: Int?, //0.支付宝支付 1微信支付
    var result: String? = "",
    var code: String? = "",
    var message: String? = ""
)
