/*
 * Binds one comment attachment image, loading its url with a station fallback image and forcing a
 * square size so that three images fit across the screen width.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Attachment
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.NiceImageView
import com.zhan.ktwing.ext.getDp2px

class StationCommentImageAdapter : BaseQuickAdapter<Attachment, BaseViewHolder>(R.layout.item_station_evaluation_image) {
    override fun convert(holder: BaseViewHolder, item: Attachment) {
        val image = holder.getView<NiceImageView>(R.id.imvCommentImage)
        Glide.with(context).load(item.url).error(R.drawable.station).placeholder(R.drawable.station).into(image)
        // Uses integer math: with a 1080-pixel screen and a 135.getDp2px() of 405, each image is
        // (1080 - 405) / 3 = 225 pixels square.
        val commentImageSize = (DisplayUtils.getScreenWidthPixels(context) - 135.getDp2px()) / 3
        val layoutParams = image.layoutParams
        layoutParams.width = commentImageSize
        layoutParams.height = commentImageSize
        // Reassigning layoutParams makes the view request a new layout at the new size.
        image.layoutParams = layoutParams
    }
}
