/*
 * Groups a front-or-back marker, attached logo entries and an optional user-bank relation id.
 */
package com.prilelor.newenergyandroid.model

data class BankDistinguishRO(
    val frontOrBack: String,
    val bankAttachInfo: List<LogoDTO>,
    val userBankRelId: String?
)
