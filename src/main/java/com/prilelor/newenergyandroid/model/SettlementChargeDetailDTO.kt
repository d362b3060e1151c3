/*
 * Carries the settlement details of one charging order (times, amounts and fees, test results and
 * status codes) as an immutable data class with value-based equality and copy.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only testAmount has a default, so it is the one argument callers may omit; it and the two other
 * Double? amounts can still hold null, so readers must handle null before doing arithmetic.
 */
data class SettlementChargeDetailDTO(
    val orderCode: String,
    val createTime: String,
    val chargingPower: Double,
    val chargingTime: String,
    val closeCause: String,
    val orderAmount: Double,
    val payAmount: Double,
    val electricityFee: Double,
    val serviceFee: Double,
    val testAmount: Double? = 0.0,
    val testResult: String,
    val paymentStatus: Int,
    val orderStatus: Int,
    val endTime: String,
    val advanceAmount: Double,
    val refundAmount: Double,
    val testSuggest: String,
    val testResultRemainTime: Long,
    val isTestOrder: Boolean,
    val plateNumber: String,
    val mainOrderCode: String,
    val chargeStartTime: String,
    val chargeEndTime: String,
    val chargeRealTime: String,
    val ifTestFree: Int,
    val parkAmount: Double,
    val chargeOrderAmount: Double,
    val memberServicePromotionAmount: Double,
    val stationPromotionAmount: Double,
    val stationInsidePromotionAmount: Double?,
    val paymentMethod: Int,
    val overchargePreferentialAmount: Double?
)
