package com.prilelor.newenergyandroid.model

/**
 * Only mainOrderCode, orderCode and stationId are non-null with no default, so every construction
 * must supply them; every other field may be omitted and then stays null.
 */
data class OccupyDetailInfo(
    // 实付金额
    val actualAmount: Double? = null,

    // 计费时长
    val billingDuration: String? = null,

    // 占费时长
    val occupyDuration: String? = null,

    // 封顶金额
    val capAmount: Double? = null,

    // 充电结束时间
    val chargeEndTime: String? = null,

    // 计费开始时间
    val billingStartTime: String? = null,

    // 充电订单号
    val chargeOrderCode: String? = null,

    // 充电开始时间
    val chargeStartTime: String? = null,

    // 免费时长
    val freeDuration: String? = null,

    // 枪口编码
    val gunCode: String? = null,

    // 主订单号
    val mainOrderCode: String,

    // 占费结束时间
    val occupyEndTime: String? = null,

    // 占费价格
    val occupyPrice: Double? = null,

    // 占费开始时间
    val occupyStartTime: String? = null,

    // 占费订单号
    val orderCode: String,

    // 桩编号
    val pileCode: String? = null,

    // 计费时间
    val priceTime: String? = null,

    // 充电站号
    val stationId: String,

    // 充电站名称
    val stationName: String? = null,

    // 占费状态
    val status: String? = null,

    // 用户手机
    val userPhone: String? = null,

    // 运营商id
    val carrierId: String? = null
)
