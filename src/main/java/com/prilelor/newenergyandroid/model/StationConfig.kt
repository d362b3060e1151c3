/*
 * Describes one station configuration entry with an image URL, a type, two boolean flags and an
 * integer sort value.
 */
package com.prilelor.newenergyandroid.model

data class StationConfig(
    val id: String,
    val configName: String,
    val active: Boolean,
    val flag: Boolean,
    val imageUrl: String,
    val configType: String,
    val sort: Int
)
