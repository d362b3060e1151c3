/*
 * Holds startOpenTime and endOpenTime strings plus an integer isCurrentPeriod value.
 */
package com.prilelor.newenergyandroid.model

data class PileShareTimeReq(
    val endOpenTime: String,
    val isCurrentPeriod: Int,
    val startOpenTime: String
)
