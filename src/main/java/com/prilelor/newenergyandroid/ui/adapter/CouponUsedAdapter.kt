/*
 * Binds Coupon items to the item_coupon_used layout. Its convert writes nothing into the view, so
 * each row appears as the layout inflates it.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Coupon

@Deprecated(message = "已使用优惠券")
class CouponUsedAdapter: BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon_used) {


    override fun convert(helper: BaseViewHolder, item: Coupon) {

    }
}
