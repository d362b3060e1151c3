package com.prilelor.newenergyandroid.model

/**
 * An order that can be invoiced.
 * @param businessType 1 充电费 2 电量测试费 3 停车费 4 充值
 */
data class InvoiceOrder(
    val businessType: Int? = null,
    val orderCode: String? = null,
    val stationName: String? = null,
    val createTime: String? = null,
    val actualAmount: Double = 0.0
)
