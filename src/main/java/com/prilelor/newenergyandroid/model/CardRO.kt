/*
 * Every field defaults to null, so callers set only the fields a request needs.
 */
package com.prilelor.newenergyandroid.model

data class CardRO(
    val latitude: String? = null,
    val longitude: String? = null,
    val search: String? = null,
    val exchangeCode: String? = null,
    val flag: String? = null
)
