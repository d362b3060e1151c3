/*
 * Carries a single non-null orderCode string; data-class equality compares only that value.
 */
package com.prilelor.newenergyandroid.model

data class OrderPayRsp(
    val orderCode: String
)
