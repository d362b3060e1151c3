/*
 * Holds a pile code, a payment way code and a nullable IC card code.
 */
package com.prilelor.newenergyandroid.model

data class ValidBalanceRO(
    val pileCode: String,
    val payWay: Int,// 充电卡支付/余额支付
    val icCardCode:String?
)
