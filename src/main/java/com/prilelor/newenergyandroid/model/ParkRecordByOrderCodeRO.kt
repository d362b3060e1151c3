/*
 * Bundles a DrainerParkRecordRO, a nullable SelectByStationRO and a parkingRelief string.
 */
package com.prilelor.newenergyandroid.model

data class ParkRecordByOrderCodeRO(
    val drainerParkRecord: DrainerParkRecordRO,
    val parkStationVO: SelectByStationRO?,
    val parkingRelief: String
)
