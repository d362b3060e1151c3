/*
 * Describes one recharge option by name, type and URL.
 */
package com.prilelor.newenergyandroid.model

/**
 * Every field is nullable and defaults to null.
 */
data class RechargeType(
    val payName: String? = null,
    val payType: String? = null,
    val payUrl: String? = null,
)
