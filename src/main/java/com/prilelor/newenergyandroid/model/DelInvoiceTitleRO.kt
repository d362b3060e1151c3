/*
 * Wraps a single nullable id, the only field of this type.
 */
package com.prilelor.newenergyandroid.model

data class DelInvoiceTitleRO(val id: String?)
