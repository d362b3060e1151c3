/*
 * Pairs a havePhone flag with a redisKey string, compared by value.
 */
package com.prilelor.newenergyandroid.model

data class WxAuthRsp(
    val havePhone: Boolean,
    val redisKey: String
)
