/*
 * Holds a district's codes, name, center and level as non-null strings.
 */
package com.prilelor.newenergyandroid.model

data class Districts(
    val citycode: String,
    val adcode: String,
    val name: String,
    val center: String,
    val level: String
)
