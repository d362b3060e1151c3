/*
 * Only the caller's own coordinates are required, since the city pair has defaults and isMyCollect
 * defaults to true.
 */
package com.prilelor.newenergyandroid.model

data class FavRO(
    val myLongitude: String,
    val myLatitude: String,
    val cityLongitude: String = "",
    val cityLatitude: String = "",
    val isMyCollect: Boolean = true
)
