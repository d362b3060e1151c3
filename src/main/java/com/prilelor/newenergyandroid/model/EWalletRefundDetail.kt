package com.prilelor.newenergyandroid.model

//电钱包退款明细
data class EWalletRefundDetail(
    val amount: Double,
    val busiCode: String,
    val refundType: String,
    val time: String,
    val tradeCode: String
)
