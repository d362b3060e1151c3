/*
 * Carries only a gift card detail id, nullable and null by default.
 */
package com.prilelor.newenergyandroid.model

data class GiftCardRewardRO(
    val giftCardDetailId: String? = null
)
