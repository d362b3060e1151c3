/*
 * Carries settlement data for one occupy order; only actualAmount and billingDuration are
 * nullable, and every other property needs a non-null value at construction.
 */
package com.prilelor.newenergyandroid.model

data class OccupySettlementInfo(
    val actualAmount: Double?,
    val billingDuration: String?,
    val chargeEndTime: String,
    val gunCode: String,
    val occupyPrice: Double,
    val occupyTime: String,
    val orderCode: String,
    val orderStatus: Int,
    val pileCode: String,
    val priceTime: Int,
    val stationId: String,
    val stationName: String,
    val terminalCode: String,
    val mainOrderCode: String
)
