/*
 * Immutable data class holding one station record with its pile detail list, open-time entries and
 * fast and slow pile counts, with equals, copy and toString generated by the data class.
 */
package com.prilelor.newenergyandroid.model

/**
 * The lat and lng fields are strings, unlike the Double distance field.
 */
data class StationWithPilesDto(
        val address: String,
        val charging: Any,
        val collection: Boolean,
        val distance: Double,
        val electricPileDetailDtoList: List<ElectricPileDetailDto>,
        val fastAmount: Int,
        val fastFreeAmount: Int,
        val lat: String,
        val lng: String,
        val openOutside: Any,
        val openTime: String,
        val openTimeList: List<OpenTime>,
        val packing: Any,
        val score: Double,
        val serviceCharging: Any,
        val slowAmount: Int,
        val slowFreeAmount: Int,
        val stationId: String,
        val stationName: String,
        val myDistance: String)
