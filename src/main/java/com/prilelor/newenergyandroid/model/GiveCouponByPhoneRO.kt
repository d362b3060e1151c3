/*
 * Pairs a coupon id with a user phone number, both nullable and null by default.
 */
package com.prilelor.newenergyandroid.model

data class GiveCouponByPhoneRO(
    val couponId: String? = null,
    val userPhone: String? = null
)
