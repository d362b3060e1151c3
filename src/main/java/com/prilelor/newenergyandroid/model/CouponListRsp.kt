/*
 * Pairs a list of CouponItem entries with an integer total count.
 */
package com.prilelor.newenergyandroid.model

data class CouponListRsp(
    val list: List<CouponItem>,
    val totalSize: Int
)
