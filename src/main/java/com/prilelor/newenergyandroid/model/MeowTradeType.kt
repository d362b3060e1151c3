/*
 * Pairs a busiName with its busiType code; both are optional, and busiType defaults to 0.
 */
package com.prilelor.newenergyandroid.model

data class MeowTradeType(
        val busiName: String? = null,
        val busiType: Int? = 0
)
