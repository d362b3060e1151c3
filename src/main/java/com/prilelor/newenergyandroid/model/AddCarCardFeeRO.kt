/*
 * Immutable value pairing a plate number and park lot id with a card id.
 */
package com.prilelor.newenergyandroid.model

data class AddCarCardFeeRO(
    val plateNo: String,
    val parkLotId: String,
    val cardId: String
)
