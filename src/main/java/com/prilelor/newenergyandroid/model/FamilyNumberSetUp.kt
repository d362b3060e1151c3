/*
 * Immutable data holder for the values needed to set up a family number, such as its card, phone,
 * credit amount and limit settings.
 */
package com.prilelor.newenergyandroid.model

data class FamilyNumberSetUp(
    val carrierUserChargingCardId: String,
    val userPhone: String,
    val creditLineTotalAmount: String,
    val ifLimit: Boolean,
    val limitType: Int,
    val userNickname: String
)
