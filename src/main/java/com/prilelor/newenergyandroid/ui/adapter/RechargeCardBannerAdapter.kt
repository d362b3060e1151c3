/*
 * Binds each recharge card to one banner page built from the list row layout. Exactly one status
 * tag is shown per card, and a closed card takes precedence over the master or family tag. Only a
 * family card with a limit shows its credit amount.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.utils.Utils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * The user's recharge cards as banner pages, one card face (the list's item_recharge_card) each:
 * logo, name, carrier, number, balance and the closed / master / family-card tag.
 */
class RechargeCardBannerAdapter(datas: List<ChargingCardRsp>) :
    BannerAdapter<ChargingCardRsp, BaseViewHolder>(datas) {

    /**
     * Inflates the list's card layout into the banner's parent, so both screens share one card
     * face.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(BannerUtils.getView(parent, R.layout.item_recharge_card))

    override fun onBindView(holder: BaseViewHolder, data: ChargingCardRsp, position: Int, size: Int) {
        // The logo is cropped to a circle. The default image shows while it loads or when it
        // fails.
        Glide.with(holder.itemView)
            .load(data.logo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.img_recharge_card_list_img_default)
            .into(holder.getView<ImageView>(R.id.imgType))
        holder.setText(R.id.txvCardName, data.chargingCardName)
        holder.setText(R.id.txvCompany, data.carrierName)
        holder.setText(R.id.txvNumber, "NO." + data.chargingCardNo)
        // The balance uses formatMoney5. The limit amount below uses formatMoney2.
        holder.setText(R.id.txvMoney, Utils.formatMoney5(data.balance))
        // State "2" means closed. A closed card with ifMasterCard true shows only the closed tag.
        val closed = data.chargingCardState == "2"
        val master = !closed && data.ifMasterCard == true
        // Any open card that is not a master card is a family card, including one whose
        // ifMasterCard is null.
        val family = !closed && !master
        val limit = family && data.ifLimit == true
        holder.setGone(R.id.txvClosed, !closed)
        holder.setGone(R.id.txvMaster, !master)
        // Shown for every family card. Only its text differs between a limited family card and a
        // plain one.
        holder.setGone(R.id.txvLimit, !family)
        holder.setText(R.id.txvLimit, if (limit) "限额亲情卡" else "亲情卡")
        holder.setGone(R.id.txvLimitAccount, !limit)
        // Set only when shown. A recycled holder keeps older text, but that text stays hidden.
        if (limit) holder.setText(R.id.txvLimitAccount, Utils.formatMoney2(CustomApplication.inst, data.creditLineTotalAmount))
    }
}
