/*
 * Carries one split piece of a pile command's data, with its index, piece count and lengths.
 */
package com.prilelor.newenergyandroid.ble.data

data class BleSplitData(
    val pileCode: String,
    val cmd: Int,
    val splitIndex: Int,
    val splitTotal: Int,
    val totalLength: Int,
    val currentLength: Int,
    val currentData: String
)
