/*
 * Wraps a list of NonRefundable entries with a total size kept as a string.
 */
package com.prilelor.newenergyandroid.model

data class NonRefundableRsp(
    val content: List<NonRefundable>,
    val totalSize: String
)
