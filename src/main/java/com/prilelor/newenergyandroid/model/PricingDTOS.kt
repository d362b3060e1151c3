package com.prilelor.newenergyandroid.model

/**
 * Pairs a price with its pay type and price type.
 */
data class PricingDTOS(
    val payType: Int,
    val price: Int,
    val priceType: Int
)
