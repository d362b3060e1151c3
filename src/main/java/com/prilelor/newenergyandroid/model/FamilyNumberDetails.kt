/*
 * Charging card figures for one user; every field has a default, so an instance can be built from
 * partial data.
 */
package com.prilelor.newenergyandroid.model

/**
 * Unlike the other fields, ifLimit defaults to false rather than null, though null can still be
 * passed.
 */
data class FamilyNumberDetails(
    val carrierUserChargingCardId: String?=null,
    val chargingCardNo: String?=null,
    val consumptionAmount: Double?=null,
    val totalConsumptionAmount: Double?=null,
    val creditLineTotalAmount: Double?=null,
    val desensitizationUserPhone: String?=null,
    val id: String?=null,
    val ifLimit: Boolean?=false,
    val limitType: Long?=null,
    val userId: String?=null,
    val userNickname: String?=null,
    val userPhone: String?=null
)
