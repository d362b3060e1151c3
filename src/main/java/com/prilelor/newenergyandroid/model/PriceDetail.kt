package com.prilelor.newenergyandroid.model

/**
 * One time slot of a price plan; prices are per kWh, or per minute when pricePlanType is 2.
 * @param type 1 尖 2 峰 3 平 4 谷
 * @param beginTime HH:mm:ss
 * @param memberLevelFlag 1 shows the member discount
 */
data class PriceDetail(
    val pricePlanType: Int? = null,
    val planName: String? = null,
    val type: Int? = null,
    val beginTime: String = "",
    val endTime: String = "",
    val basicElectricPrice: Double = 0.0,
    val basicServicePrice: Double = 0.0,
    val retailElectricPrice: Double = 0.0,
    val retailServicePrice: Double = 0.0,
    val memberPrice: Double? = null,
    val memberTimePrice: Double? = null,
    val memberElectricPrice: Double? = null,
    val memberServicePrice: Double? = null,
    val memberStationPrice: Double? = null,
    val memberStationElectricPrice: Double? = null,
    val memberStationServicePrice: Double? = null,
    val stationPrice: Double? = null,
    val stationElectricPrice: Double? = null,
    val stationServicePrice: Double? = null,
    val stationUserMemberPrice: Double? = null,
    val stationUserMemberElectricPrice: Double? = null,
    val stationUserMemberServicePrice: Double? = null,
    val stationDiscountPrice: Double? = null,
    val memberServiceDiscountPrice: Double? = null,
    val useCouponPrice: Double? = null,
    val stationElectricDiscount: String? = null,
    val stationServiceDiscount: String? = null,
    val memberLevelFlag: Int? = null,
    val memberServiceDiscount: String? = null,
    val stationUserMemberServiceDiscount: String? = null,
    val stationUserMemberElectricDiscount: String? = null,
    val openMemberPrice: Double? = null,
    val priceTag: String = "",
    val chargePrice: Double? = null,
    /** The station-wide member status, copied onto each slot by StationDetailViewModel. */
    var userStationMemberStatusDTO: UserStationMemberStatusDTO? = null
)
