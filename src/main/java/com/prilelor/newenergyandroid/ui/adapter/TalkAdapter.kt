/*
 * Binds a conversation log in which each RecoverLog goes to one side according to whether it has a
 * handleId. Entries without a handleId fill the right-hand bubble with either the first of their
 * comma-separated images or their plain message. Entries with a handleId fill the left-hand bubble
 * with HTML-rendered text and, when images exist, a FlowLayout fed by a new TalkImageAdapter.
 * Tapping an image opens ImagePreview over the whole split list.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.RecoverLog
import com.prilelor.newenergyandroid.widget.FlowLayout
import com.prilelor.newenergyandroid.widget.NiceImageView
import com.zhan.ktwing.ext.dp2px

/**
 *  @class   TalkAdapter
 */
class TalkAdapter : BaseQuickAdapter<RecoverLog, BaseViewHolder>(R.layout.item_talk) {
    override fun convert(holder: BaseViewHolder, item: RecoverLog) {
        //时间
        holder.setText(R.id.txvTalkTime, item.handleTime)
        // A null or empty handleId selects the right-hand layout; both sides are set on every bind
        // because a recycled holder keeps the visibility left by the last row bound to it.
        if (item.handleId.isNullOrEmpty()) {
            //客户
            holder.setGone(R.id.llTalkLeft, true)
            holder.setGone(R.id.llTalkRight, false)
            // Image and text exclude each other here: when images exist the message text is
            // hidden, and only the first picture is drawn.
            if (!item.images.isNullOrEmpty()) {
                holder.setGone(R.id.txvTalkContent2, true)
                holder.setGone(R.id.imvTalkImage, false)
                //显示图片
                val imageView = holder.getView<NiceImageView>(R.id.imvTalkImage)
                Glide.with(context)
                    .load(item.images.split(",")[0])
                    .error(R.drawable.station)
                    .placeholder(R.drawable.station)
                    .into(imageView)

                // The preview always starts at index 0 with every URL, so images after the first
                // can only be seen from inside the preview.
                imageView.setOnClickListener {
                    val images = item.images.split(",")
                    ImagePreview.instance
                        .setContext(context)
                        .setIndex(0)
                        .setImageList(images.toMutableList())
                        .setShowDownButton(false)
                        .start()
                }
            } else {
                holder.setGone(R.id.txvTalkContent2, false)
                holder.setGone(R.id.imvTalkImage, true)
                holder.setText(R.id.txvTalkContent2, item.msg)
            }
        } else {
            holder.setGone(R.id.llTalkLeft, false)
            holder.setGone(R.id.llTalkRight, true)

            // Text on this side is rendered through the fromHtml extension on the TextView rather
            // than set as plain text.
            holder.getView<TextView>(R.id.txvTalkContent1).fromHtml(item.msg.toString())

            //显示说说图片
            if (!item.images.isNullOrEmpty()) {
                val flImageList = holder.getView<FlowLayout>(R.id.flImageList)
                holder.setGone(R.id.flImageList, false)
                val images = item.images!!.split(",")
                val imageWidth: Int = 65.dp2px
                // A new adapter is built on each bind with thumbnails fixed at 65 dp square, and
                // setting it replaces whatever the recycled FlowLayout showed before.
                val adapter = TalkImageAdapter(imageWidth)
                adapter.setNewData(images.toMutableList())
                // position is the index within the split list, so the preview opens on the tapped
                // image.
                adapter.setOnItemClickListener { position ->
                    ImagePreview.instance
                        .setContext(context)
                        .setIndex(position)
                        .setImageList(images.toMutableList())
                        .setShowDownButton(false)
                        .start()
                }
                flImageList.adapter = adapter
            } else {
                holder.setGone(R.id.flImageList, true)
            }
        }
    }
}
