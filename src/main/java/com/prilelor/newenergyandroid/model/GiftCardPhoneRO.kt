/*
 * Holds a gift card detail id and a phone number, both nullable.
 */
package com.prilelor.newenergyandroid.model

data class GiftCardPhoneRO(
    val giftCardDetailId: String? = null,
    val phone: String? = null
)
