/*
 * Report search result; only plateNumber is required, the rest default to null.
 */
package com.prilelor.newenergyandroid.model

data class ReportSearchRsp(val orderCode: String? = null, val orderTime: String? = null, val plateNumber: String, val testSearchDto: TestSearchDto? = null)
