/*
 * Holds one open period: a cycle plus start and end times, all as strings.
 */
package com.prilelor.newenergyandroid.model

data class PersonalOpenTime(
    val cycle: String,
    val startTime: String,
    val endTime: String,

)
