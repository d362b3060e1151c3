/*
 * One collected station entry; only distance may be null, and coordinates arrive as strings.
 */
package com.prilelor.newenergyandroid.model

data class CollectPageDto(
    val address: String,
    val distance: String?,
    val electricCharge: String,
    val lat: String,
    val lng: String,
    val score: Double,
    val serviceCharge: String,
    val stationId: String,
    val stationName: String
)
