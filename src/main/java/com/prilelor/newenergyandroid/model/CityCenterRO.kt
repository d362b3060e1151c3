/*
 * Request with appid preset to a fixed string and cityName defaulting to null.
 */
package com.prilelor.newenergyandroid.model

data class CityCenterRO(
    val appid: String? = "NE1001",
    val cityName: String? = null
)
