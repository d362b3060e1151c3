/*
 * Wraps a single nullable configName, which may be omitted at construction.
 */
package com.prilelor.newenergyandroid.model

data class BaseDictDataRO(
    val configName: String? = ""
)
