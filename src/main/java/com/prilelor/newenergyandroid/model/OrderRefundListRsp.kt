/*
 * Pairs a mutable list of RefundRecordPageRspDTO items with a nullable total that defaults to 0.
 */
package com.prilelor.newenergyandroid.model

data class OrderRefundListRsp(
    val list: MutableList<RefundRecordPageRspDTO>,
    val total: Int? = 0,
)
