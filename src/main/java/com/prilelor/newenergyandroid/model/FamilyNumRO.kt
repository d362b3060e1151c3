/*
 * Two required, non-null fields: a charging card id and a phone.
 */
package com.prilelor.newenergyandroid.model

data class FamilyNumRO(
        val carrierUserChargingCardId: String,
        val userPhone: String
)
