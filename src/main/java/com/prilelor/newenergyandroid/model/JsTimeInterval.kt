package com.prilelor.newenergyandroid.model

/**
 * {"deviceId":"222222"}
 */
data class JsTimeInterval(val deviceId: String)
