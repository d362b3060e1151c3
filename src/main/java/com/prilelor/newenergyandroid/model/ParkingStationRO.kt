/*
 * Sends the user's longitude and latitude as strings in a request.
 */
package com.prilelor.newenergyandroid.model

data class ParkingStationRO(
    val myLongitude : String, // 经度
    val myLatitude : String // 纬度
)
