/*
 * Groups the values of a checkout payment, with nullable amounts and ids, in one immutable data
 * class.
 */
package com.prilelor.newenergyandroid.model

/**
 * Amounts default to 0.0 and ids to empty strings. Every other field needs an argument.
 */
data class JsPayCheckstand(
    val actionType: Int,
    val payAmount: Double? = 0.0,
    val integralBalance: Double? = 0.0,//可积分
    val payIntegral: Double? = 0.0,  //使用积分
    val ifDeduct: Boolean,
    val productList: List<Product>?,
    val orderNo: String?,
    val paymentMethodTypeList: List<PayMethodRsp>?,
    val stationId: String? = "",
    val carrierId: String? = "",
    val shopId:String? =""
)
