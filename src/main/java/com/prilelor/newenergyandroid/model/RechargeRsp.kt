/*
 * Holds the payment fields returned for a recharge request, all as strings.
 */
package com.prilelor.newenergyandroid.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "package" is mapped onto pkg because package is a Kotlin keyword.
 */
data class RechargeRsp(
    val appid: String,
    val noncestr: String,
    @SerializedName("package")
    val pkg: String,
    val prepayid: String,
    val partnerid: String,
    val sign: String,
    val result: String,
    val timestamp: String,
)
