package com.prilelor.newenergyandroid.model

//Nullable
data class TestOrderValidRsp(
    val actualPayChannel: Int? = null,
    val args: String? = null,
    val chargeCouponId: String? = null,
    val code: String? = null,
    val creditResult: String? = null,
    val deviceCode: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val extra: Map<String, String> ?= null,
    val interactive: Boolean ?= null,
    val isBindType: Int? = null,
    val isPay: Int? = null,
    val mainOrderCode: String? = null,
    val message: String? = null,
    val occupyOrderCode: String? = null,
    val openResult: Int? = null,
    val openTime: String? = null,
    val orderCode: String? = null,
    val payOrderCode: String? = null,
    val payType: Int? = null,
    val personalOpenTime: String? = null,
    val personalShare: Int? = null,
    val preChargeFlag: Boolean? = null,
    val result: String? = null,
    val stationId: String? = null,
    val stationName: String? = null,
    val testCouponId: String? = null,
    val workStatus: Int? = null,
    val gunCode: String? = null
)
