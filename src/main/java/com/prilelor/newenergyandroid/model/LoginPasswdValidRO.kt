/*
 * Only redisKey is required; phone, validCode and the six region fields default to null, so
 * callers pass just the values they have.
 */
package com.prilelor.newenergyandroid.model

data class LoginPasswdValidRO (
    val redisKey: String,
    val phone: String? = null,
    val validCode: String? = null,
    val provinceName: String? = null,
    val provinceCode: String? = null,
    val cityName: String? = null,
    val cityCode: String? = null,
    val areaName: String? = null,
    val areaCode: String? = null
)
