/*
 * CouponItem entries in two nullable lists, usable and unusable, both null by default.
 */
package com.prilelor.newenergyandroid.model

data class AvailableCouponRsp(
    val availableCoupons: List<CouponItem>? = null,
    val unavailableCoupons: List<CouponItem>? = null
)
