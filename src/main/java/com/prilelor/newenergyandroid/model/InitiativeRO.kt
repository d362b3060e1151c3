/*
 * Request body holding a city code, which defaults to an empty string.
 */
package com.prilelor.newenergyandroid.model

data class InitiativeRO(
    val cityCode: String? = ""
)
