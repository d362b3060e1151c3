/*
 * Immutable record of one charging pile: identity and station link, its guns, pricing, power and
 * voltage kept as strings, test-plan pricing and ready-made sort keys, with no behaviour of its
 * own.
 */
package com.prilelor.newenergyandroid.model

/**
 * As a data class, equals and copy cover every field, including both lists; only the nullable
 * fields may be absent.
 */
data class Pile(
    val chargeType: String?,
    val gunList: List<Gun>,
    val pileCode: String,
    val pileId: String,
    val pileName: String,
    val pilePrice: PilePriceX,
    val standard: String?,
    val stationId: String,
    val workPower: String,
    val workVoltage: String,
    val isOpen: Boolean,
    val openTime: String?,
    val testFlag: String?,
    val testPrice: Double,
    val testOriginalPrice: Double?,
    val testPlanInfoList: List<TestPlan>?,
    val sortWorkStatus: String,
    val sortPileName: String,
    val sortGunName: String,
    val sortChargePercent: String,
    val isUrged: String,
    val v2gFlag: String,
    val currentCapacity: String?,
    val fullyChargedTimeStr: String?
) {
}
