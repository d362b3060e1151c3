package com.prilelor.newenergyandroid.model

/**
 * App应用上报定位信息的响应结果
 */
data class JsRspLocation2(
    val cityName: String?,
    val cityCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val source: String?
)
