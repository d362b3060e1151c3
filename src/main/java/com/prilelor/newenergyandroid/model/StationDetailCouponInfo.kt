/*
 * Holds one coupon from a station's detail data. Only couponId is non-null, so callers must handle
 * missing discount, deduction, validity and type values.
 */
package com.prilelor.newenergyandroid.model

data class StationDetailCouponInfo(
    val couponDiscount: String?,            // 折扣
    val maxDiscountAmount: Double?,         // 最大折扣金额
    val couponId: String,                   // 优惠券ID
    val deductionChargingElectric: Int?,    // 减免充电电费
    val deductionChargingService: Int?,     // 减免充电服务费
    val couponValidStartTime: String?,      // 优惠券开始生效时间
    val couponValidEndTime: String?,        // 优惠券失效时间
    val couponType: Int?,                   // 优惠券类型
    val couponName: String?                 // 优惠券名称
)
