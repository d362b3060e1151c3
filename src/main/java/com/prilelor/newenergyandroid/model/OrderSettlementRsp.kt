package com.prilelor.newenergyandroid.model

/**
 * Fees are Double and times are plain String, so callers must convert before summing or comparing.
 * Data-class equality covers all twenty fields, including the test fields.
 */
data class OrderSettlementRsp(
    // 充电电量
    val chargingPower: Double,

    // 充电时间
    val chargingTime: String,

    // 关闭原因
    val closeCause: String,

    // 创建时间
    val createTime: String,

    // 充电电费
    val electricityFee: Double,

    // 充电枪编号
    val gunCode: String,

    // 充电订单的金额
    val orderAmount: Double,

    // 订单编号
    val orderCode: String,

    // 充电桩编号
    val pileCode: String,

    // 充电服务费
    val serviceFee: Double,

    // 电站 ID
    val stationId: String,

    // 电站名
    val stationName: String,

    // 是否为测试订单
    val test: Boolean,

    // 测试费用
    val testAmount: Double,

    // 测试结束时间
    val testEndTime: String,

    // 测试订单编号
    val testOrderCode: String,

    // 测试计划名称
    val testPlanName: String,

    // 测试结果
    val testResult: Boolean,

    // 测试开始时间
    val testStartTime: String,

    // 测试时长
    val testTime: String
)
