/*
 * Models a station's detail data: location, opening hours, pile list, fast and slow counts, fees
 * and score.
 */
package com.prilelor.newenergyandroid.model

/**
 * charging, parkingFee and serviceFee are typed Any, so their runtime type must be checked before
 * use; only businessHours may be null.
 */
data class StationDetailRsp(
    val address: String,
    val attachments: List<Attachment>,
    val businessHours: String?,
    val charging: Any,
    val collection: Boolean,
    val distance: Double,
    val electricPileDetailDtoList: List<ElectricPileDetailDto>,
    val fastAmount: Int,
    val fastTotalAmount: Int,
    val lat: String,
    val lng: String,
    val openTime: String,
    val openTimeList: List<OpenTime>,
    val parkingFee: Any,
    val score: Double,
    val serviceFee: Any,
    val serviceTelephone: String,
    val slowAmount: Int,
    val slowTotalAmount: Int,
    val stationId: String,
    val stationName: String
)
