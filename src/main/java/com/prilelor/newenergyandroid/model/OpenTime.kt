/*
 * Holds a time window as two non-null strings, endTime and starTime.
 */
package com.prilelor.newenergyandroid.model

data class OpenTime(
    val endTime: String,
    val starTime: String
)
