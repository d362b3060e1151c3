/*
 * Builds a StationItemNew from a loosely typed map whose keys are the item's own field names. Each
 * field is read on its own, so a missing key or a value of the wrong type gives that field's
 * default or null instead of throwing. Most numeric fields accept any boxed number and convert it,
 * while a few must already be exactly Int. Nothing is kept between calls, so the result depends
 * only on the map passed in.
 */
package com.prilelor.newenergy_flutter.model

/**
 * Holds no state of its own, so fromMap can be called any number of times and each call builds a
 * fresh StationItemNew from nothing but its argument.
 */
object StationConverter {
    /**
     * Fields read through a Number cast accept Integer, Long or Double alike and are then
     * converted, so a Long 3 gives the Int 3 and a Double 4.8 gives the Int 4, since toInt
     * truncates. priceDisplayTag, testPriceDisplayTag, memberExclusiveStation, timeCouponFlag,
     * chargeTimePriceDisplayTag and userStationMemberStatus are instead cast straight to Int, so a
     * Long 2 or Double 2.0 under those keys fails the cast and falls back to the field's default
     * or null. Because of type erasure, stationParamList is only checked to be a List here, so its
     * elements must already be StationParam objects.
     */
    fun fromMap(map: Map<String, Any>): StationItemNew {
        // Defaults are not uniform. Most counts, coordinates and prices become 0 or 0.0, flags
        // become false, and strings become an empty string. testPriceDisplayTag and
        // chargeTimePriceDisplayTag default to 1. Optional prices and texts stay null.
        // stationDetailCouponInfoDTO, stationTagList and stationBorderVO are always null, whatever the map
        // holds.
        return StationItemNew(
            carrierId = map["carrierId"] as? String ?: "",
            carrierLogoURL = map["carrierLogoURL"] as? String ?: "",
            carrierName = map["carrierName"] as? String ?: "",
            carrierSimpleName = map["carrierSimpleName"] as? String ?: "",
            carriyType = map["carriyType"] as? String ?: "",
            collected = map["collected"] as? Boolean ?: false,
            evaluationGrade = (map["evaluationGrade"] as? Number)?.toDouble(),
            fastFreeNum = (map["fastFreeNum"] as? Number)?.toInt() ?: 0,
            fastTotalNum = (map["fastTotalNum"] as? Number)?.toInt() ?: 0,
            latestChargeTime = map["latestChargeTime"] as? String?,
            latitude = (map["latitude"] as? Number)?.toDouble() ?: 0.0,
            longitude = (map["longitude"] as? Number)?.toDouble() ?: 0.0,
            myDistance = (map["myDistance"] as? Number)?.toDouble() ?: 0.0,
            openTimeValue = map["openTimeValue"] as? String ?: "",
            openValue = map["openValue"] as? String ?: "",
            parkFeeRemark = map["parkFeeRemark"] as? String?,
            slowFreeNum = (map["slowFreeNum"] as? Number)?.toInt() ?: 0,
            slowTotalNum = (map["slowTotalNum"] as? Number)?.toInt() ?: 0,
            stationActivityCategory = map["stationActivityCategory"] as? String ?: "",
            stationId = map["stationId"] as? String ?: "",
            stationName = map["stationName"] as? String ?: "",
            stationParamList = map["stationParamList"] as? List<StationParam>?,
            stationParamTotal = map["stationParamTotal"] as? String ?: "",
            supportOrderValue = map["supportOrderValue"] as? String ?: "",
            supportPark = map["supportPark"] as? Boolean ?: false,
            supportTest = map["supportTest"] as? Boolean ?: false,
            testFreeNum = (map["testFreeNum"] as? Number)?.toInt() ?: 0,
            testTotalNum = (map["testTotalNum"] as? Number)?.toInt() ?: 0,
            priceDisplayTag = map["priceDisplayTag"] as? Int?,
            testPlanCount = (map["testPlanCount"] as? Number)?.toInt() ?: 0,
            testPriceDisplayTag = map["testPriceDisplayTag"] as? Int ?: 1,
            testPrice = (map["testPrice"] as? Number)?.toDouble() ?: 0.0,
            testOriginalPrice = (map["testOriginalPrice"] as? Number)?.toDouble(),
            memberExclusiveStation = map["memberExclusiveStation"] as? Int?,
            memberChargePrice = (map["memberChargePrice"] as? Number)?.toDouble(),
            memberStationPrice = (map["memberStationPrice"] as? Number)?.toDouble(),
            stationPrice = (map["stationPrice"] as? Number)?.toDouble(),
            innerNoticeContent = map["innerNoticeContent"] as? String?,
            couponUseDes = map["couponUseDes"] as? String?,
            timeCouponFlag = map["timeCouponFlag"] as? Int?,
            stationDetailCouponInfoDTO = null,
            stationTagList = null,
            placeAddress = map["placeAddress"] as? String ?: "",
            placeArea = map["placeArea"] as? String ?: "",
            phone = map["phone"] as? String?,
            supportChargeTimePrice = map["supportChargeTimePrice"] as? Boolean ?: false,
            chargeTimePriceDisplayTag = map["chargeTimePriceDisplayTag"] as? Int ?: 1,
            chargeTimePrice = (map["chargeTimePrice"] as? Number)?.toDouble(),
            memberChargeTimePrice = (map["memberChargeTimePrice"] as? Number)?.toDouble(),
            superFastFreeNum = (map["superFastFreeNum"] as? Number)?.toInt() ?: 0,
            superFastTotalNum = (map["superFastTotalNum"] as? Number)?.toInt() ?: 0,
            superFreeNum = (map["superFreeNum"] as? Number)?.toInt() ?: 0,
            superTotalNum = (map["superTotalNum"] as? Number)?.toInt() ?: 0,
            assortList = map["assortList"] as? String?,
            stationBorderVO = null,
            stationDiscountPrice = (map["stationDiscountPrice"] as? Number)?.toDouble(),
            memberServiceDiscountPrice = (map["memberServiceDiscountPrice"] as? Number)?.toDouble(),
            stationUserMemberServiceDiscount = map["stationUserMemberServiceDiscount"] as? String?,
            originalPrice = (map["originalPrice"] as? Number)?.toDouble(),
            useCouponPrice = (map["useCouponPrice"] as? Number)?.toDouble(),
            invalidDate = map["invalidDate"] as? String ?: "",
            invalidFlag = (map["invalidFlag"] as? Number)?.toLong() ?: 0L,
            title = map["title"] as? String ?: "",
            totalPromotion = (map["totalPromotion"] as? Number)?.toDouble() ?: 0.0,
            chargePrice = (map["chargePrice"] as? Number)?.toDouble(),
            priceTag = map["priceTag"] as? String ?: "",
            openMemberPrice = (map["openMemberPrice"] as? Number)?.toDouble() ?: 0.0,
            userStationMemberStatus = (map["userStationMemberStatus"] as? Int) ?: 0,
            chargeSuperPrice = (map["chargeSuperPrice"] as? Number)?.toDouble() ?: 0.0
        )
    }
}
