package com.prilelor.newenergyandroid.model

/**
 * 手动付款请求
 * @param mainOrderNo 主订单号
 * @param orderSource  订单来源
 * @param appId 渠道ID
 * @param payWay 支付方式
 * @param chargeCardNo 线上卡号
 * @param customerId 客户号
 * @param icCardCode IC卡号
 * @param powerType 订单充电类型
 */
data class ManualPayRO(
    val mainOrderNo: String,
    val orderSource: Int? = 2,
    val appId: String? = "NE1001",
    val payWay: String?,
    val chargeCardNo: String? = null,
    val customerId: String? = null,
    val icCardCode: String? = null,
    val powerType: Int? = null
)
