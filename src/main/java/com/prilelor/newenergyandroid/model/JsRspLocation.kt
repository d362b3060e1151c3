package com.prilelor.newenergyandroid.model

/**
 * App应用上报定位信息的响应结果
 */
data class JsRspLocation(
    val cityName: String?,
    val cityCode: String?,
    val lat: String?,
    val lng: String?,
    val source: String?
)
