package com.prilelor.newenergyandroid.model

/**
 * Account info; userPassword is null while no password is set.
 */
data class UserInfoRsp(
    val userName: String? = null,
    val userPhone: String? = null,
    val userPassword: String? = null,
    val userWxNickname: String? = null
)
