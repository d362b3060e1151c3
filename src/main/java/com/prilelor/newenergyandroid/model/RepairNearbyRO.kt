/*
 * Immutable holder of the located city's coordinates as strings, plus an optional station name.
 */
package com.prilelor.newenergyandroid.model

data class RepairNearbyRO(
    // 当前定位城市纬度
    val cityLatitude: String,
    // 当前定位城市经度
    val cityLongitude: String,
    // 电站名称
    val stationName: String? = null
)
