/*
 * Holds one occupancy order's codes, times and billed amounts; only the two codes must be
 * non-null.
 */
package com.prilelor.newenergyandroid.model

data class NicOccupyOrder(
    val mainOrderCode: String,
    val orderCode: String,
    val time: String?,
    val status: Int?,
    val freeDuration: Int?,
    val occupyTimeStr: String?,
    val billingTime: Int?,
    val originalAmount: Double?,
    val actualAmount: Double?
)
