/*
 * Holds one order's settlement data as an immutable Kotlin data class: station, pile and gun
 * codes, charge status, user, a nested charge detail object, and occupancy, green-electricity and
 * billing fields.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only the last three parameters have defaults, so the nullable occupancy fields and dualGuns must
 * still be passed explicitly.
 */
data class OrderSettlementDetail(
    val stationId:String,
    val stationCode: String,
    val stationName: String,
    val pileCode: String,
    val gunCode: String,
    val orderCode: String,
    val chargeStatus: Int,
    val source: Int,
    val carriyType: Int,
    val useCity: String,
    val userId: String,
    val simpleName: String,
    val settlementChargeDetailDTO:SettlementChargeDetailDTO,
    val mainOrderCode: String,
    val testResultExplain:String,
    val occupyDelayTime: Int?,         // 占位延时时间
    val occupyOrderCode: String?,      // 占位出单号
    val greenElectricityActivityId: String,
    val greenElectricityIntegral:String,
    val billModel: Int,                        // 是否商桩
    val smPromotionAmount: Double? = 0.0,      //商桩优惠金额(商桩订单才会有值)
    val dualGuns:Int? ,
    val insurancePrice: Double? = null,      //保险信息
    val cusPhone: String? = null

)
