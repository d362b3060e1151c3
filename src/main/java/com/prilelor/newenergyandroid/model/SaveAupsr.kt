/*
 * Holds one user parameter id and its value, both as strings.
 */
package com.prilelor.newenergyandroid.model

data class SaveAupsr(
    val aupsrUserParamId: String,
    val aupsrVal: String
)
