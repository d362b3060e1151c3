/*
 * Holds the result of a finished discharge order, with every property nullable.
 */
package com.prilelor.newenergyandroid.model

/**
 * finishCause and finishCauseName are separate fields, and either may be null on its own.
 */
data class DischargeFinishRsp(
    val dischargeDuration: String? = null,
    val finishCauseName: String? = null,
    val finishCause: String? = null,
    val orderCode: String? = null,
    val originalAmount: Double? = null,
    val realElectric: Double? = null,
    val stationName: String? = null,
    val userId: String? = null
)
