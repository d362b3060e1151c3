/*
 * Joins a station's name and nullable id with its ParkLotFeeInfoRes fee details.
 */
package com.prilelor.newenergyandroid.model

data class ParkOrderRsp(
    val stationName: String,
    val stationId:String?,
    val parkLotFeeInfoResDto: ParkLotFeeInfoRes
)
