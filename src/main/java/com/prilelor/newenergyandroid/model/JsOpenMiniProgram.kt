package com.prilelor.newenergyandroid.model

/**
 *  Des :  跳转微信小程序
 **/

data class JsOpenMiniProgram(
    val userName:String,
    val path:String
)
