/*
 * Immutable station entry with distance, id and name; @Parcelize generates its Parcelable code
 * from the constructor properties, so it can be passed in Bundles or Intents.
 */
package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepairNearbyStation(
    // 距离
    val myDistance: Double,
    // 电站id
    val stationId: String,
    // 电站名称
    val stationName: String
) : Parcelable
