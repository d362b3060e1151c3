package com.prilelor.newenergyandroid.model

/**
 * Bundles a promotion description with its pstb amount, count and type fields.
 */
data class Promotion(
    val description: String,
    val pstbFullAmount: Double,
    val pstbSendNumber: Int,
    val pstbSendType: Int,
    val pstbSubtractAmount: Double
)
