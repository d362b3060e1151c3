/*
 * Mutable request fields naming a card, a carrier and the caller's coordinates, held as strings.
 */
package com.prilelor.newenergyandroid.model

data class ChargingCardStationListRO(
        var chargingCardNo:String?=null,
        var carrierId:String?=null,
        var myLongitude:String?=null,
        var myLatitude: String?=null
)
