/*
 * Shows gift cards the user can pick from, one at a time, with a check icon on the selected row.
 * The selection is a position in data, where -1 means none. updateSelect changes it and redraws,
 * and select returns the matching card.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.CanRewardGiftCardRsp
import com.zhan.ktwing.ext.dp2px

class CardSelectAdapter(
    private var viewWidth: Int,
) : BaseQuickAdapter<CanRewardGiftCardRsp, BaseViewHolder>(R.layout.item_card_select), LoadMoreModule {
    private var itemSelected = -1
    override fun convert(holder: BaseViewHolder, item: CanRewardGiftCardRsp) {
        // getItemPosition finds the item's index in data, so the check mark follows data order.
        if (getItemPosition(item) == itemSelected) {
            holder.getView<ImageView>(R.id.imvDeductionTrue).setImageResource(R.drawable.ic_cb_yellow_checked)
        } else {
            holder.getView<ImageView>(R.id.imvDeductionTrue).setImageResource(R.drawable.ic_cb_yellow_normal)
        }
        holder.getView<RelativeLayout>(R.id.rlCard).layoutParams = holder.getView<RelativeLayout>(R.id.rlCard).layoutParams.apply {
            // The card area takes the width given at construction and a 192:311 height. For
            // example, 600 px gives 600*192/311 = 370 px after integer division.
            width = viewWidth
            height = viewWidth * 192 / 311
        }
        Glide.with(context)
            .load(item.giftCardPic)
            .error(R.drawable.station_big)
            .placeholder(R.drawable.station_big)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15.dp2px)))
            .into(holder.getView<ImageView>(R.id.imgType))
    }

    fun updateSelect(position: Int) {
        // Selecting the current position again is ignored rather than clearing it, so the only way
        // back to -1 is to pass -1.
        if (itemSelected == position) {
            return
        }
        itemSelected = position
        notifyDataSetChanged()
    }

    val select: CanRewardGiftCardRsp? get() {
        // Outside -1, itemSelected must be a valid index into data.
        return if (itemSelected == -1) null else data[itemSelected]
    }
}
