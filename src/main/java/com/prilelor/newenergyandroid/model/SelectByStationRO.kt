/*
 * Holds a station record with its discount and parking-fee settings; only limitAmount is declared
 * nullable.
 */
package com.prilelor.newenergyandroid.model

/**
 * Status, discount and fee type fields stay raw Int codes, with no enum mapping.
 */
data class SelectByStationRO(
    val id: String,
    val dpaId: String,
    val serviceName: String,
    val parkUnid: String,
    val stationId: String,
    val stationName: String,
    val stationStatus: Int,
    val discountType: Int,
    val discountAmount: Double,
    val discountTime: String,
    val parkFeeType: Int,
    val parkFeeRemark: String,
    val limitAmount: Double?,
    val status: Int,
    val resultStatus: String,
    val reduction: Int,
    val resultMsg: String,
    val serviceType: Int
)
