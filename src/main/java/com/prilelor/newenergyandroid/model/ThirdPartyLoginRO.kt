/*
 * Login request: uuid and deviceInfo are required; identity fields default, phone and codes
 * optional.
 */
package com.prilelor.newenergyandroid.model

data class ThirdPartyLoginRO(
    val uuid: String,
    val appId: String = "NE1001",
    val source:Int =1,
    val appType:Int =6,
    val authCode:String?=null,
    val userRegistryTerminal:Int=1,
    val phone:String?=null,
    val validCode:String?=null,
    val deviceInfo:DeviceInfo
)
