/*
 * Mutable holder for an order's business type, main order code, and usable and unusable coupon
 * lists.
 */
package com.prilelor.newenergyandroid.model

/**
 * Strings default to empty but lists to null, so readers must null-check the lists.
 */
data class OrderCouponCacheRO(
    var businessType: String? = "",
    var mainOrderCode: String? = "",
    // 可用订单优惠券列表
    var orderCouponVOS: MutableList<CouponItem>? = null,
    // 不可用订单优惠券列表
    var unavailableOrderCouponVOS: MutableList<CouponItem>? = null
)
