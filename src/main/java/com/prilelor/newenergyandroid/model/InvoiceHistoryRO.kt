package com.prilelor.newenergyandroid.model

/**
 * status has no default, so every caller must supply it.
 */
data class InvoiceHistoryRO(
   val status: String
)
