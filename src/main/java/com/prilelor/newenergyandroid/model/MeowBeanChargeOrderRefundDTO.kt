/*
 * Holds one charge order's amounts, codes and status; payType defaults to null and only payLogo
 * can be reassigned.
 */
package com.prilelor.newenergyandroid.model

data class MeowBeanChargeOrderRefundDTO (
    val payType: String? = null,
    val actualTotalAmount: Double,
    var payLogo: String,
    val balanceAmount: Double,
    val createTime: String,
    val mainOrderCode: String,
    val orderCode: String,
    val rechargeStatus: Int
)
