/*
 * Immutable record of five values: a Double amount and four non-null strings.
 */
package com.prilelor.newenergyandroid.model

data class EWalletWithdrawDetail(
        val amount: Double,
        val bankInfo: String,
        val busiCode: String,
        val time: String,
        val tradeCode: String
)
