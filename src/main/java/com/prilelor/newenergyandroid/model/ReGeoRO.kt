/*
 * Request pairing an appid that has a default with an optional location.
 */
package com.prilelor.newenergyandroid.model

data class ReGeoRO(
    val appid: String? = "YOUR_APP_ID",
    /**
     * 坐标,经度,纬度
     */
    val location: String? = null
)
