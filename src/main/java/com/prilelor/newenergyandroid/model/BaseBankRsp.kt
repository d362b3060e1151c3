/*
 * Holds one bank's codes, picture and names, plus a reassignable initial.
 */
package com.prilelor.newenergyandroid.model

data class BaseBankRsp(
    val bankCode: String,
    val bankPic: String,
    val name: String,
    val shortCode: String,
    val shortName: String,
    var initial: String? ="",
)
