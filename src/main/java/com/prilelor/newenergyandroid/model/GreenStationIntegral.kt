package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 电站绿色积分
 */
@Parcelize
data class GreenStationIntegral(
    val activityId: String? = null,
    val integral: Double? = null,
    val stationId: String? = null,
    val stationName: String? = null
) : Parcelable
