/*
 * Groups one city's code and name with its list of ParkLotAppVOS entries.
 */
package com.prilelor.newenergyandroid.model

data class ParkLotItem(
    val cityCode: String,
    val cityName: String,
    val parkLotAppVOS: List<ParkLotAppVOS>
)
