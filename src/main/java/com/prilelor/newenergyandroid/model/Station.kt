/*
 * Pairs a station's identifier with its display name.
 */
package com.prilelor.newenergyandroid.model

data class Station(val stationId: String,
val stationName: String)
