/*
 * Pairs a station's coupon count with its list of coupon activities.
 */
package com.prilelor.newenergyandroid.model

data class StationCouponInfo(
    val stationCouponNum: Int,
    val activityDTOS: List<CouponActivity>,
)
