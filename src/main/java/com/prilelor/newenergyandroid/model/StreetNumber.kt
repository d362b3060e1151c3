/*
 * Holds one street number entry; every field, distance included, is a string.
 */
package com.prilelor.newenergyandroid.model

data class StreetNumber(
    val number: String,
    val location: String,
    val direction: String,
    val distance: String,
    val street: String,
)
