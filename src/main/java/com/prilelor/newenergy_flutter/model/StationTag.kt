package com.prilelor.newenergy_flutter.model

/**
 * 站点标签
 *
 */
data class StationTag(
    val backgroundColor: String,
    val fontColor: String,
    val name: String,
    val sort: Int,
    val timeCouponFlag: Int?,
)
