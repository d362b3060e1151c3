/*
 * Describes one charge period: capacity, optional start and end times, type, price and total
 * money.
 */
package com.prilelor.newenergyandroid.model

data class ChargePeriodItem(
    val chargeCapacity: Double,
    val endTime: String?,
    val startTime: String?,
    val timeType: Int,
    val price: Double?,
    val totalMoney: Double?
)
