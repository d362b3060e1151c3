/*
 * Binds feedback photo cells, three per row, where the last entry of data is the add-photo
 * placeholder and the others load their local file paths. Each bind sets imvCover, rlAddPhoto, the
 * delete icon and the root view both ways, so a recycled holder never keeps the other kind of
 * cell's state.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.util.Log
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

class FeedbackUploadAdapter : BaseQuickAdapter<UploadFileRes, BaseViewHolder>(R.layout.item_feedback_upload) {

    // three thumbnails per row, minus 70dp of horizontal spacing
    private val imgWidth: Int =
            (CustomApplication.inst.resources.displayMetrics.widthPixels - 70.dp2px) / 3

    override fun convert(holder: BaseViewHolder, item: UploadFileRes) {
        val imvCover = holder.getView<ImageView>(R.id.imvCover)
        // The cover and the add box both get a square that is 5dp smaller than the computed column
        // width.
        imvCover.layoutParams = RelativeLayout.LayoutParams(imgWidth - 5.dp2px, imgWidth - 5.dp2px)
        holder.getView<RelativeLayout>(R.id.rlAddPhoto).layoutParams = RelativeLayout.LayoutParams(imgWidth - 5.dp2px, imgWidth - 5.dp2px)
        if (holder.layoutPosition == data.size - 1) {
            Log.i("数据","a=${9 - holder.layoutPosition}")
            holder.setImageResource(R.id.imvCover, R.drawable.ic_add_img)
            // The remaining count is 9 minus the placeholder's position, and that position equals
            // the photo count: with three photos the placeholder sits at 3 and shows "可传6张照片".
            holder.setText(R.id.txvUploadCount, "可传${9 - holder.layoutPosition}张照片")
            holder.setGone(R.id.imvUploadDel, true)

            holder.setGone(R.id.imvCover,true)
            holder.setGone(R.id.rlAddPhoto,false)

            // Ten entries means nine photos plus the placeholder, so the add cell is hidden.
            if (data.size == 10){
                holder.setGone(R.id.rlRootUpload, true)
            }else{
                holder.setGone(R.id.rlRootUpload, false)
            }

        } else {
            holder.setGone(R.id.imvUploadDel, false)
            holder.setGone(R.id.imvCover,false)
            holder.setGone(R.id.rlAddPhoto,true)
            Glide.with(CustomApplication.inst)
                    .load(File(item.path))
                    .into(holder.getView(R.id.imvCover))
            holder.setGone(R.id.rlRootUpload, false)
        }


    }
}
