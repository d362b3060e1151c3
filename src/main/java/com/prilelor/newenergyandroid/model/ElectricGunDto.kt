/*
 * Immutable record of one string code and four non-null integer values.
 */
package com.prilelor.newenergyandroid.model

data class ElectricGunDto(
    val chargingAmount: Int,
    val code: String,
    val type: Int,
    val soc: Int,
    val workStatus: Int
)
