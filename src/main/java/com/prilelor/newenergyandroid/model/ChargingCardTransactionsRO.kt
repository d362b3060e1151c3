/*
 * Mutable query filter for a charging card's transactions, with every field optional.
 */
package com.prilelor.newenergyandroid.model

data class ChargingCardTransactionsRO(
    var chargingCardNo: String?=null,
    var endDate: String?=null,
    var orderType: Int?=null,
    var startDate: String?=null
)
