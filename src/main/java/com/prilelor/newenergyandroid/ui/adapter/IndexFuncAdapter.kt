/*
 * Binds function shortcuts in fixed-width cells. Each icon comes either from a drawable bundled
 * with the app, looked up by name, or from a remote image loaded with Glide. A non-empty
 * selfIconName always takes priority over attachmentUrl.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.content.res.Resources
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.AdItem

/**
 * itemW is the width in pixels forced on every cell, overriding whatever width the layout
 * declares.
 */
class IndexFuncAdapter(private val itemW:Int) :
    BaseQuickAdapter<AdItem, BaseViewHolder>(R.layout.item_index_func) {

    override fun convert(holder: BaseViewHolder, item: AdItem) {
        val lp = holder.getView<LinearLayout>(R.id.itemView).layoutParams
        lp.width = itemW

        // Assigning the params back makes the view request a new layout, so the changed width
        // takes effect.
        holder.getView<LinearLayout>(R.id.itemView).layoutParams = lp

        holder.setText(R.id.txvFuncName, item.iconName)
        val imvFuncImg = holder.getView<ImageView>(R.id.imvFuncImg)
        val selfIconName = item.selfIconName
        if (!selfIconName.isNullOrEmpty()) {
            // Falls back to the station drawable if the lookup finds nothing or throws.
            val resId = try {
                context.resources.getIdentifier(
                    selfIconName,
                    "drawable",
                    context.packageName
                ).takeIf { it != 0 } ?: R.drawable.station
            } catch (ex: Resources.NotFoundException) {
                R.drawable.station
            }
            imvFuncImg.setImageResource(resId)
        } else {
            // The station drawable shows while the image loads and replaces it if the load fails.
            Glide.with(context)
                .load(item.attachmentUrl)
                .error(R.drawable.station)
                .placeholder(R.drawable.station)
                .into(imvFuncImg)
        }
    }
}
