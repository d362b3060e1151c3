package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Test history series; value i of each list belongs to date testTime[i].
 */
@Parcelize
data class TotalReportDTO(
    val testTime: List<String>? = null,
    val capacityRetentionRate: List<Double>? = null,
    val dcImpedance: List<Double>? = null,
    val soc: List<Double?>? = null,
    val bmsVoltageAccuracy: List<Double>? = null,
    val bmsCurrentAccuracy: List<Double>? = null
) : Parcelable
