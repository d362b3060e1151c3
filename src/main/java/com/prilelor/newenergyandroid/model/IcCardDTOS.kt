/*
 * Holds a card's integer balance with its code and id strings.
 */
package com.prilelor.newenergyandroid.model

data class IcCardDTOS(
    val balance: Int,
    val icCardCode: String,
    val icCardId: String
)
