/*
 * Stores free and total counts for fast, slow and test categories as strings.
 */
package com.prilelor.newenergyandroid.model

/**
 * Each count defaults to "-" when omitted, and null is still accepted.
 */
data class PileNum(
    val fastFreeNum: String? = "-",
    val fastTotalNum: String? = "-",
    val slowFreeNum: String? = "-",
    val slowTotalNum: String? = "-",
    val testTotalNum:String? = "-",
    val testFreeNum:String? = "-"
)
