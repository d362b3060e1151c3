/*
 * Binds one coupon activity row with its category name and description, and colors the title's
 * background according to activityCategory.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CouponActivity

class StationActAdapter : BaseQuickAdapter<CouponActivity, BaseViewHolder>(R.layout.item_coupon_activity) {
    override fun convert(holder: BaseViewHolder, item: CouponActivity) {
        holder.setText(R.id.txvActTitle, item.categoryName)
        holder.setText(R.id.txvActDesc, item.description)

        holder.getView<TextView>(R.id.txvActTitle).apply {
            // Every branch sets a background, so a recycled title never keeps the previous row's
            // color. Categories 3 and 5 share green, while 4, 6 and any unlisted value fall back
            // to red, like 1.
            when (item.activityCategory) {
                1 -> setBackgroundResource(R.drawable.act_red)
                2 -> setBackgroundResource(R.drawable.act_blue)
                3 -> setBackgroundResource(R.drawable.act_green)
                7 -> setBackgroundResource(R.drawable.act_orange)
                5 -> setBackgroundResource(R.drawable.act_green)
                else -> setBackgroundResource(R.drawable.act_red)
            }
        }
    }
}
