/*
 * Pairs a device id with its device code as a plain value.
 */
package com.prilelor.newenergyandroid.model

data class NicUpgradeRO(
    /**
     * 设备id
     */
    val deviceId : String,
    /**
     * 设备码
     */
    val deviceCode : String
)
