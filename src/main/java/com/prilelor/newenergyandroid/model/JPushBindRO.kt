/*
 * Pairs a push registration id with a user id for binding.
 */
package com.prilelor.newenergyandroid.model

data class JPushBindRO(
    val jpushId: String,
    val userId: String
)
