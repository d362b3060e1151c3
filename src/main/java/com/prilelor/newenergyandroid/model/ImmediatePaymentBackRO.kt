/*
 * Immutable record of two order codes, two integer fields and a tips title.
 */
package com.prilelor.newenergyandroid.model

data class ImmediatePaymentBackRO(
        val payOrderCode: String,
        val payChannel: Int,
        val mainOrderCode: String,
        val overtimeIdentification: Int,
        val tipsTitle: String
)
