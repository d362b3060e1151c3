/*
 * Wraps a single device ID as a request body.
 */
package com.prilelor.newenergyandroid.model

data class PayCodeRO(
    val deviceId : String // 设备ID
)
