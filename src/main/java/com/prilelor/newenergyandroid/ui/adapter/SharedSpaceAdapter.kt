/*
 * Binds one shared site card: a rounded image and a name, plus business hours, suggested head
 * count and price for type 5 sites. For type 5, these values come from siteManageGoodDetailVO when
 * it is present and from the site itself otherwise. Other types show only the name and hide the
 * type and price rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.SharedSiteRsp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.getDp2px

class SharedSpaceAdapter : BaseQuickAdapter<SharedSiteRsp, BaseViewHolder>(R.layout.item_shared_space) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SharedSiteRsp) {
        // The image follows the same choice as the text: the detail's url only for type 5 with a
        // detail, otherwise showImages, with one drawable used as both placeholder and error
        // image.
        Glide.with(context).load(if (item.type == 5 && item.siteManageGoodDetailVO != null) item.siteManageGoodDetailVO?.url else item.showImages)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10.getDp2px()))).placeholder(R.drawable.service_index_default).error(R.drawable.service_index_default).into(holder.getView<ImageView>(R.id.imvImg))
        if (item.type == 5) {
            if (item.siteManageGoodDetailVO != null) {
                val siteManageGood = item.siteManageGoodDetailVO
                holder.setText(R.id.txvName, siteManageGood?.name)
                holder.setText(R.id.txvTime, "营业时间: ${siteManageGood?.businessHour}")
                // Renders as "min-max人"; for example, suggestMin 2 and suggestMax 6 give "2-6人".
                holder.setText(R.id.txvPerson, "${siteManageGood?.suggestMin}-${siteManageGood?.suggestMax}人")
                holder.setText(R.id.txvPrice, context.getString(R.string.label_money, Utils.formatMoney5(siteManageGood?.price)))
                // txvQ appears only when the detail has more than one price, for example when
                // priceCount is 3.
                holder.setVisible(R.id.txvQ, siteManageGood?.priceCount?.toInt()!! > 1)
            } else {
                holder.setText(R.id.txvName, item.name)
                holder.setText(R.id.txvTime, "营业时间: ${item.businessHour}")
                holder.setText(R.id.txvPerson, "${item.suggestMin}-${item.suggestMax}人")
                holder.setText(R.id.txvPrice, context.getString(R.string.label_money, Utils.formatMoney5(item.price)))
                // setVisible false hides txvQ but keeps its space in the layout instead of
                // removing it.
                holder.setVisible(R.id.txvQ, false)
            }
            // Rows are recycled, so both containers are shown again here in case this view last
            // held a non-type-5 site, where they were gone.
            holder.setVisible( R.id.llType,true)
            holder.setVisible( R.id.llPrice,true)
        }else{
            holder.setText(R.id.txvName,item.name)
            // setGone removes the type and price rows from the layout; their text fields are not
            // rewritten for these sites.
            holder.setGone(R.id.llType,true)
            holder.setGone( R.id.llPrice,true)
        }

    }
}
