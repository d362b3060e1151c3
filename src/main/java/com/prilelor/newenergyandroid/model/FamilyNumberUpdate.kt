/*
 * Holds the same fields as FamilyNumberSetUp plus an id, so one existing family number entry can
 * be identified and changed.
 */
package com.prilelor.newenergyandroid.model

data class FamilyNumberUpdate(
    val id: String,
    val carrierUserChargingCardId: String,
    val userPhone: String,
    val creditLineTotalAmount: String,
    val ifLimit: Boolean,
    val limitType: Int,
    val userNickname: String
)
