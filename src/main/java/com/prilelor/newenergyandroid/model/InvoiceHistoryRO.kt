package com.prilelor.newenergyandroid.model

/**
 * The history tab is sent as type.
 */
data class InvoiceHistoryRO(
   val status: String? = null,
   val type: String? = null
)
