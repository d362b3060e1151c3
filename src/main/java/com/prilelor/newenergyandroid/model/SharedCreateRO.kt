/*
 * Immutable holder of two Doubles, a reserve date and string ids.
 */
package com.prilelor.newenergyandroid.model

data class SharedCreateRO(
    val amount: Double,
    val integral: Double,
    val reserveDate: String,
    val siteBusinessIdList: List<String>,
    val siteGoodsId: String
)
