/*
 * Holds label gradient colors, label text color, an optional label icon URL and top-border
 * gradient colors, all as strings.
 */
package com.prilelor.newenergyandroid.model

data class StationBorderStyle(
    val labelBackgroundGradientColors: ArrayList<String>,
    val labelTextColor: String,
    val labelIconUrl: String?,
    val topBorderGradientColors: ArrayList<String>,
)
