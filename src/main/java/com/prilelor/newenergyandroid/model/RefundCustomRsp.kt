/*
 * Describes one recharge record that can be refunded, with its amounts and payment details.
 */
package com.prilelor.newenergyandroid.model

/**
 * Amounts are Double, and only refundedAmount is nullable, so rechargeAmount and refundableAmount
 * are non-null types.
 */
data class RefundCustomRsp(
    val id: String,
    val orderCode: String,
    val paymentAccount: String,
    val paymentMethod: String,
    val rechargeAmount: Double,
    val rechargeTime: String,
    val refundableAmount: Double,
    val refundedAmount: Double?,
    val transactionCode: String,
    val userId: String
)
