/*
 * Holds three non-null lists, and the data class's equality compares all of them.
 */
package com.prilelor.newenergyandroid.model

data class   GetCouponsDetail(
    val activityAndSubTypeDTOList: List<ActivityAndSubType>,
    val coupons: List<CouponItem>,
    val subTypes: List<String>
)
