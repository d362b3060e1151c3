/*
 * Bundles phone, validCode and password as three required, non-null strings.
 */
package com.prilelor.newenergyandroid.model

data class FindPasswdRO(
    val phone: String,
    val validCode: String,
    val password: String
)
