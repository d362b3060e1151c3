/*
 * Holds one station record with free and total counts per tier (fast, slow, super, superFast,
 * test), price, member and coupon figures, plus coordinates. It implements ClusterItem so
 * clustering code can read the station's map position through getPosition. The class keeps no
 * state beyond its constructor values and has no required call order.
 */
package com.prilelor.newenergyandroid.model

import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.cluster.ClusterItem

/**
 * Equality and hashCode compare every constructor field, so two items with the same stationId but
 * different free counts are not equal. Several nullable price fields default to 0.0, and
 * memberExclusiveStation and userStationMemberStatus default to 0 when omitted by name.
 * chargeSuperPrice defaults to null instead, so callers must handle both null and zero.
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
    //是否会员专享价
    val memberExclusiveStation: Int? = 0,
    val memberChargePrice: Double? = 0.0,
    val memberStationPrice: Double? = 0.0,
    val stationPrice: Double?,
    val innerNoticeContent: String?,
    val couponUseDes: String?,//优惠券使用说明
    val timeCouponFlag: Int?,
    val stationTagList: ArrayList<StationTag>?,//标签信息
    val stationBorderVO: StationBorder?,
    val placeAddress: String,
    val placeArea: String,
    val phone: String?,//站点电话
    val supportChargeTimePrice: Boolean,
    val chargeTimePriceDisplayTag: Int,
    val chargeTimePrice: Double? = 0.0,
    val memberChargeTimePrice: Double? = 0.0,
    val superFastFreeNum: Int,
    val superFastTotalNum: Int,
    val superFreeNum: Int,
    val superTotalNum: Int,
    val assortList: String?,//可能没有
    val stationDetailCouponInfoDTO: StationDetailCouponInfo?,
    val stationDiscountPrice: Double?,
    val memberServiceDiscountPrice: Double?,
    val stationUserMemberServiceDiscount: String?,//会员服务折扣
    val originalPrice: Double?,
    val useCouponPrice: Double?,
    val invalidDate: String,
    val invalidFlag: Int,
    val title: String,
    val totalPromotion: Double,
    val chargePrice: Double?,
    val priceTag: String,

    //会员特权
    val openMemberPrice: Double,
    val userStationMemberStatus: Int? = 0,//判断是否为会员
    val originalSuperPrice: Double?,
    val chargeSuperPrice: Double? = null,//超充价
    val couponAfterSuperPrice: Double?,
    //会员开通优惠抵扣
    val openMemberSuperPrice: Double?,
    //会员升级优惠抵扣
    val memberStationSuperPrice: Double?,
    //站点优惠抵扣
    val stationDiscountSuperPrice: Double?,
    //会员服务费优惠
    val memberServiceDiscountSuperPrice: Double?,
    val superPriceTag: String,
    val superPriceDisplayTag: Int?,
) : ClusterItem {
    // Builds a fresh LatLng on each call, passing latitude first and longitude second. For
    // example, latitude 31.2 and longitude 121.5 give LatLng(31.2, 121.5); swapping the arguments
    // would move the point to a different spot.
    override fun getPosition(): LatLng = LatLng(latitude, longitude)

}
