/*
 * Pairs a city name with its code. Both are nullable, with no defaults.
 */
package com.prilelor.newenergyandroid.model

data class JsRspCity(
    val cityName: String?,
    val cityCode: String?,
)
