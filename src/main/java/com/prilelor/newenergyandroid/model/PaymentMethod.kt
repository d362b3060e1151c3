/*
 * Describes one payment method, with its amount, card details, flags and a list of settings, as an
 * immutable data class.
 */
package com.prilelor.newenergyandroid.model

/**
 * Callers must pass fileUrl, settingsDTOS and thirdPay, though thirdPay may be null; amount
 * defaults to 0.0 and the rest default to null.
 */
data class PaymentMethod(
    val amount: Double? = 0.0,
    val auxiliaryPowerStatus: String? = null,
    val cardNo: String? = null,
    val cardType: String? = null,
    val enabled: Boolean? = null,
    val fileUrl: String,
    val id: String? = null,
    val jumpType: String? = null,
    val method: String? = null,
    val name: String? = null,
    val payWay: String? = null,
    val reason: String? = null,
    val settingsDTOS: List<SettingsDTO>,
    val thirdPay: Boolean?,
    val chargeCardType: String? = null
)
