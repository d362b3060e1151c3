/*
 * Holds separate Android and iOS AMap keys as read-only values.
 */
package com.prilelor.newenergyandroid.model

data class AMapData(
    val androidKey: String,
    val iosKey: String
)
