/*
 * Carries a search address with its longitude and latitude, all as strings.
 */
package com.prilelor.newenergyandroid.model

class SearchWordRO(
    val address: String,
    val lng: String,
    val lat: String
)
