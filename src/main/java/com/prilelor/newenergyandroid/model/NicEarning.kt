package com.prilelor.newenergyandroid.model

/**
 * @param hasShareRecord 1 有共享收益记录
 * @param earningsBalance 收益余额
 * @param totalEarning 累计收益
 */
data class NicEarning(
    val hasShareRecord: Int? = 0,
    val earningsBalance: Double? = 0.0,
    val totalEarning: Double? = 0.0
)
