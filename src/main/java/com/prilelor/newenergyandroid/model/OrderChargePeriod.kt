/*
 * Immutable record of one charge period within an order; every field is non-null.
 */
package com.prilelor.newenergyandroid.model

/**
 * Times and duration stay plain strings, and nothing here parses or checks them.
 */
data class OrderChargePeriod(
    val orderCode: String,
    val startTime: String,
    val endTime: String,
    val actualElectricAmount: Double,
    val actualServiceAmount: Double,
    val type: Int,
    val electric: Double,
    val promotionAmount: Double,

    val durationStr: String
)
