/*
 * Immutable value holding one gun's identifiers along with its station, coordinates and a distance
 * value.
 */
package com.prilelor.newenergyandroid.model

/**
 * chargeType is the only nullable field; every other value is required.
 */
data class PileJson(
    val stationId:String,
    val myDistance: Double,
    val latitude: Double,
    val longitude: Double,
    val chargeType:String?,
    val pileId: String,
    val pileCode: String,
    val pileName: String,
    val gunNumber: String,
    val gunName: String

)
