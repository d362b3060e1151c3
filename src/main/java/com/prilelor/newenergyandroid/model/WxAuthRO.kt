/*
 * Carries an auth code with a type that defaults to 1 when omitted.
 */
package com.prilelor.newenergyandroid.model

data class WxAuthRO(
    val authCode: String,
    val type: Int = 1
)
