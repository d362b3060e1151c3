/*
 * Holds one charging order as a single immutable value. Every property is a nullable val that
 * defaults to null, so a caller can set any subset by name and leave the rest absent. The type has
 * no behaviour beyond what a Kotlin data class generates.
 */
package com.prilelor.newenergy_flutter.model

/**
 * As a data class, its equals, hashCode, toString and componentN functions cover every constructor
 * property, so two orders are equal only when all fields match. copy(orderStatus = 2) returns a
 * new order with just that field changed. Similar-looking pairs such as remainingChargingTime and
 * chargingRemainingTime are independent properties, and nothing here keeps them consistent.
 */
data class ChargingOrder(
    val stationName: String? = null,
    val carId: String? = null,
    val chargedCapacity: Double? = null,
    val chargedTime: String? = null,
    val gunCode: String? = null,
    val gunName: String? = null,
    val orderCode: String? = null,
    val pileCode: String? = null,
    val pileName: String? = null,
    val plateNumber: String? = null,

    val remainingChargingTime: String? = null,
    val chargingRemainingTime: Int? = null,
    val soc: Int? = null,
    val mainOrderCode: String? = null,
    val orderStatus: Int? = null,
    val chargeStatus: Int? = null,
    val chargingCost: Double? = null,
    val actualAmount: Double? = null,
    val diffPrice: Int? = null,
    val paymentMethod: Int? = null,
    val billModel: Int? = null,
    val deviceBelong: Int? = null,
    val personalPay: Int? = null,
    val personalPileProtocol: Boolean? = null,
    val businessType: Int? = null,
    val occupyTime: String? = null,
    val occupyCapacity: Double? = null,
    val chargeOrderCode: String? = null,
    val styleUrl: String? = null,
    val styleType: String? = null,
    val styleColor: String? = null,
    val styleSize: Int? = null,
    val testProgress: Int? = null,
    val testStatus: Int? = null,
    val testResult: Int? = null,
    val sctTestResult: Int? = null,
    val testChildType: Int? = null,
    val testType: Int? = null,
    val remainTestTime: String? = null,
    val sctTestStartTime: String? = null,
    val outAccountStatus: Int? = null,
    val faultName: String? = null,
    val isContinueCharge: Int? = null,
    val createTime: String? = null,
)
