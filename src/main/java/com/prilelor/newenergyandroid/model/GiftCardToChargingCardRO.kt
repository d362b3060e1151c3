/*
 * Links a gift card detail to a user charging card, along with a safe code.
 */
package com.prilelor.newenergyandroid.model

data class GiftCardToChargingCardRO(
    val giftCardDetailId: String? = null,
    val userChargingCardId: String? = null,
    val safeCode: String? = null
)
