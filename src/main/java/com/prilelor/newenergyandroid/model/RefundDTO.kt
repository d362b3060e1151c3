/*
 * Holds one refund entry, with its amounts, time and user id kept as strings and its type as an
 * integer.
 */
package com.prilelor.newenergyandroid.model

data class RefundDTO(
    val id: String,
    val rechargeAmount: String,
    val refundableAmount: String,
    val time: String,
    val userId: String,
    val type: Int
)
