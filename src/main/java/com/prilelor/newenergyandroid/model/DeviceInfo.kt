/*
 * Three nullable strings with no defaults, so callers must pass each one.
 */
package com.prilelor.newenergyandroid.model

data class DeviceInfo(
    val terminalId: String?,
    val model: String?,
    val device: String?
)
