package com.prilelor.newenergyandroid.model

/**
 * 校验金额请求参数
 */
data class ValidAmountRO(
    val pileCode: String,
    val payWay: Int,
    val amount: Int,
    val icCardCode:String?
)
