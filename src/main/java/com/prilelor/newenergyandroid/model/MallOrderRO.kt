package com.prilelor.newenergyandroid.model

/**
 * 商城订单
 * @param fundsFrom  额度来源
 * @param appId  应用id
 * @param orderNo  订单号
 */
data class MallOrderRO(
    val fundsFrom: Int,
    val appId: String,
    val orderNo: String
)
