/*
 * Carries the home page's account totals as one immutable value: balances, coupon, card and friend
 * counts, points with their expiry, and optional tips and employee fields.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only constructor values take part in equals, hashCode, toString and copy, so itemId, set in the
 * body, is left out of all four.
 */
data class HomeCountRsp(
    val userBalance: Double,
    val useableCouponCount: Int,
    val collectionCount: Int,
    val bindIcCardCount: Int,
    val personalPileShareBalance: Double,
    val mkIntegralBalance: Double?,

    val integralBalance: Int,

    val expireIntegral: Int,
    val integralExpireTime: String,
    val friendCount: Int,
    val status: Int,
    val electronicBalanceAmount: Double,
    val canOperate: Int,
    val useableCouponTip: String?,
    val mkIntegralTip: String?,
    val personalPileShareTip: String?,
    val electronicBalanceTip: String?,

    val chargingCardAmount: Double,
    val chargingCardTip: String?,

    val employeeId: String?,
    val employeeStatus: String?,
    val employeeIntegralTotal: Double? = 0.0
) {
    /** The home page to open (4 personal pile, 5 test device) when posted with EVENT_HOME_PERSONAL. */
    var itemId: Int = 0
}
