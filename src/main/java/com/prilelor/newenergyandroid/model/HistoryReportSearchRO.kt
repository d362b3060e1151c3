/*
 * Search keys for history reports: plate number and order code are required, VIN is nullable.
 */
package com.prilelor.newenergyandroid.model

data class HistoryReportSearchRO(val plateNumber: String, val VIN: String?, val orderCode: String)
