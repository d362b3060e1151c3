/*
 * Third-party authorization result; only registerCityCode may be null.
 */
package com.prilelor.newenergyandroid.model

data class ThirdPartyAuthRsp (
    val redisKey: String,
    val havePhone: Boolean,
    val isHaveOpenIdUser: Boolean,
    val openId: String,
    val registerCityCode:String?
)
