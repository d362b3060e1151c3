package com.prilelor.newenergyandroid.model

//电钱包消费明细
data class EWalletConsumeDetail(
    val amount: Double,
    val busiCode: String,
    val consumeType: String,
    val time: String,
    val tradeCode: String
)
