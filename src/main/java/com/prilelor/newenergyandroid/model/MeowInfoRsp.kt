/*
 * Holds bank details and bean amounts; omitted constructor arguments default to null for text and
 * 0.0 for amounts.
 */
package com.prilelor.newenergyandroid.model

data class MeowInfoRsp(
    val bankName: String? = null,
    val number: String? = null,
    val openBankCode: String? = null,
    val openBankName: String? = null,
    val sendBean: Double? = 0.0,
    val totalBalance: Double? = 0.0,
    val totalBean: Double? = 0.0,
    val freezeBean: Double? = 0.0,
)
