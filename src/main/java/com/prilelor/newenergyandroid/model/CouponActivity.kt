/*
 * Holds one coupon activity as an immutable value whose data-class equality compares all six
 * fields.
 */
package com.prilelor.newenergyandroid.model

data class CouponActivity(
    val id: String,
    val name: String,
    val activityCategory: Int,
    val description: String,
    val categoryName: String,
    val carrierId: String,
)
