/*
 * Groups several Double cost totals with a mutable OrderPageDTOS list, a totalSize string and an
 * ifShow flag.
 */
package com.prilelor.newenergyandroid.model

data class OrderPageRsp(
    val chargingCost: Double,
    val electric: Double,
    val orderPageDTOS: MutableList<OrderPageDTOS>,
    val parkingCost: Double,
    val testCost: Double,
    val occupyCost: Double,
    val siteCost: Double,
    val totalCost: Double,
    val totalSize: String,
    val ifShow: Boolean
)
