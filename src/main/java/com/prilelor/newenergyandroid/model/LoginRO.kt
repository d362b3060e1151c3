/*
 * Requires phone, validCode and deviceInfo; the six region name and code fields default to null
 * and can be omitted.
 */
package com.prilelor.newenergyandroid.model

data class LoginRO (
    val phone: String,
    val validCode: String,
    val deviceInfo: DeviceInfo,
    val provinceName: String? = null,
    val provinceCode: String? = null,
    val cityName: String? = null,
    val cityCode: String? = null,
    val areaName: String? = null,
    val areaCode: String? = null
)
