/*
 * Binds gift-card rows in one of three modes fixed by the constructor's pointType, which defaults
 * to 1. Every mode sizes the card picture, loads it and fills in the card number and face value
 * the same way. Mode 1 lists owned cards with their source and the recharge and gift buttons. Mode
 * 2 lists cards that were sent, with claim status, send time, send method and a reset button only
 * while the card is unclaimed. Mode 3 lists cards used for a recharge, showing the target card
 * number. Each mode sets the visibility of all eight optional views, so a recycled row never keeps
 * another mode's layout; any other pointType changes none of them.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GiftCardListRsp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px

class MyGiftCardAdapter(private val pointType : Int = 1) : BaseQuickAdapter<GiftCardListRsp, BaseViewHolder>(R.layout.item_my_gift_cards), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GiftCardListRsp) {
        val imgLayoutParams = holder.getView<ImageView>(R.id.imgType).layoutParams
        val width = CustomApplication.inst.resources.displayMetrics.widthPixels
        // The picture takes 40% of the screen width, and its height follows a 311:192 aspect ratio
        // using integer division. On a 1080 px wide screen the width is 432, and the height is 432
        // * 192 / 311 = 266.
        imgLayoutParams.width = (width * 0.4).toInt()
        imgLayoutParams.height = imgLayoutParams.width * 192 / 311
        holder.getView<ImageView>(R.id.imgType).layoutParams = imgLayoutParams
        // The corner radius is 15 dp converted to pixels. station_big is shown both while the
        // picture loads and if it fails.
        Glide.with(context).load(item.giftCardPic)
            .error(R.drawable.station_big)
            .placeholder(R.drawable.station_big)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15.dp2px)))
            .into(holder.getView(R.id.imgType))
        holder.setText(R.id.txvCardNumber,"卡号：${item.giftCardNo}")
        holder.setText(R.id.txvCardMoney,"面额：${Utils.formatMoney2Yuan(context,item.denomination)}")
        when (pointType) {
            1 -> {
                holder.setGone(R.id.txvStatus,true)
                holder.setText(R.id.txvFrom,"来自：${item.source}")
                holder.setVisible(R.id.txvFrom,true)
                holder.setGone(R.id.txvTo,true)
                holder.setGone(R.id.txvTime,true)
                holder.setGone(R.id.txvPhone,true)
                holder.setVisible(R.id.btnRecharge,true)
                holder.setVisible(R.id.btnGift,true)
                holder.setGone(R.id.btnReset,true)
            }
            2 -> {
                // Only receiveStatus 1 counts as claimed: yellow badge, reset hidden. Every other
                // value, null included, shows the grey unclaimed badge and the reset button.
                if (item.receiveStatus == 1) {
                    (holder.getView(R.id.txvStatus) as RoundTextView).delegate.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst,R.color.text_yellow_4))
                    holder.setText(R.id.txvStatus,"已领取")
                    holder.setGone(R.id.btnReset,true)
                } else {
                    (holder.getView(R.id.txvStatus) as RoundTextView).delegate.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst,R.color.bg_gray_11))
                    holder.setText(R.id.txvStatus,"未领取")
                    holder.setVisible(R.id.btnReset,true)
                }
                holder.setVisible(R.id.txvStatus,true)
                holder.setText(R.id.txvTime,"时间：${item.sendTime}")
                // sendType 1 and 2 pick the method label and add the receiver's nickname in
                // parentheses only when it is non-empty. For any other sendType, txvPhone is still
                // made visible but keeps its previous text.
                when (item.sendType) {
                    1 -> {
                        if (!item.receiveNickName.isNullOrEmpty()) {
                            holder.setText(R.id.txvPhone,"方式：微信(${item.receiveNickName})")
                        } else {
                            holder.setText(R.id.txvPhone,"方式：微信")
                        }
                    }
                    2 -> {
                        if (!item.receiveNickName.isNullOrEmpty()) {
                            holder.setText(R.id.txvPhone,"方式：手机(${item.receiveNickName})")
                        } else {
                            holder.setText(R.id.txvPhone,"方式：手机")
                        }
                    }
                }
                holder.setGone(R.id.txvFrom,true)
                holder.setGone(R.id.txvTo,true)
                holder.setVisible(R.id.txvTime,true)
                holder.setVisible(R.id.txvPhone,true)
                holder.setGone(R.id.btnRecharge,true)
                holder.setGone(R.id.btnGift,true)
            }
            3 -> {
                holder.setGone(R.id.txvStatus,true)
                // In this mode, txvTo shows the card number that was recharged, and txvTime reuses
                // the sendTime field.
                holder.setText(R.id.txvTo,"充值卡号：${item.chargingCardNo}")
                holder.setText(R.id.txvTime,"时间：${item.sendTime}")
                holder.setGone(R.id.txvFrom,true)
                holder.setVisible(R.id.txvTo,true)
                holder.setVisible(R.id.txvTime,true)
                holder.setGone(R.id.txvPhone,true)
                holder.setGone(R.id.btnRecharge,true)
                holder.setGone(R.id.btnGift,true)
                holder.setGone(R.id.btnReset,true)
            }
        }
    }
}
