/*
 * Bundles a day, phone, station id and count into one value.
 */
package com.prilelor.newenergyandroid.model

data class CouponsData(val today: String, val phone: String, val stationId: String, val num: Int)
