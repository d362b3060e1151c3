package com.prilelor.newenergyandroid.model

// 订单完成的返回
data class OrderFinishRsp(
    val amount: Double,
    val balance: Double,
    val chargeTime: String,
    val electric: Double,
    val electricCost: Double,
    val finishMessage: String,
    val orderCode: String,
    val payWay: Int,
    val serviceCost: Double,
    val endSoc: Int
)
