/*
 * Holds one report entry: creation time, plate, classification code and order code.
 */
package com.prilelor.newenergyandroid.model

data class ReportItem(val createTime: String, val licensePlate: String, val modelClassification: Int, val orderCode: String)
