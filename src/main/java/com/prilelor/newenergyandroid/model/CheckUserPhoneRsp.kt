/*
 * Holds nullable code, message and phone fields, each defaulting to null.
 */
package com.prilelor.newenergyandroid.model

data class CheckUserPhoneRsp(
    val code : String? = null,
    val msg : String? = null,
    val userPhone : String? = null
)
