package com.prilelor.newenergyandroid.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the coupon and card screens rest on: the names of coupon types. */
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {

    @Test
    fun couponTypesHaveTheirNames() {
        assertEquals("充电服务费抵用券", Utils.getCouponTypeStr(1))
        assertEquals("充电电费抵用券", Utils.getCouponTypeStr(2))
        assertEquals("停车抵用券", Utils.getCouponTypeStr(4))
    }

    @Test
    fun newCouponTypesNameTheirSourceAndTimeSlot() {
        assertEquals("新人礼包 | 时段券", Utils.getCouponTypeStrNew(1, "新人礼包", true))
        assertEquals("新人礼包", Utils.getCouponTypeStrNew(1, "新人礼包", false))
        assertEquals("商城优惠券", Utils.getCouponTypeStrNew(2, "新人礼包", true))
        assertEquals("其他", Utils.getCouponTypeStrNew(9, "", false))
    }
}
