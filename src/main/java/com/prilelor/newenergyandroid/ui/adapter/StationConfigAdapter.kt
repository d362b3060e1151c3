/*
 * Binds one station configuration entry, its name and icon, drawn at full opacity when flag is
 * true and dimmed otherwise.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationConfig

class StationConfigAdapter : BaseQuickAdapter<StationConfig, BaseViewHolder>(R.layout.item_station_config) {
    override fun convert(holder: BaseViewHolder, item: StationConfig) {
        val image = holder.getView<ImageView>(R.id.imvConfigIcon)
        val configName = holder.getView<TextView>(R.id.txvConfigName)
        holder.setText(R.id.txvConfigName, item.configName)
        Glide.with(image).load(item.imageUrl).into(image)
        // Both branches set alpha on the icon and the name, so a recycled row never keeps the
        // previous entry's dimming; entries with a false flag use 0.3.
        if (item.flag) {
            image.alpha = 1f
            configName.alpha = 1f
        } else {
            image.alpha = 0.3f
            configName.alpha = 0.3f
        }
    }
}
