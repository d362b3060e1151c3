/*
 * Pairs balance and refundable and non-refundable totals, as doubles, with the list of refund
 * entries.
 */
package com.prilelor.newenergyandroid.model

data class RefundInfoRsp(
    val balance: Double,
    val nonRefundableAmount: Double,
    val refundDTOList: List<RefundDTO>,
    val totalRefundableAmount: Double,

    )
