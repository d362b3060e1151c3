/*
 * Holds one setting as a key and value pair, both strings.
 */
package com.prilelor.newenergyandroid.model

data class SysSettingItem(
    val bsCfgKey: String,
    val bsCfgValue: String,
)
