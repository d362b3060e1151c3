package com.prilelor.newenergyandroid.model

/**
 * 占位详单明细VO
 */
data class NicOccupyOrderDetail(
    /** 所属订单编码 */
    val mainOrderCode: String,

    /** 占位订单编码 */
    val orderCode: String,

    /** 所属充电订单编码 */
    val chargeOrderCode: String,

    /** 占位用户ID */
    val userId: String,

    /** 占位用户手机号 */
    val userPhone: String,

    /** 占位用户姓名 */
    val userName: String,

    /** 占位用户微信头像 */
    val userWxHeadImage: String?,

    /** 电站id */
    val stationId: String,

    /** 电站名称 */
    val stationName: String,

    /** 占位枪对应的充电桩编码 */
    val pileCode: String,

    /** 枪号 */
    val gunCode: String,

    /** 所属充电订单开始时间 */
    val chargeStartTime: String,

    /** 所属充电订单结束时间 */
    val chargeEndTime: String?,

    /** 占位开始时间 */
    val occupyStartTime: String,

    /** 占位结束时间 */
    val occupyEndTime: String,

    /** 计费开始时间 */
    val billingStartTime: String,

    /** 计费结束时间 */
    val billingEndTime: String,

    /** 计费时长 */
    val billingDuration: String?,

    /** 免费占位时长 */
    val freeDuration: String,

    /** 实际金额 */
    val actualAmount: Double?,

    /** 封顶金额 */
    val capAmount: Int,

    /** 占位费 */
    val occupyPrice: Double?,

    /** 所属占位时间段 */
    val occupyTime: String?,

    /** 费用时长 */
    val occupyDuration: String?,

    /** 所属充电订单枪计费周期ID */
    val priceTime: Int,

    /** 状态 */
    val status: Int,

    /** 订单状态 */
    val orderStatus: Int,

    /** 订单分账类型 */
    val deviceBelong: Int,

    /** 已缴纳手续费金额（如果有） */
    val payHandlingAmount: Double?,

    /** 订单实收 */
    val orderRevenue: Double,

    /** 订单结束时间 */
    val orderEndTime: String?
)
