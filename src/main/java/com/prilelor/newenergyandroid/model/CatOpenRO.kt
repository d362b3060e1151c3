/*
 * Carries status, pile count and device id; the token is optional and defaults to null.
 */
package com.prilelor.newenergyandroid.model

data class CatOpenRO(
    val status: Int,
    val pileCount: Int,
    val deviceId: String,
    val token: String? = null
)
