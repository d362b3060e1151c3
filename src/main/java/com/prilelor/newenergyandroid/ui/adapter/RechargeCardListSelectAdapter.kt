/*
 * Lists charging cards with load-more support and keeps track of one selected card. convert loads
 * each logo with a circle crop and a placeholder, and it fills the name, carrier and
 * "NO."-prefixed number. The check icon is set from the stored selection. updateSelectItem
 * replaces that selection and redraws the list, while currentSelectItem returns it and stays null
 * until the first update.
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
import com.prilelor.newenergyandroid.model.ChargingCardRsp

class RechargeCardListSelectAdapter :
    BaseQuickAdapter<ChargingCardRsp, BaseViewHolder>(R.layout.item_recharge_card_select),
    LoadMoreModule {
    private var selectItem: ChargingCardRsp? = null

    override fun convert(holder: BaseViewHolder, item: ChargingCardRsp) {
        Glide.with(context)
            .load(item.logo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.img_recharge_card_list_img_default)
            .into(holder.getView(R.id.imgType))

        holder.setText(R.id.txvCardName, item.chargingCardName)
        holder.setText(R.id.txvCompany, item.carrierName)
        holder.setText(R.id.txvNumber, "NO.${item.chargingCardNo}")
        val imgChoice = holder.getView<ImageView>(R.id.imvChoicePayment)
        // Cards are matched by id rather than by instance, so a reloaded copy of the chosen card
        // still shows as checked.
        if (selectItem?.id == item.id) {
            imgChoice.setImageResource(R.drawable.ic_cb_yellow_checked)
        } else {
            imgChoice.setImageResource(R.drawable.ic_cb_yellow_normal)
        }
    }

    fun updateSelectItem(payMethodRsp: ChargingCardRsp) {
        selectItem = payMethodRsp
        // Rebinding every row clears the icon on the previously checked card as well as setting
        // the new one.
        notifyDataSetChanged()
    }

    fun currentSelectItem(): ChargingCardRsp? {
        return selectItem
    }
}
