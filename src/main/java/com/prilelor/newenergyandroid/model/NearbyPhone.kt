/*
 * Pairs an optional StationItemNew with a required OrderPageDTOS in one object.
 */
package com.prilelor.newenergyandroid.model

data class NearbyPhone(
    val stationPageSpeed:StationItemNew?,
    val orderPageDTO: OrderPageDTOS
) {
}
