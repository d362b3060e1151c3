/*
 * Plain data holder for a refund's order codes and amount.
 */
package com.prilelor.newenergyandroid.model

data class SharedRefundRO(
    val payOrderCode:String,
    val refundAmount:Double,
    val orderCode:String
)
