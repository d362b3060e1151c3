/*
 * Pairs a list of RefundRecord entries with a totalSize value kept as a string.
 */
package com.prilelor.newenergyandroid.model

data class RefundRecordRsp(
    val content: List<RefundRecord>,
    val totalSize: String
)
