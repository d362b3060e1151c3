/*
 * Optional filters for an invoiced list query; all default to null and only carrierId is
 * reassignable.
 */
package com.prilelor.newenergyandroid.model

data class InvoicedListRO(
    val businessType: Int? = null,
    var carrierId: String?=null,
    val orderEndTime: String?=null,
    val orderMaxAmount:Double?=null,
    val orderMinAmount:Double?=null,
    val orderStartTime:String?=null,
    val stationId:String?=null
)
