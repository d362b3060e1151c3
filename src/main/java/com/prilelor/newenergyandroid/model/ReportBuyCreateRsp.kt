package com.prilelor.newenergyandroid.model

/**
 * 订阅生成订单响应结果
 */
data class ReportBuyCreateRsp(
    val orderCode: String,
    val needRevenue: String // 是否需要收益说明
)
