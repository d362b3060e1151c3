/*
 * Carries one non-null orderCode string, the same shape as OrderPayRsp.
 */
package com.prilelor.newenergyandroid.model

data class OrderRsp(
    val orderCode: String
)
