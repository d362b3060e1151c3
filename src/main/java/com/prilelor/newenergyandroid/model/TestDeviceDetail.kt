/*
 * Holds a device's identity, model, version and location as nullable values.
 */
package com.prilelor.newenergyandroid.model

/**
 * Province, city and county each pair a code and name; lat and lng stay strings.
 */
data class TestDeviceDetail(
    val equipId: String?,
    val equipNumber: String?,
    val equipMac: String?,
    val equipModel: String?,
    val equipVersion: String?,
    val equipName: String?,
    val address: String?,
    val selectAddress: String?,
    val lat: String?,
    val lng: String?,
    val siteName: String?,
    val provinceCode: String?,
    val provinceName: String?,
    val cityCode: String?,
    val cityName: String?,
    val countyCode: String?,
    val countyName: String?
)
