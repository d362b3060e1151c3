/*
 * Request pairing a station ID with the caller's coordinates as strings.
 */
package com.prilelor.newenergyandroid.model

data class StationDetailRO(
    val stationId: String,
    val myLongitude: String,
    val myLatitude: String,
)
