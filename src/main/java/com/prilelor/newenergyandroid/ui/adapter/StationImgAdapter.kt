/*
 * Loads one station image per Attachment into an ImageView with Glide. The URL is built from the
 * attachment id through Utils.imgUrl.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Attachment
import com.prilelor.newenergyandroid.utils.Utils

@Deprecated(message = "")
class StationImgAdapter :
    BaseQuickAdapter<Attachment, BaseViewHolder>(R.layout.item_station_img) {

    override fun convert(holder: BaseViewHolder, item: Attachment) {
        val view = holder.getView<ImageView>(com.prilelor.chargemew.R.id.imvStationImg)
        // station_big is shown while loading and again if the load fails. Glide.with(context) ties
        // the request to that context's lifecycle.
        Glide.with(context)
            .load(Utils.imgUrl(item.id.toString()))
            .error(R.drawable.station_big)
            .placeholder(R.drawable.station_big)
            .into(view)

    }
}
