package com.prilelor.newenergyandroid.model

/**
 * Every field defaults to null, so QueryTradeRO() with no arguments is valid.
 */
data class QueryTradeRO(
    val endTime: String? = null,
    val startTime: String? = null,
    /**
     * 1充值 2拆分 3车主拆分 4 转账 5购买
     */
    val type: Int? = null,
    /**
     * 是否按时间类型
     * 0入账创建时间, 1账户操作时间, 2冻结解冻时间
     */
    val timeType: Int? = null
)
