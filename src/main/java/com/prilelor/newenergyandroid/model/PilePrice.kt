/*
 * Pairs a time string with integer serviceFee and eleFee amounts.
 */
package com.prilelor.newenergyandroid.model

data class PilePrice(
    val time: String,
    val serviceFee: Int,
    val eleFee: Int
)
