/*
 * Holds a single fault record, with both the message and the time kept as plain strings and not
 * parsed.
 */
package com.prilelor.newenergyandroid.model

data class FaultInfoDTOS(
    val faultInfo: String,//	故障信息
    val faultTime: String,//	故障时间
)
