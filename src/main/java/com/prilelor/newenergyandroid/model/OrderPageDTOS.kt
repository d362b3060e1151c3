package com.prilelor.newenergyandroid.model

/**
 * One row of the order list.
 * @param type 1 充电 2 检测 3 停车 5 其他 8 共享空间
 * @param status 1 进行中 2 已结束 3 已取消
 * @param chargeStatus 1 启动中
 * @param settleStatus 3 已结算
 * @param paymentStatus 已支付
 * @param outAccountStatus "0" 出账中
 * @param spaceOrderStatus 1 待支付 2 未开始 3 进行中 4 已完成 5 已取消
 * @param waitTime 剩余支付时间（秒）
 */
data class OrderPageDTOS(
    val type: Int? = null,
    val mainOrderCode: String? = null,
    val orderCode: String = "",
    val payOrderCode: String = "",
    val pileCode: String? = null,
    val gunCode: String? = null,
    val status: Int? = null,
    val chargeStatus: Int? = null,
    val settleStatus: Int? = null,
    val paymentStatus: Boolean = false,
    val paymentMethod: Int? = null,
    val outAccountStatus: String? = null,
    val evaluationStatus: Boolean? = null,
    var returnStatus: Boolean? = null,
    val insuranceFlag: Int? = null,
    val test: Boolean? = null,
    val park: Boolean? = null,
    val dualGuns: Int? = null,
    val time: String? = null,
    val stationId: String? = null,
    val stationName: String? = null,
    val orderAmount: Double? = null,
    val advanceAmount: Double? = null,
    val actualAmount: Double = 0.0,
    val disCountTotalAmount: Double? = null,
    val siteName: String? = null,
    val spaceName: String? = null,
    val spaceOrderStatus: Int? = null,
    val reserveTimeStr: String? = null,
    val orderBeginTime: String = "",
    val waitTime: Int = 0,
    val startTime: String? = null,
    val phone: String? = null
)
