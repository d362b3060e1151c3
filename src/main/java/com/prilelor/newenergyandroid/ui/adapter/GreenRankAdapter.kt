/*
 * Binds rows of a green-points ranking list with load-more support. Row 0 is laid out from
 * item.myIndex, a string that is either "未上榜", a rank from "1" to "3" shown as a medal image, or
 * another rank shown as text; it uses text_yellow_13. Later rows use the integer item.index and
 * text_green_12. Divider visibility depends on lastPosition, so setLastPosition should be called
 * with the list size before rows bind. Every row then gets its name, its points and a
 * circle-cropped avatar.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GreenRank

class GreenRankAdapter :
        BaseQuickAdapter<GreenRank, BaseViewHolder>(R.layout.item_green_rank),
        LoadMoreModule {

    /**
     * Index of the final row, which shows no divider. It stays 0 until setLastPosition is called,
     * so until then row 0 counts as the last row.
     */
    private var lastPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: GreenRank) {
        val layoutPosition = holder.layoutPosition
        val rank3 = R.mipmap.icon_green_rank3
        val rank2 = R.mipmap.icon_green_rank2
        val rank1 = R.mipmap.icon_green_rank1
        if (layoutPosition == 0) {
            // When the rank is "未上榜", only txvMyNumber is shown, and both the medal view and the
            // numeric view are hidden.
            if (item.myIndex == "未上榜") {
                holder.setVisible(R.id.imvNumber, false)
                holder.setVisible(R.id.txvNumber, false)
                holder.setVisible(R.id.txvMyNumber, true)
                holder.setText(R.id.txvMyNumber, item.myIndex)
            } else {
                holder.setVisible(R.id.txvMyNumber, false)
                // The rank strings "1" to "3" replace the number text with the matching medal
                // mipmap.
                when (item.myIndex) {
                    "3" -> {
                        holder.setVisible(R.id.txvNumber, false)
                        holder.setVisible(R.id.imvNumber, true)
                        Glide.with(context).load(rank3)
                                .into(holder.getView(R.id.imvNumber))
                    }
                    "2" -> {
                        holder.setVisible(R.id.txvNumber, false)
                        holder.setVisible(R.id.imvNumber, true)
                        Glide.with(context).load(rank2)
                                .into(holder.getView(R.id.imvNumber))
                    }
                    "1" -> {
                        holder.setVisible(R.id.txvNumber, false)
                        holder.setVisible(R.id.imvNumber, true)
                        Glide.with(context).load(rank1)
                                .into(holder.getView(R.id.imvNumber))
                    }
                    else -> {
                        holder.setVisible(R.id.imvNumber, false)
                        holder.setVisible(R.id.txvNumber, true)
                        holder.setText(R.id.txvNumber, item.myIndex)
                    }
                }
            }
            holder.setTextColor(R.id.txvName, ContextCompat.getColor(context, R.color.text_yellow_13))
            holder.setTextColor(R.id.txvValue, ContextCompat.getColor(context, R.color.text_yellow_13))

            // These divider settings are provisional; the block after the if/else decides the
            // final visibility for every row.
            holder.setGone(R.id.myLine, false)
            holder.setGone(R.id.comLine, true)

        } else {
            holder.setVisible(R.id.txvMyNumber, false)
            when (item.index) {
                3 -> {
                    holder.setVisible(R.id.txvNumber, false)
                    holder.setVisible(R.id.imvNumber, true)
                    Glide.with(context).load(rank3)
                            .into(holder.getView(R.id.imvNumber))
                }
                2 -> {
                    holder.setVisible(R.id.txvNumber, false)
                    holder.setVisible(R.id.imvNumber, true)
                    Glide.with(context).load(rank2)
                            .into(holder.getView(R.id.imvNumber))
                }
                1 -> {
                    holder.setVisible(R.id.txvNumber, false)
                    holder.setVisible(R.id.imvNumber, true)
                    Glide.with(context).load(rank1)
                            .into(holder.getView(R.id.imvNumber))
                }
                else -> {
                    // Ranks other than 1 to 3 show their number as text. txvNumber is filled below
                    // for every row after the first, whether it shows a medal or not.
                    holder.setVisible(R.id.txvNumber, true)
                    holder.setVisible(R.id.imvNumber, false)
                }
            }
            holder.setTextColor(R.id.txvName, ContextCompat.getColor(context, R.color.text_green_12))
            holder.setTextColor(R.id.txvValue, ContextCompat.getColor(context, R.color.text_green_12))

            holder.setText(R.id.txvNumber, item.index.toString())
        }
        // The last row shows neither divider, row 0 shows myLine, and all other rows show comLine.
        // The last-row test comes first, so a one-row list shows no divider.
        if (holder.layoutPosition == lastPosition) {
            holder.setGone(R.id.myLine, true)
            holder.setGone(R.id.comLine, true)
        } else if (holder.layoutPosition == 0) {
            holder.setGone(R.id.myLine, false)
            holder.setGone(R.id.comLine, true)
        } else {
            holder.setGone(R.id.myLine, true)
            holder.setGone(R.id.comLine, false)
        }
        holder.setText(R.id.txvName, item.userShowName.toString())
        holder.setText(R.id.txvValue, item.totalIntegral.toString())
        val headImgAttach = item.headImgAttach
        val userHeadImage = item.userHeadImage
        // fileId is a URL string built from the attachment id, otherwise the raw userHeadImage,
        // otherwise a drawable resource id. Glide accepts each of these model types, and the error
        // drawable covers failed URL loads.
        val fileId = if (headImgAttach != null) {
            Environments.getRealBaseUrl() + "/app/member/personal/center/logo/${headImgAttach.id}"
        } else if (userHeadImage != null) {
            userHeadImage
        } else {
            R.drawable.ic_avatar_default
        }
        Glide.with(context)
                .load(fileId)
                .error(R.drawable.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.getView(R.id.imvHeader))
    }

    /**
     * Takes the list size, not an index: setLastPosition(5) sets lastPosition to 4.
     */
    fun setLastPosition(size: Int) {
        lastPosition = size - 1
    }
}
