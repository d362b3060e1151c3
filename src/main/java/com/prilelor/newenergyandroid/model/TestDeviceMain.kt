/*
 * Summarizes a device: SIM card data, order counts and location, all nullable.
 */
package com.prilelor.newenergyandroid.model

/**
 * SIM expiry is an Int status plus a string time.
 */
data class TestDeviceMain(
    val equipId: String?,
    val iccid: String?,
    val equipNumber: String?,
    val todayOrderCount: Int?,
    val monthOrderCount: Int?,
    val iccidCardInvalidDate: String?,
    val equipName: String?,
    val address: String?,
    val selectAddress: String?,
    val lat: String?,
    val lng: String?,
    val simCardExpiredStatus: Int?,
    val simCardExpiredTime: String?
)
