/*
 * Wraps the coupons returned under used as a single list.
 */
package com.prilelor.newenergyandroid.model

data class UsedCouponRsp(
        val used: List<Coupon>
)
