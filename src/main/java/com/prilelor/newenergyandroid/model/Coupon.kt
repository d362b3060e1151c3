/*
 * Holds one coupon's fields as an immutable value with no logic of its own.
 */
package com.prilelor.newenergyandroid.model

/**
 * As a data class, equals, hashCode, copy and toString cover all sixteen constructor properties,
 * and surplusNumber stays typed Any.
 */
data class Coupon (
    val contitionTotal: List<String>,
    val couponType: Int,
    val deductAmount: Double,
    val id: String,
    val isUseFirst: Boolean,
    val isUsePark: Boolean,
    val isUsePile: Boolean,
    val isUseStation: Boolean,
    val isUseTest: Boolean,
    val isUseUnlimited: Boolean,
    val pushId: String,
    val rule: String,
    val surplusNumber: Any,
    val useState: String,
    val userId: String,
    val validtime: String
)
