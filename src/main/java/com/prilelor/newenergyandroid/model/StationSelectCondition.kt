/*
 * Pairs a condition code with its chosen value as two plain strings.
 */
package com.prilelor.newenergyandroid.model

data class StationSelectCondition(val aupCode: String, val value: String)
