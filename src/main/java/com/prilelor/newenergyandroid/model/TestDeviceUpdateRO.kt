/*
 * Immutable value whose only required argument is equipId. Every naming, address, coordinate and
 * region field defaults to null, so a caller passes just the fields it fills.
 */
package com.prilelor.newenergyandroid.model

/**
 * Named arguments skip the defaults. For example, TestDeviceUpdateRO("7", lat = "1", lng = "2")
 * leaves every other field null.
 */
data class TestDeviceUpdateRO(
    val equipId:String?,
    val equipName:String?=null,
    val address:String?=null,
    val selectAddress:String?=null,
    val lat:String?=null,
    val lng:String?=null,
    val siteName:String?=null,
    val provinceCode:String?=null,
    val provinceName:String?=null,
    val cityCode:String?=null,
    val cityName:String?=null,
    val countyCode:String?=null,
    val countyName:String?=null,
    val detailAddress: String? = null,
    val code: String? = null,
)
