package com.prilelor.newenergyandroid.model

/**
 * Charge order request; the card fields and powerType are filled in after construction.
 */
data class ChargeRO(
    val amount: Double?,
    val carId: String?,
    val chargeWay: Int,
    val paymentMethodId: String?,
    val gunCode: String?,
    val carrierId: String?,
    val pileCode: String?,
    val source: String = "2",
    val startWay: Int = 1,
    val planCode: String? = null,
    val testFlag: Boolean? = false,
    val planType: Int? = null,
    val planName: String? = null,
    val planId: String? = null,
    val deviceTestPrice: Double? = null,
    val otherPaymentMethod: String? = null,
    val cardType: String? = null,
    val orderCode: String? = null,
    val deviceTestType: String? = null,
    val couponId: String? = null,
    val testOriginalPrice: Double? = null,
    val autoSettlement: Boolean? = null,
    var icCardId: String? = null,
    var icCardCode: String? = null,
    var chargeCardNo: String? = null,
    var powerType: Int? = null
)
