/*
 * Groups one activity task's figures: current and next-tier values, coupon counts and amounts, and
 * the remaining cycle time as both a string and integer day, hour and minute parts, plus station
 * details.
 */
package com.prilelor.newenergyandroid.model

data class ActivityJoinTaskRO(
    val taskPeriodId: String,
    val taskId: String,
    val activityId: String,
    val thisTaskValue: String,
    val nextMaxValue: String,
    val nextDeltaValue: String,
    val nextCouponNum: String,
    val nextCouponAmount: String,
    val cycleRemainTime: String,
    val cycleRemainDay: Int,
    val cycleRemainHour: Int,
    val cycleRemainMinute: Int,
    val taskResult: Int,
    val thisCouponNum: Int,
    val thisCouponAmount: String,
    val stationId: String,
    val stationName: String,
    val thisMaxValue: String,
    val mkCouponNum: Int,
    val mkCouponAmount: String
)
