/*
 * Pairs a non-null city name with a non-null list of area strings.
 */
package com.prilelor.newenergyandroid.model

data class City(
    val name: String,
    val area: List<String>
)
