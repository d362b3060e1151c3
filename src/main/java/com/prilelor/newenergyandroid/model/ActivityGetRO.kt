/*
 * Holds the activity and station identifiers sent together to fetch an activity.
 */
package com.prilelor.newenergyandroid.model

data class ActivityGetRO(val activityId: String, val stationId: String)
