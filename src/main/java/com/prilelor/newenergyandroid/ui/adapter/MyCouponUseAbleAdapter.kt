package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CouponItem

/**
 * "My coupons" list (item_coupon_use_able_my): the common coupon row, plus, on the usable tab
 * (status 0), the use button and, for coupons that may be given away, the give button and its
 * note; a coupon style's background image is shown behind the row.
 */
class MyCouponUseAbleAdapter(private val status: Int) :
    CouponUseAbleAdapter(status, null, R.layout.item_coupon_use_able_my) {

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        super.convert(holder, item)
        val canGive = status == 0 && item.ifCanTransfer == 1
        holder.setGone(R.id.txvCouponToUse, status != 0)
        holder.setGone(R.id.txvSend, !canGive)
        holder.setGone(R.id.btnInfo, !canGive)
        val bgUrl = item.couponStyle?.backgroundImageUrl
        if (!bgUrl.isNullOrEmpty()) Glide.with(context).load(bgUrl).into(holder.getView<ImageView>(R.id.bgImg))
        else Glide.with(context).clear(holder.getView<ImageView>(R.id.bgImg))
    }
}
