package com.prilelor.newenergyandroid.model

/**
 * A shared space reservation order.
 * @param status 1 待支付 2 未开始 3 进行中 4 已完成 5 已取消
 * @param cancelResource 2 系统关闭订单
 * @param waitTime 剩余支付时间（秒）
 */
data class SharedOrderDetailRsp(
    val orderCode: String = "",
    val mainOrderCode: String = "",
    val payOrderCode: String = "",
    val name: String? = null,
    val siteId: String? = null,
    val spaceName: String? = null,
    val carrierId: String? = null,
    val reserveDate: String? = null,
    val status: Int? = null,
    val cancelResource: Int? = null,
    val waitTime: Int = 0,
    val orderBeginTime: String = "",
    val totalPrice: Double = 0.0,
    val totalScore: Double? = null,
    val refundAmount: Double? = null,
    val refundScore: Double? = null,
    val detailInfoList: List<SharedOrderDetailInfo>? = null
)
