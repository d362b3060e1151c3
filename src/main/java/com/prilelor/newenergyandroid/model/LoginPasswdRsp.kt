/*
 * Pairs a non-null redisKey with the isNeedSendValidCode flag.
 */
package com.prilelor.newenergyandroid.model

data class LoginPasswdRsp(
    val isNeedSendValidCode: Boolean,
    val redisKey: String)
