/*
 * Holds one discharge order's details as a plain data holder, with every property nullable and
 * defaulting to null.
 */
package com.prilelor.newenergyandroid.model

/**
 * Times, duration and the SOC values are kept as strings, unlike originalAmount and realElectric,
 * which are Doubles.
 */
data class DischargeDetailRsp(
    val carModel: String? = null,
    val dischargeDuration: String? = null,
    val dischargeEndTime: String? = null,
    val dischargeStartTime: String? = null,
    val endSoc: String? = null,
    val orderCode: String? = null,
    val originalAmount: Double? = null,
    val pileCode: String? = null,
    val pileId: String? = null,
    val plateNumber: String? = null,
    val realElectric: Double? = null,
    val startSoc: String? = null,
    val stationId: String? = null,
    val stationName: String? = null // 充电站
)
