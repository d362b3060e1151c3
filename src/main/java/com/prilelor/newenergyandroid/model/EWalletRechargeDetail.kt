package com.prilelor.newenergyandroid.model

//电钱包充值明细
data class EWalletRechargeDetail(
    val amount: Double,
    val busiCode: String,
    val rechargeType: String,
    val time: String,
    val tradeCode: String
)
