/*
 * Holds a tag's display colors, name, sort order and a nullable coupon flag.
 */
package com.prilelor.newenergyandroid.model

data class StationTag(
    val backgroundColor: String,
    val fontColor: String,
    val name: String,
    val sort: Int,
    val timeCouponFlag: Int?,
)
