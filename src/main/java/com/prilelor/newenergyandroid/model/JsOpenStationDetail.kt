package com.prilelor.newenergyandroid.model

/**
 *  Des :   根据订单打开站点详情
 **/

data class JsOpenStationDetail(
    val stationId:String,
    val stationType:String
)
