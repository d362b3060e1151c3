package com.prilelor.newenergyandroid.model

/**
 * @param amount 金额
 * @param orderCode 订单号
 * @param platform 渠道
 * @param promotionAmount 活动金额
 * @param testCouponId 测试券id
 * @param userId 用户id
 */
data class ReportBuyRO(
    val amount: Double,
    val orderCode: String,
    val platform: String,
    val promotionAmount: Double? = 0.0,
    val testCouponId: String? = null,
    val userId: String,
)
