/*
 * Carries an order code, integer status and type, plus an optional amount that may be null.
 */
package com.prilelor.newenergyandroid.model

data class UpdateOccupyStateRO(
    val orderCode: String,
    val status: Int,
    val type: Int,
    val actualAmount:Double?, // 结算金额
)
