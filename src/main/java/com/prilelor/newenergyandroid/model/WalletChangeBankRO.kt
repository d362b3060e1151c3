/*
 * Holds the bank-card fields for changing a wallet's bank; userId defaults to null.
 */
package com.prilelor.newenergyandroid.model

data class WalletChangeBankRO(
    val bankId: String?,
    val bankName: String?,
    val bankNo: String?,
    val bankReservePhone: String?,
    val userId: String? = null
)
