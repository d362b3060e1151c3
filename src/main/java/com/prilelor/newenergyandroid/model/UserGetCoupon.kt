/*
 * Plain data holder with one non-null stationId string and no behaviour.
 */
package com.prilelor.newenergyandroid.model

data class UserGetCoupon(
    val stationId: String
)
