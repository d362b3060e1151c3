/*
 * Groups a carrier's id and name with its stations; stationList may be null.
 */
package com.prilelor.newenergyandroid.model

data class Carrier(
    val carrierId: String,
    val carrierName: String,
    val stationList: List<Station>?
)
