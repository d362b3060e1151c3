/*
 * Binds Coupon items to the item_coupon_overtime layout. Its convert writes nothing into the view,
 * so each row appears as the layout inflates it.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Coupon

@Deprecated(message = "过期优惠券")
class CouponOverTimeAdapter: BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_overtime) {

    override fun convert(helper: BaseViewHolder, item: Coupon) {

    }
}
