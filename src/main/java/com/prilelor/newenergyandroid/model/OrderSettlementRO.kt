/*
 * Carries one order's settlement choices: coupon ids, test result, and optional deductions that
 * default to 0 or null.
 */
package com.prilelor.newenergyandroid.model

data class OrderSettlementRO(
    val orderCode: String,
    val couponIds: List<String>,
    val testResult : String,           // 测试结果
    val deduction : Int? = 0,         //选择销充积分

    // 商桩抵扣
    val mdDeductionQuantity: String? = null,
    val mdDeductionAmount: Double? = null,

    )
