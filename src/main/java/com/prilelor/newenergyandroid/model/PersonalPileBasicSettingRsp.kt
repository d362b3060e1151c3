/*
 * Holds one charging pile's basic settings as a single immutable value, covering time intervals,
 * location, Wi-Fi credentials and results, version and firmware data, and the grounding and
 * trickle switches.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only the ? fields may be null, so every other field needs a value at construction. Every
 * property is val, so copy() makes changed instances, though dataSetList's ArrayList stays
 * mutable.
 */
data class PersonalPileBasicSettingRsp(
    val dataSetList: ArrayList<TimeInterval>?,
    val deviceAddress: String?,
    val deviceAddressLat: String?,
    val deviceAddressLng: String?,
    val deviceSelectAddressName: String?,
    val deviceCode: String,
    val deviceId: String,
    val deviceName: String,
    val deviceParamsList: DeviceParamsList,
    val deviceSelectAddress: String?,
    val hasNewVersion: Int,
    val status: Int,
    val version: String,
    val wifiName: String?,
    val wifiPassword: String?,
    val wifiSsid: String?,
    val isAdmin: Int,
    val pileStatus: Int,
    val hasSetSuccess: Int,
    val wifiSetResult: Int,
    val wifiSetFailReason: Int,
    val isWifiOnline: Int,
    val batchCode: String?,

    val updateContent: String?,
    val attachmentId: String?,
    val downloadStatus: Int,
    val isShare: Int,
    val account: String?,
    val accountName: String?,
    val powerType: Int,
    val model: String?,
    val chargingPileVersion: String?,
    val groundingProtection: Boolean,//接地保护
    val trickleCharging: Boolean,//涓流充电
    val firmware: Int?
)
