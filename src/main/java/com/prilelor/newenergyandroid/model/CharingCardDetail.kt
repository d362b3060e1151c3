/*
 * Describes one charging card with nullable text fields and an optional balance.
 */
package com.prilelor.newenergyandroid.model

/**
 * Every field defaults to null except balance, which defaults to 0.0 but still accepts null.
 */
data class CharingCardDetail(
    val carrierId: String? = null,
    val carrierName: String? = null,
    val chargingCardName: String? = null,
    val chargingCardNo: String? = null,
    val chargingCardState: String? = null,
    val chargingCardStation: String? = null,
    val instructions: String? = null,
    val telephone: String? = null,
    val validityType: String? = null,
    val validityTypeMsg: String? = null,
    val balance: Double? = 0.0,
    val logo: String? = null,
)
