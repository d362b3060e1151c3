/*
 * Holds one charging order's record: charge amount, curve and period lists, time values, device
 * and user details, and fee figures. As a Kotlin data class, its equality, hashing, toString and
 * copy are built from every listed property.
 */
package com.prilelor.newenergyandroid.model

/**
 * chargePeriodList is the only var, so it alone can be reassigned after construction. Every
 * property typed with a trailing question mark, including the Attachment head image and
 * settleStatus, may be null and must be checked before use.
 */
data class NicOrder(
    val chargeCapacity: Double,
    val chargeCurveDTOS: List<ChargingCurveItem>,
    var chargePeriodList: List<ChargePeriodItem>,
    val chargeTime: Long,
    val createTime: String,
    val deviceChargeType: Int,
    val deviceName: String,
    val endChargeTime: String?,
    val orderCode: String,
    val plateNumber: String?,
    val startChargeTime: String?,
    val startSource: Int,
    val startWay: Int,
    val stopReason: String?,
    val userAccount: String,
    val chargeStatus: Int,
    val chargeUserHeadImage: Attachment?,
    val chargeUserWxHeadImage: String?,
    val chargeUserId: String?,
    val chargeUserName: String?,
    val chargeUserPhone: String?,
    val orderAmount: Double?,
    val orderRevenue: Double?,
    val serviceFee: Double?,
    val payHandlingAmount: Double?,
    val isPersonalShare: Int,
    val chargeFee: Double?,
    val pileOwnerServiceAmount: Double?,
    val settleStatus: Int?,
)
