/*
 * Wraps a list of report items, with the total size held as a String, not a number.
 */
package com.prilelor.newenergyandroid.model

data class TestReportRsp(
    val content: List<ReportItem>,
    val totalSize: String
)
