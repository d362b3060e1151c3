/*
 * Holds one user's balance figures as strings, with a URL and tip text.
 */
package com.prilelor.newenergyandroid.model

data class BalanceInfoRsp(
    val availableBalance: String,
    val frozenBalance: String,
    val userBalance: String,
    val userId: String,
    val url:String,
    val tips:String
)
