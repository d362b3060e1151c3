/*
 * Holds a device's test price and an optional original price that defaults to zero.
 */
package com.prilelor.newenergyandroid.model

data class StationPlanInfoDetailDTOS(
    val deviceId: String,
    val deviceName: String,
    val deviceTestPrice: Double,
    val testOriginalPrice: Double? = .0
)
