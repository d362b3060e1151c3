/*
 * Holds smsScode, smsSendNo and type; userId may be left out and defaults to null.
 */
package com.prilelor.newenergyandroid.model

data class WalletOpenVerificationCodeRO(
    val smsScode: String,
    val smsSendNo: String,
    val type: String,
    val userId: String? = null
)
