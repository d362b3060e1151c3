/*
 * Holds one charging station's data as an immutable Kotlin data class and lets a map clusterer
 * place it through the ClusterItem interface. The clusterer reads getPosition, which builds its
 * point from the latitude and longitude fields. getIsShareStation derives a flag from the carrier
 * fields, and toJSONString builds a JSON text from a fixed subset of fields. None of these methods
 * changes any state.
 */
package com.prilelor.newenergy_flutter.model

import com.amap.api.maps.model.LatLng

import com.prilelor.newenergyandroid.cluster.ClusterItem

/**
 * Every constructor property takes part in the generated equals, hashCode, copy and componentN. So
 * two items count as equal only when all fields match, the lists included. The defaults such as
 * 0.0 apply only when a Kotlin caller leaves that argument out. A caller that passes null
 * explicitly still gets null, so readers of those fields must handle null.
 */
data class StationItemNew(
    val carrierId: String,
    val carrierLogoURL: String,
    val carrierName: String,
    val carrierSimpleName: String,
    val carriyType: String,
    val collected: Boolean,
    val evaluationGrade: Double?,
    val fastFreeNum: Int,
    val fastTotalNum: Int,
    val latestChargeTime: String?,
    val latitude: Double,
    val longitude: Double,
    val myDistance: Double,
    val openTimeValue: String,
    val openValue: String,
    val parkFeeRemark: String?,
    val slowFreeNum: Int,
    val slowTotalNum: Int,
    val stationActivityCategory: String,
    val stationId: String,
    val stationName: String,
    val stationParamList: List<String>?,
    val stationParamTotal: String,
    val supportOrderValue: String,
    val supportPark: Boolean,
    val supportTest: Boolean,
    val testFreeNum: Int,
    val testTotalNum: Int,
    val priceDisplayTag: Int?,
    val testPlanCount: Int,
    val testPriceDisplayTag: Int,
    val testPrice: Double,
    val testOriginalPrice: Double? = 0.0,
    val memberExclusiveStation: Int? = 0,
    val memberChargePrice: Double? = 0.0,
    val memberStationPrice: Double? = 0.0,
    val stationPrice: Double?,
    val innerNoticeContent: String?,
    val couponUseDes: String?,
    val timeCouponFlag: Int?,
    val stationTagList: ArrayList<StationTag>?,
    val stationBorderVO: StationBorder?,
    val placeAddress: String,
    val placeArea: String,
    val phone: String?,
    val supportChargeTimePrice: Boolean,
    val chargeTimePriceDisplayTag: Int,
    val chargeTimePrice: Double? = 0.0,
    val memberChargeTimePrice: Double? = 0.0,
    val superFastFreeNum: Int,
    val superFastTotalNum: Int,
    val superFreeNum: Int,
    val superTotalNum: Int,
    val assortList: String?,
    val stationDetailCouponInfoDTO: StationDetailCouponInfo?,
    val stationDiscountPrice: Double?,
    val memberServiceDiscountPrice: Double?,
    val stationUserMemberServiceDiscount: String?,
    val originalPrice: Double?,
    val useCouponPrice: Double?,
    val invalidDate: String,
    val invalidFlag: Long,
    val title: String,
    val totalPromotion: Double,
    val chargePrice: Double?,
    val priceTag: String,
    val openMemberPrice: Double,
    val userStationMemberStatus: Int? = 0,
    val chargeSuperPrice: Double? = 0.0
) : ClusterItem {

    // A new LatLng is built on each call, with latitude first and longitude second. For example,
    // latitude 31.2 and longitude 121.5 give LatLng(31.2, 121.5), so swapping the fields would
    // move the marker.
    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    /**
     * Checks if the station is a shared station (共享站)
     * @return true if the station is a shared station
     */
    fun getIsShareStation(): Boolean = carriyType == "2" || carrierName.contains("共享")

    /**
     * Converts the station item to a JSON string
     * @return JSON string representation of the station item
     */
    fun toJSONString(): String {
        // The text is built by string templates, not by a serializer, so only these thirteen
        // fields appear. String fields are wrapped in quotes. Numbers and Booleans are written
        // through their toString, so collected true gives true and myDistance 1.5 gives 1.5.
        // Because trimIndent is not called, the raw string's indentation and line breaks stay in
        // the output.
        return """{
            "stationId": "$stationId",
            "stationName": "$stationName",
            "latitude": $latitude,
            "longitude": $longitude,
            "carrierName": "$carrierName",
            "fastFreeNum": $fastFreeNum,
            "fastTotalNum": $fastTotalNum,
            "slowFreeNum": $slowFreeNum,
            "slowTotalNum": $slowTotalNum,
            "testFreeNum": $testFreeNum,
            "testTotalNum": $testTotalNum,
            "collected": $collected,
            "myDistance": $myDistance
        }"""
    }

}
