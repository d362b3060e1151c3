/*
 * Groups phone, password and deviceInfo; none of them may be null.
 */
package com.prilelor.newenergyandroid.model

data class LoginPasswdRO (
    val deviceInfo: DeviceInfo,
    val password: String,
    val phone: String
)
