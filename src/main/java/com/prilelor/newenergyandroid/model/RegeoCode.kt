/*
 * Pairs an AddressComponent with a formatted address string.
 */
package com.prilelor.newenergyandroid.model

data class RegeoCode(
    val addressComponent: AddressComponent,
    val formatted_address: String
)
