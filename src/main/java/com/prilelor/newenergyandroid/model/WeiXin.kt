/*
 * Carries an integer type, an error code and a code string, compared by value.
 */
package com.prilelor.newenergyandroid.model

data class WeiXin(
    val type: Int,
    val errCode: Int,
    val code: String
)
