package com.prilelor.newenergyandroid.model

/**
 * Fee details of one parking order. resultStatus is a string code, not a number, and all durations
 * are in minutes.
 */
data class ParkLotFeeInfoRes(
    val mainOrderNo: String, //停车订单号
    val plateNo: String, //车牌号
    val carBrand: String, //品牌
    val carModel: String,//车型号
    val totalAmount: Double,//停车订单应付总金额
    val realAmount: Double,//实际支付金额
    val discountAmount: Double,//优惠金额
    val activityAmount: Double,//活动优惠金额
    val discountTime: Int,//优惠时间（分钟）
    val entryTime: String, //到场时间
    val parkTime: Int, //停车时长（分钟）
    val payTime: String, //出场付款时间
    val resultStatus: String,//状态 0:待支付、1已支付、2退款
    val resultMsg: String//状态说明

)
