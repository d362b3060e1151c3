package com.prilelor.newenergyandroid.model

//电钱包流水
data class EWalletTrade(
    val amount: Double,
    val flowId: String,
    val time: String,
    val type: Int,
    val walletBalance: Double
)
