/*
 * Stores a border's type and name with its content as JSON text.
 */
package com.prilelor.newenergyandroid.model

data class StationBorder(
    val type: Int,
    val name:String,
    val jsonContent: String
)
