/*
 * Wraps a single nullable busiType that defaults to 0 when omitted.
 */
package com.prilelor.newenergyandroid.model

data class MeowBeanRecordRO (
    val busiType: Int? = 0
)
