/*
 * Wraps one non-null station id as a single value object.
 */
package com.prilelor.newenergyandroid.model

data class AddStationRO(val stationId: String)
