/*
 * Holds one refund's amounts, bean balance, payment details and status.
 */
package com.prilelor.newenergyandroid.model

/**
 * No parameter has a default, so each must be passed; the numbers may be null, the strings may
 * not.
 */
data class MeowBeanChargeOrderRefundDetail(
    val actualTotalAmount: Double?,
    val balanceAmount: Double?,
    val balanceBeanNum: Double?,
    val createTime: String,
    val orderCode: String,
    val paymentMethod: Int?,
    val paymentSerialCode: String,
    val rechargeStatus: Int?,
    val refundAmount: Double?,
    val userPhone: String,
    val paymentMethodName: String, // 支付方式
    val payAccount: String, // 支付账号
    val payBank: String, // 支付银行
)
