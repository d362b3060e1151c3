/*
 * Refund request values; amounts are carried as strings and allRefund defaults to 1 when omitted.
 */
package com.prilelor.newenergyandroid.model

data class MeowUserRefundRO(
        val allRefund: Int? = 1,
        val orderCode: String? = null,
        val refundAmount: String? = null,
        val refundBeanNum: String? = null
)
