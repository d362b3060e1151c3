package com.prilelor.newenergyandroid.model

/**
 * 电池检测订单列表返回
 */
data class TestOrderPageDTO(
    val evaluationFlag: Int?=null,       //评价标识	    0: 待评价，1：已评价
    val mainOrderCode: String?=null,    //总订单号
    val stationId: String?=null,       //电站ID
    val stationName: String?=null,     //电站名称
    val status: Int?=null,    //订单状态	    参考投入充电订单的0，1，4，5，9，99
    val testActualAmount: Double?=null, //实付金额
    val testCreateTime: String?=null, //测试订单创建时间
    val testOrderCode: String?=null, //测试订单号
    val refundAmount: Double?=null, //退款金额
    val promotionAmount: Double?=null, //优惠金额
)
