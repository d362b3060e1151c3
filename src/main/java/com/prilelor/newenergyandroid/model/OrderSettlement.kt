/*
 * Holds an order's settlement amounts and result flags as an immutable value that compares by
 * field contents.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only message may be null; every other field has no default and must be given at construction.
 */
data class OrderSettlement(
    val useAmount: Double,
    val payAmount: Double,
    val refundAmount: Double,
    val parkAmount: Double,
    val expireCouponIds: List<String>,
    val ifDiscount: Boolean,
    val testAmount: Double,
    val failedType: Int,
    val message: String?,
    val testResult: String,
    val isSuccess: Boolean,
    val ifTestFree: Int,
    val totalPromotionAmount: Double,
    val isReUsedMd: Boolean
)
