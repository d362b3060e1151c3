/*
 * Binds a family-account row: the avatar, the badges for the current user and for admins, and a
 * permission summary built from a comma-separated id string. The name, permission and relationship
 * views take their colours from the theme. setTheme must be called before any row binds, because
 * convert reads myAppTheme on every bind.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.model.Family
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.widget.RoundTextView

import java.util.ArrayList

class FamilyAccountsAdapter : BaseQuickAdapter<Family, BaseViewHolder>(R.layout.item_family_accounts) {

    /**
     * Unset until setTheme runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myAppTheme: ParentTheme

    fun setTheme(appTheme: AppTheme) {
        // The cast throws ClassCastException for any AppTheme that is not a ParentTheme.
        this.myAppTheme = (appTheme as ParentTheme)
    }

    override fun convert(holder: BaseViewHolder, item: Family) {
        val imvHeader = holder.getView<ImageView>(R.id.imvAccountHeader)
        // An image id is checked first and turned into a URL under the real base URL. Otherwise
        // familyHeadImage is loaded as given, and if both are empty the default drawable is set.
        // Both loads fall back to the default on error and are cropped to a circle.
        if (!item.familyHeadImageId.isNullOrEmpty()) {
            val url = Environments.getRealBaseUrl() + "/app/member/personal/center/logo/${item.familyHeadImageId}"
            Glide.with(context)
                .load(url)
                .error(R.drawable.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imvHeader)
        } else if (!item.familyHeadImage.isNullOrEmpty()) {
            Glide.with(context)
                .load(item.familyHeadImage)
                .error(R.drawable.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imvHeader)
        } else {
            holder.setImageResource(R.id.imvAccountHeader, R.drawable.ic_avatar_default)
        }

        holder.setTextColor(R.id.txvFamilyName, myAppTheme.activityTitleTextColor(context))

        holder.setTextColor(R.id.txvFamilyAuthority, myAppTheme.activitySubTextColor(context))

        val txvRelationship = holder.getView<RoundTextView>(R.id.txvRelationship)
        // Theme id 1 gives the relationship tag a transparent fill with a text_yellow_4 stroke and
        // text. Any other theme uses bg_blue_light_4 for both fill and stroke, and text_yellow_6
        // for the text.
        txvRelationship.delegate.setBackgroundColor(
            ContextCompat.getColor(context,
                if (myAppTheme.id() == 1) R.color.colorTransparent else R.color.bg_blue_light_4))
        txvRelationship.delegate.setStrokeColor(
            ContextCompat.getColor(context,
                if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.bg_blue_light_4))
        txvRelationship.delegate.setStrokeWidth(1)
        txvRelationship.setTextColorEx(if (myAppTheme.id() == 1) R.color.text_yellow_4 else R.color.text_yellow_6)

        holder.setText(R.id.txvFamilyName, item.familyName)
        holder.setGone(R.id.txvIsMe, item.isMe != 1)
        holder.setGone(R.id.txvIsAdmin, item.isAdmin != 1)

        // A null relationship or the value "本人" hides the tag, and its text is cleared so a
        // recycled holder shows nothing stale.
        if (item.relationship != null && item.relationship != "本人") {
            holder.setGone(R.id.txvRelationship, false)
            holder.setText(R.id.txvRelationship, item.relationship)
        } else {
            holder.setGone(R.id.txvRelationship, true)
            holder.setText(R.id.txvRelationship, "")
        }

        if (!item.familyAuthority.isNullOrEmpty()) {
            val familyAuthority = item.familyAuthority!!
            // These are prefix tests, so any list that merely begins with one of these strings, or
            // any admin, shows "所有权限" without listing the ids.
            if (familyAuthority.startsWith("1,2,3,4,8,9,10,11") ||
                familyAuthority.startsWith("1,2,3,4,5,6,8,9") ||
                item.isAdmin == 1) {
                holder.setText(R.id.txvFamilyAuthority, "所有权限")
            } else {
                val authorityList = ArrayList<String>()
                val authorityIds = familyAuthority.split(",")
                // Ids with no branch, such as "7", add nothing; for "1,5,7" the text becomes
                // "亲情账号|数据统计".
                for (id in authorityIds) {
                    when (id) {
                        "1" -> authorityList.add("亲情账号")
                        "2" -> authorityList.add("无感充电")
                        "3" -> authorityList.add("定时充电")
                        "4" -> authorityList.add("正常充电")
                        "5" -> authorityList.add("数据统计")
                        "6" -> authorityList.add("充电订单")
                        "8" -> authorityList.add("设备医生")
                        "9" -> authorityList.add("涓流充电设置")
                        "10" -> authorityList.add("电流设置")
                        "11" -> authorityList.add("接地保护")
                    }
                }
                holder.setText(R.id.txvFamilyAuthority, authorityList.joinToString("|"))
            }
        } else {
            // A null or empty authority string shows "暂无权限".
            holder.setText(R.id.txvFamilyAuthority, "暂无权限")
        }

    }
}
