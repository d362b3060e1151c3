/*
 * Wraps one nullable reqNo, the same key that InvoiceHistory carries per request.
 */
package com.prilelor.newenergyandroid.model

data class InvoiceOrderDetailRO(val reqNo: String?)
