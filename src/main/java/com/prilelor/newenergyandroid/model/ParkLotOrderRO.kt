/*
 * Pairs a parking lot id with a vehicle plate number as strings.
 */
package com.prilelor.newenergyandroid.model

data class ParkLotOrderRO(
    val parkLotId: String,
    val plateNo: String
)
