/*
 * Pairs an activity id with a station id, both nullable and null by default.
 */
package com.prilelor.newenergyandroid.model

data class GreenGetRO(
    val activityId: String? = null,
    val stationId: String? = null
)
