/*
 * Models one pile charging order as an immutable value, with status and start-way kept as raw
 * integer codes.
 */
package com.prilelor.newenergyandroid.model

data class PersonalPileOrder(
    val chargeElectric: Double?,
    val chargeStartWay: Int,
    val chargeStatus: Int,
    val createTime: String,
    val orderCode: String,
    val deviceCode: String,
    val stopReason: String?,
    val orderRevenue: Double?,
    val isPersonalShare: Int
)
