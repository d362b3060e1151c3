/*
 * Holds one station record as an immutable value: distances, coordinates, logo, pile counts,
 * parameter strings and prices, with no logic of its own.
 */
package com.prilelor.newenergyandroid.model

/**
 * None of the sixteen properties has a default or is nullable, so every constructor call must
 * supply all of them.
 */
data class Test(
    val carriyType: String,
    val cityDistance: Double,
    val evaluationGrade: Int,
    val isCollect: Boolean,
    val isPromotion: Boolean,
    val latestChargeTime: String,
    val latitude: Double,
    val logo: Logo,
    val longitude: Double,
    val myDistance: Double,
    val pileId: String,
    val pileNum: PileNum,
    val stationId: String,
    val stationName: String,
    val stationParamList: List<String>,
    val stationPriceList: List<StationPrice>
)
