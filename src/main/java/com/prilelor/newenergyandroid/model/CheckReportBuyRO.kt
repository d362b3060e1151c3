/*
 * Wraps one required order code that is non-null and has no default.
 */
package com.prilelor.newenergyandroid.model

data class CheckReportBuyRO(
    val orderCode: String
)
