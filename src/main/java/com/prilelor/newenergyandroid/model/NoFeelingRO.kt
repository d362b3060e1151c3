/*
 * Pairs a device id with its isNoFeelCharge value, held as an Int.
 */
package com.prilelor.newenergyandroid.model

data class NoFeelingRO(
    val deviceId: String,
    val isNoFeelCharge: Int
)
