package com.prilelor.newenergyandroid.model

/**
 *  Des :   js调用拍照实体类
 **/

data class JsImage(
    val imageType: String,//拍照类型
    val correlationId: String)
