/*
 * Wraps the coupons returned under useOverTime as a single list.
 */
package com.prilelor.newenergyandroid.model

data class UseOverTimeCouponRsp(
        val useOverTime: List<Coupon>
)
