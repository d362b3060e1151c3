/*
 * Groups price detail entries under one price plan and execution identifier.
 */
package com.prilelor.newenergyandroid.model

data class StationPrice(
    val priceDetailList: MutableList<PriceDetail>,
    val priceExecId: String,
    val pricePlanId: String,
    val pricePlanName: String
)
