/*
 * Binds each MyFriend entry to an item_my_friend row, and LoadMoreModule adds paging support. For
 * every row that BaseQuickAdapter binds, convert first compares the row's layout position with the
 * size of the shared data list. It uses that to pick a top, bottom, middle or single rounded
 * background and to show or hide the divider, so the rows read as one grouped card. It then loads
 * the avatar, the name and the registration time, and it styles the invite-type badge from the
 * item's invitedType.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MyFriend
import com.prilelor.newenergyandroid.widget.NiceImageView
import com.prilelor.newenergyandroid.widget.RoundTextView

class MyFriendAdapter() : BaseQuickAdapter<MyFriend, BaseViewHolder>(R.layout.item_my_friend), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyFriend) {
        val relativeBg : RelativeLayout = holder.getView(R.id.bgItem)
        // The background depends on the size of the whole list, not just this item, so rows bound
        // before the list grew or shrank keep their old shape until they are rebound. With an
        // empty list, only the divider is hidden.
        if (data.size > 0) {
            when (data.size) {
                // A single row gets the fully rounded background and no divider, because nothing
                // follows it.
                1 -> {
                    relativeBg.setBackgroundResource(R.drawable.bg_white)
                    holder.setGone(R.id.line,true)
                }
                // With two rows there is no middle row: position 0 gets the top background plus a
                // divider, and position 1 gets the bottom background with no divider.
                2 -> {
                    if (holder.layoutPosition == 0) {
                        relativeBg.setBackgroundResource(R.drawable.bg_white_top)
                        holder.setVisible(R.id.line,true)
                    } else if (holder.layoutPosition == 1) {
                        relativeBg.setBackgroundResource(R.drawable.bg_white_bottom)
                        holder.setGone(R.id.line,true)
                    }
                }
                else -> {
                    // With three or more rows, position 0 takes the top background and the last
                    // position takes the bottom one. Every other position gets the
                    // default background with a divider.
                    if (holder.layoutPosition == 0) {
                        relativeBg.setBackgroundResource(R.drawable.bg_white_top)
                        holder.setVisible(R.id.line,true)
                    } else if (holder.layoutPosition == data.size-1) {
                        relativeBg.setBackgroundResource(R.drawable.bg_white_bottom)
                        holder.setGone(R.id.line,true)
                    } else {
                        relativeBg.setBackgroundResource(R.drawable.bg_white_default)
                        holder.setVisible(R.id.line,true)
                    }
                }
            }
        } else {
            holder.setGone(R.id.line,true)
        }

        val imvAvatar : NiceImageView = holder.getView(R.id.imvUserAvatar)
        // A null headPic shows the default avatar directly. A URL that fails to load falls back to
        // the same drawable through Glide's error image, so the circle crop is applied only to
        // loaded pictures.
        if (item.headPic != null) {
            Glide.with(context)
                .load(item.headPic)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_avatar_default)
                .into(imvAvatar)
        } else {
            imvAvatar.setImageResource(R.drawable.ic_avatar_default)
        }
        holder.setText(R.id.txvPhone,item.beInvitedUserName)
        holder.setText(R.id.txvTime,"注册时间: ${item.createTime}")
        // Only invitedType 1 and 2 set the badge text, text colour and RoundTextView fill. Any
        // other value leaves all three as they were from the view's previous binding.
        when (item.invitedType) {
            1 -> {
                holder.setText(R.id.txvInvitedType,"邀请充电")
                holder.setTextColor(R.id.txvInvitedType,ContextCompat.getColor(context,R.color.text_green_10))
                (holder.getView(R.id.txvInvitedType) as RoundTextView).delegate.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_green_10))
            }
            2 -> {
                holder.setText(R.id.txvInvitedType,"邀请买桩")
                holder.setTextColor(R.id.txvInvitedType,ContextCompat.getColor(context,R.color.text_yellow_9))
                (holder.getView(R.id.txvInvitedType) as RoundTextView).delegate.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_yellow_9))
            }

        }
    }
}
