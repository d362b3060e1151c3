/*
 * Holds one card trade record; every field is nullable and defaults to null, so missing values
 * stay null rather than failing.
 */
package com.prilelor.newenergyandroid.model

data class CharingCardTrade(
    val balance: Double?=null,
    val carrierId: String?=null,
    val giftAmount: Double?=null,
    val giftType: String?=null,
    val name: String?=null,
    val orderTime: String?=null,
    val orderType: String?=null,
    val transactionsAmount: Double?=null,
    val orderCode: String?=null
)
