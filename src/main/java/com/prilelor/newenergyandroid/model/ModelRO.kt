/*
 * Query fields default to empty strings, and type defaults to 1, when omitted.
 */
package com.prilelor.newenergyandroid.model

data class ModelRO(
        val spell: String? = "",
        val brand: String? = "",
        val series: String? = "",
        val type: Int = 1
)
