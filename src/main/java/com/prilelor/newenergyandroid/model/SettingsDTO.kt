/*
 * Holds one string key and its value, both null when not supplied.
 */
package com.prilelor.newenergyandroid.model

data class SettingsDTO(

    val bsCfgKey: String? = null,
    val bsCfgValue: String? = null,

)
