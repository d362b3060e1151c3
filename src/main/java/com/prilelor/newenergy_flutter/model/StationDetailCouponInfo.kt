package com.prilelor.newenergy_flutter.model

/** 优惠券信息 */
data class StationDetailCouponInfo(
    val couponId: String? = null,
    val couponName: String? = null,
)
