package com.prilelor.newenergyandroid.model

/**
 * Same fields as OrderSettlementRO plus stationId: orderCode, couponIds, testResult and stationId
 * are required, the deduction fields are sent only when used.
 */
data class MDDeductionRO(
    val orderCode: String,
    val couponIds: List<String>,
    val testResult: String,
    val stationId: String,
    val deduction: Int? = 0,
    val mdDeductionQuantity: String? = null,
    val mdDeductionAmount: Double? = null
)
