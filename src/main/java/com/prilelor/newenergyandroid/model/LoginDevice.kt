/*
 * One device's login record; only deviceLastLoginAddress can be reassigned or be null.
 */
package com.prilelor.newenergyandroid.model

data class LoginDevice (
    val deviceId: String,
    var deviceLastLoginAddress: String?,
    val deviceLastLoginTime: String,
    val deviceModel: String,
    val deviceName: String,
    val id: String,
    val userId: String
)
