/*
 * Request body for third-party authorization. App identity fields have fixed defaults, and the
 * authorization code and province, city and area fields are optional.
 */
package com.prilelor.newenergyandroid.model

data class ThirdPartyAuthRO(
    val appId: String = "NE1001",
    val source:Int =1,
    val appType:Int =6,
    val registerShare: String?=null,
    val authCode:String?=null,
    val provinceCode:String?=null,
    val provinceName:String?=null,
    val cityCode:String?=null,
    val cityName:String?=null,
    val areaCode:String?=null,
    val areaName:String?=null,
    val userRegistryTerminal:Int=1




)
