/*
 * Recursive city tree node; each entry lists its sub-entries in children.
 */
package com.prilelor.newenergyandroid.model

data class CityRO(
    val areaCode: String,
    val children: List<CityRO>,
    val code: String,
    val name: String,
    val parentCode: String,
    val type: Int,
    var parentName: String
)
