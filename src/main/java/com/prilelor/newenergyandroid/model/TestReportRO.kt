/*
 * Holds a car id and a condition, both as nullable strings.
 */
package com.prilelor.newenergyandroid.model

data class TestReportRO(
    val carId: String?,
    val condition: String?
)
