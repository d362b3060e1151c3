/*
 * Holds a push binding's amounts, send count, type code and usable days.
 */
package com.prilelor.newenergyandroid.model

data class SendTypeBinding(
    val fullAmount: Double,
    val id: String,
    val pushId: String,
    val sendNumber: Int,
    val sendType: Int,
    val subtractAmount: Double,
    val useableDay: Int
)
