/*
 * Holds one entry's message, recharge amount and time as strings, plus an integer type.
 */
package com.prilelor.newenergyandroid.model

data class NonRefundable(
    val msg:String,
    val rechargeAmount:String,
    val time:String,
    val type:Int
)
