package com.prilelor.newenergyandroid.model

/**
 * 专题活动
 */
data class ActivityDetail(
    val activityAmount:  Int,
    val endTime: String,
    val id: String,
    val name: String,
    val sendCouponNum: Int,
    val startTime: String
)
