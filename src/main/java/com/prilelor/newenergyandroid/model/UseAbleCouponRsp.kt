/*
 * Holds usable coupon groups as an ArrayList; the size and removeAt overrides only delegate.
 */
package com.prilelor.newenergyandroid.model

class UseAbleCouponRsp : ArrayList<UseAbleCouponRspItem>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): UseAbleCouponRspItem {
        return super.removeAt(index)
    }
}
