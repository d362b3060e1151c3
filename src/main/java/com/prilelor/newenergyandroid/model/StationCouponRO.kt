/*
 * Identifies a station for coupons; only stationId has no default, source defaults to "2" and the
 * nullable lock to 1.
 */
package com.prilelor.newenergyandroid.model

data class StationCouponRO(
    val stationId: String,
    val source: String = "2",
    val lock: Int? = 1,
)
