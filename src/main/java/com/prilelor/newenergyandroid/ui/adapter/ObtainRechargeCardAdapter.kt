/*
 * Shows recharge cards with a circular logo, recommend and distance tags, and a station-count
 * line. It also shows a checkbox mark for the single selected card. Selection lives in selectItem:
 * updateSelectItem sets it and redraws every row, and currentSelectItem reads it back. When
 * pageFrom is "myCard", each row swaps the checkbox for an obtain button.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.UserCardListRsp

class ObtainRechargeCardAdapter(private val pageFrom: String?) :
    BaseQuickAdapter<UserCardListRsp, BaseViewHolder>(
        R.layout.item_recharge_card_obtain
    ), LoadMoreModule {
    /**
     * Rows are matched to this by carrierId. While it is null, the check becomes null ==
     * item.carrierId, so a row whose carrierId is null shows checked.
     */
    private var selectItem: UserCardListRsp? = null

    override fun convert(holder: BaseViewHolder, item: UserCardListRsp) {
        // imgUrl is either the logo string or the default mipmap resource id. Both are handed to
        // the same Glide load call.
        val imgUrl = if (!item.carrierLogo.isNullOrEmpty()) {
            item.carrierLogo
        } else {
            R.mipmap.img_recharge_card_list_img_default
        }
        Glide
            .with(context)
            .load(imgUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.img_recharge_card_list_img_default)
            .into(holder.getView<ImageView>(R.id.imgType))
        val commonUse = item.commonUse
        // Shown only when commonUse is exactly 1. A null value hides the view.
        holder.setVisible(R.id.rlRecommendTag, (commonUse != null && commonUse == 1))
        holder.setText(R.id.txvCardName, item.stationName)
        holder.setText(R.id.txvCompany, item.carrierName)
        // The tag is hidden first. A nearest value of 1 then shows "距离最近", and a commonUse value
        // of 1 overwrites it with "常去充电", so commonUse wins when both are 1.
        holder.setGone(R.id.txvTag, true)
        item.nearest?.let {
            if (it == 1) {
                holder.setVisible(R.id.txvTag, true)
                holder.setText(R.id.txvTag, "距离最近")
            }
        }
        commonUse?.let {
            if (it == 1) {
                holder.setVisible(R.id.txvTag, true)
                holder.setText(R.id.txvTag, "常去充电")
            }
        }
        holder.setText(R.id.txvStation, "适用" + item.stationName)
        holder.setText(R.id.txvStationOne, "适用" + item.stationName)
        // stationCount must not be null, because the !! throws NullPointerException otherwise. For
        // example, a count of 3 shows the multi-station line and "...等3站>>", while 1 or 0 shows
        // the single-station line and ">>".
        if (item.stationCount!! > 1) {
            holder.setGone(R.id.txvStationOne, true)
            holder.setVisible(R.id.txvStation, true)
            holder.setText(R.id.txvNumber, "...等${item.stationCount}站>>")
        } else {
            holder.setText(R.id.txvNumber, ">>")
            holder.setGone(R.id.txvStation, true)
            holder.setVisible(R.id.txvStationOne, true)
        }
        val imvChoicePayment = holder.getView<ImageView>(R.id.imvChoicePayment)
        // Only the carrierId is compared, so every row with the selected carrierId shows the
        // checked icon.
        if (selectItem?.carrierId == item.carrierId) {
            imvChoicePayment.setImageResource(R.drawable.ic_cb_yellow_checked)
        } else {
            imvChoicePayment.setImageResource(R.drawable.ic_cb_yellow_normal)
        }
        // pageFrom is fixed for the adapter's lifetime, so every row takes the same branch.
        // Outside "myCard", these views keep their layout state.
        if (pageFrom == "myCard") {
            holder.setVisible(R.id.spaceLeft, true)
            holder.setGone(R.id.spaceRight, true)
            holder.setGone(R.id.imvChoicePayment, true)
            holder.setVisible(R.id.btnObtain, true)
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old checked mark and draws the new
     * one.
     */
    fun updateSelectItem(userCardListRsp: UserCardListRsp) {
        selectItem = userCardListRsp
        notifyDataSetChanged()
    }

    fun currentSelectItem(): UserCardListRsp? {
        return selectItem
    }
}
