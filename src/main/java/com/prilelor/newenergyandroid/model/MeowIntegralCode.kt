/*
 * Pairs an integral QR code string with an optional total integral.
 */
package com.prilelor.newenergyandroid.model

/**
 * The total can be null; callers must handle its absence.
 */
data class MeowIntegralCode(
    val integralQrcode: String, //积分二维码
    val integral: Int? //总积分
)
