/*
 * Bundles a phone number with its area code and a Long timestamp.
 */
package com.prilelor.newenergyandroid.model

data class PhoneValidCodeRO(
    val phone: String,
    val phoneAreaCode: String,
    val timestamp: Long
)
