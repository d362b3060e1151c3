/*
 * Holds one charging order as an immutable value, with most readings kept as strings and several
 * status fields kept as integer codes.
 */
package com.prilelor.newenergyandroid.model

/**
 * Being a data class, equality and copy() cover every constructor property. Only styleUrl,
 * styleType, styleColor, styleSize and pileId default to null and may be omitted. Values such as
 * soc and chargedCapacity are strings, so they must be parsed before any arithmetic.
 */
data class ChargingOrder(
    val stationName: String,
    val carId: String,
    val chargedCapacity: String,
    val chargedTime: String,
    val gunCode: String,
    val gunName: String,
    val orderCode: String,
    val pileCode: String,
    val pileName: String,
    val plateNumber: String?,
    val remainingChargingTime: String,
    val chargingRemainingTime: String,
    val soc: String,
    val mainOrderCode: String,
    val deviceBelong: Int,
    val orderStatus: Int,
    val isContinueCharge: Int,
    val faultName: String?,
    val personalPay: Int,
    val location: String?,
    val personalPileProtocol: Boolean,
    val toType: Int,
    val styleUrl: String? = null,
    val styleType: String? = null,
    val styleColor: String? = null,
    val styleSize: Int? = null,
    val businessType: Int,
    val occupyTime: String?,
    val occupyCapacity: Double?,
    val outAccountStatus: String,
    val chargeStatus: Int,
    val chargingCost: Double?,
    val actualAmount: Double?,
    val pileId: String? = null,
    val diffPrice: Int?,
    val paymentMethod: Int?,
    val billModel: Int
)
