/*
 * Describes a route whose coordinates and names may all be null; directionsMode is 0 when omitted.
 */
package com.prilelor.newenergyandroid.model

data class JsWebMapNavigation(
    val startLat: Double?,
    val startLng: Double?,
    val startName: String?,
    val destinationLat: Double?,
    val destinationLng: Double?,
    val destinationName: String?,
    val directionsMode: Int? = 0
)
