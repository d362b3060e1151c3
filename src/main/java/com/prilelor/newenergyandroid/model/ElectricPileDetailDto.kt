/*
 * Immutable record that nests a list of ElectricGunDto entries and one PriceRule.
 */
package com.prilelor.newenergyandroid.model

/**
 * gunCode, orderCode and status are typed Any; only power has a default (null), while voltage must
 * be passed.
 */
data class ElectricPileDetailDto(
    val code: String,
    val electricGunDtoList: List<ElectricGunDto>,
    val gunCode: Any,
    val id: String,
    val name: String,
    val orderCode: Any,
    val planId: String,
    val power: Double? = null,
    val priceRule: PriceRule,
    val status: Any,
    val type: Int,
    val voltage: Double?
)
