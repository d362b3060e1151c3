/*
 * Recharge request carrying the amount, a code, the funds source and the platform.
 */
package com.prilelor.newenergyandroid.model

data class RechargeRO(
    /**
     * 充值金额
     */
    val amount: Double,
    val code: String = "",
    /**
     * 1用户端 2维护端
     */
    val fundsFrom: Int,
    val platform: Int
)
