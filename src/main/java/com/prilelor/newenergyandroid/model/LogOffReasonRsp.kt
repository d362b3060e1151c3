/*
 * Pairs an integer result with a nullable list of LogOffReason entries.
 */
package com.prilelor.newenergyandroid.model

data class LogOffReasonRsp(
    val result: Int,
    val failReason: ArrayList<LogOffReason>?
)
