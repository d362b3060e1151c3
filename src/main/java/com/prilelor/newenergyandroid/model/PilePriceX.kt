/*
 * Groups a list of PriceDetail entries under plan and execution identifiers.
 */
package com.prilelor.newenergyandroid.model

data class PilePriceX(
    val priceDetailList: List<PriceDetail>,
    val priceExecId: String,
    val pricePlanId: String,
    val pricePlanName: String
)
