package com.prilelor.newenergyandroid.model

/**
 * 客户订单md抵扣响应
 */
data class MDDeductionRsp(
    /**
     * md数量
     */
    val mdQuantity: String,

    /**
     * md金额
     */
    val mdAmount: Double,

    /**
     * md抵扣金额
     */
    val mdDeductionAmount: Double,

    /**
     * md抵扣数量
     */
    val mdDeductionQuantity: String,

    /**
     * 是否有md抵扣
     */
    val hasDeduction: Boolean,

    // 是否使用md
    var action: Boolean? = false
)
