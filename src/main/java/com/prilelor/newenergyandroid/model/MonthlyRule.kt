/*
 * Every field is nullable and defaults to null when not given.
 */
package com.prilelor.newenergyandroid.model

data class MonthlyRule(
        val basicMoney: Double? = null,
        val id: String? = null,
        val ruleName: String? = null,
        val startTimeType: Int? = null,
)
