/*
 * Wraps one scanValue string in a value type compared by its content.
 */
package com.prilelor.newenergyandroid.model

data class JsScanResult(
    val scanValue: String
)
