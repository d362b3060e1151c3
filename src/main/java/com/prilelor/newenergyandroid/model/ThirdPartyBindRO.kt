/*
 * Binding request; authCode is required, appleUserName optional, type defaults to 1.
 */
package com.prilelor.newenergyandroid.model

data class ThirdPartyBindRO(
    val authCode: String,
    val appleUserName:String?=null,
    val type:Int =1
)
