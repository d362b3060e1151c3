/*
 * Request parameters: a date range and an optional, nullable transaction type.
 */
package com.prilelor.newenergyandroid.model

data class QueryMyTransactionsRO(
    val endDate: String,
    val startDate: String,
    /**
     * 1充值 2消费 3 转账
     */
    val transactionType: Int?
)
