/*
 * Carries a station's price details plus plan and rate identifiers, whose string fields default to
 * empty.
 */
package com.prilelor.newenergyandroid.model

data class StationChargePrice(
    val priceDetailList: List<PriceDetail>,
    val priceExecId: String = "",
    val pricePlanId: String = "",
    val pricePlanName: String = "",
    var v2gStationPriceDetailDTOList: List<PriceDetail>?,
    val chargeRateId: String = "",
    val electricityFeeTypeName: String = "",
    val carriyTypes: String = ""
)
