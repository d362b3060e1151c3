package com.prilelor.newenergyandroid.model

/**
 *  Des :  订单code实体类
 **/

data class JsOrderCode(
    val orderCode:String
)
