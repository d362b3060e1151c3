package com.prilelor.newenergyandroid.model

/**
 *  Des :  评价服务
 **/

data class JsEvaluationOrder(
    val orderCode:String,
    val stationName:String,
    val orderType:String
    ,val stationId:String
)
