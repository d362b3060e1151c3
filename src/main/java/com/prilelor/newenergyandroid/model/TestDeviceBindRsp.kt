/*
 * Holds a nullable equipId and siteName, returned together as one value.
 */
package com.prilelor.newenergyandroid.model

data class TestDeviceBindRsp (
    val equipId:String?,
    val  siteName:String?,
)
