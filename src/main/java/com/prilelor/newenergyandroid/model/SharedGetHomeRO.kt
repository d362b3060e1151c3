/*
 * Bundles an id, longitude, latitude and appId into one immutable value, keeping the coordinates
 * as strings with no numeric parsing or range check.
 */
package com.prilelor.newenergyandroid.model

data class SharedGetHomeRO(val id: String, val longitude: String, val latitude: String, val appId: String)
