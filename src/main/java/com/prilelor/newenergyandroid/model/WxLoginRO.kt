/*
 * Requires only uuid and deviceInfo; phone, validCode and the province, city and area fields
 * default to null, while type and userRegistryTerminal default to 1.
 */
package com.prilelor.newenergyandroid.model

data class WxLoginRO(
    val uuid: String,
    val phone: String? = null,
    val validCode: String? = null,
    val deviceInfo: DeviceInfo,
    val type: Int = 1,
    val provinceName: String? = null,
    val provinceCode: String? = null,
    val cityName: String? = null,
    val cityCode: String? = null,
    val areaName: String? = null,
    val areaCode: String? = null,
    val userRegistryTerminal: Int = 1
)
