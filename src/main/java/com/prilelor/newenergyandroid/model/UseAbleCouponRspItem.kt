/*
 * One group of coupons that share a useState, kept as an element of UseAbleCouponRsp.
 */
package com.prilelor.newenergyandroid.model

data class UseAbleCouponRspItem(
        val cardList: List<Coupon>,
        val useState: String
)
