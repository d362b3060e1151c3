package com.prilelor.newenergyandroid.model

/**
 * 手动支付
 */
data class ManualPayRsp(
    /**
     * 主订单号
     */
    val mainOrderCode: String? = null,
    /**
     * 实际支付渠道
     */
    val actualPayChannel: Int,
    /**
     * 支付订单号
     */
    val payOrderCode: String,
    /**
     * 超时标识
     */
    val overtimeIdentification: Int,
    /**
     * 充电开始提示
     */
    val tipsTitle: String
)
