/*
 * Binds upload thumbnails in a grid where each cell is a square sized from the screen width. The
 * last entry of data is treated as an add placeholder rather than a photo, and whatever cell sits
 * at layout position 9 is hidden.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.UploadFileRes
import com.zhan.ktwing.ext.dp2px

import java.io.File

class EvaluateUploadAdapter : BaseQuickAdapter<UploadFileRes, BaseViewHolder>(R.layout.item_evaluate_upload) {

    // four thumbnails per row, minus 30dp of horizontal spacing
    private val imgWidht: Int =
            (CustomApplication.inst.resources.displayMetrics.widthPixels - 30.dp2px) / 4

    override fun convert(holder: BaseViewHolder, item: UploadFileRes) {
        // Layout params are reset on every bind because holders are recycled between placeholder
        // cells and photo cells.
        holder.getView<ImageView>(R.id.imvCover).layoutParams = RelativeLayout.LayoutParams(imgWidht, imgWidht)
        if (holder.layoutPosition == data.size - 1) {
            holder.setImageResource(R.id.imvCover, R.drawable.ic_add_img)
            holder.setGone(R.id.imvUploadDel, true)
        } else {
            holder.setGone(R.id.imvUploadDel, false)
            Glide.with(CustomApplication.inst)
                .load(File(item.path))
                .into(holder.getView(R.id.imvCover))
        }
        // With nine photos plus the placeholder, the placeholder is the item at position 9, so it
        // is hidden.
        if (holder.layoutPosition == 9) {
            holder.setGone(R.id.rlRootUpload, true)
        } else {
            holder.setGone(R.id.rlRootUpload, false)
        }
    }
}
