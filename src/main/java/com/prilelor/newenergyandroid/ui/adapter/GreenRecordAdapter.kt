/*
 * Binds each points record row with its amount, its receive time and a title that puts "获取" before
 * the type name, then chooses an icon by item.type. The list supports load-more paging.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GreenFindUserIntegralRecord

class GreenRecordAdapter :
        BaseQuickAdapter<GreenFindUserIntegralRecord, BaseViewHolder>(R.layout.item_green_record),
        LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GreenFindUserIntegralRecord) {
        // integral and receiveTime go straight into the text views as given.
        holder.setText(R.id.txvValue, item.integral)
        holder.setText(R.id.txvTime, item.receiveTime)
        holder.setText(R.id.txvTitle, "获取${item.typeName}")
        // Types "1", "2" and "3" pick the charge, plan and share icons. Any other type clears
        // imvImage.
        when (item.type) {
            "1" -> {
                Glide.with(context).load(R.mipmap.icon_green_btn_charge)
                        .into(holder.getView(R.id.imvImage))
            }
            "2" -> {
                Glide.with(context).load(R.mipmap.icon_green_btn_plan)
                        .into(holder.getView(R.id.imvImage))
            }
            "3" -> {
                Glide.with(context).load(R.mipmap.icon_green_btn_share)
                        .into(holder.getView(R.id.imvImage))
            }
            else -> {
                // Clearing cancels any pending Glide load into this recycled view so an earlier
                // icon cannot arrive later. The drawable is then nulled so the previous row's icon
                // is gone.
                Glide.with(context).clear(holder.getView<ImageView>(R.id.imvImage))
                holder.setImageDrawable(R.id.imvImage, null)
            }
        }
    }
}
