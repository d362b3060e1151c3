package com.prilelor.newenergyandroid.ui.adapter

import android.content.res.Resources
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ServiceItem
import com.prilelor.newenergyandroid.model.ServiceSection

class MyListAdapter : BaseQuickAdapter<ServiceSection, BaseViewHolder>(R.layout.item_my_index_content) {
    override fun convert(holder: BaseViewHolder, item: ServiceSection) {
        val itemWrapper = item.objectItem
        // Sections whose objectItem is not a ServiceItem bind nothing.
        if (itemWrapper is ServiceItem) {
            holder.setText(R.id.txvServiceSubTitle, itemWrapper.serviceName)
            val imv = holder.getView<ImageView>(R.id.imvServiceImg)
            // Without a local icon name, the image loads from attachmentUrl with the default
            // placeholder. Otherwise the name is looked up as a mipmap in this app's package.
            if (itemWrapper.selfIconName.isNullOrEmpty()) {
                Glide.with(context).load((item.objectItem as ServiceItem).attachmentUrl)
                    .placeholder(R.drawable.service_index_default)
                    .error(R.drawable.service_index_default)
                    .into(imv)
            } else {
                var resourceId = R.drawable.service_index_default
                try {
                    resourceId = context.resources.getIdentifier(
                        itemWrapper.selfIconName,
                        "mipmap",
                        context.packageName
                    ).takeIf { it != 0 } ?: resourceId
                } catch (exp : Resources.NotFoundException) {
                    // keep the default icon
                }
                imv.setImageResource(resourceId)
            }
            // The "M3005" entry shows its tip from showTipSetting. All other entries use showTip.
            // In both cases the message dot is hidden whenever the tip shows.
            val isPersonCenter = itemWrapper.inAppFunctionCode == "M3005"
            val haveNewPerson = itemWrapper.showTip
            val haveNewMsg = itemWrapper.showTipSetting//showTipSetting 代表个人中心的新功能特性
            if (isPersonCenter) {
                if (haveNewMsg) {
                    holder.setText(R.id.txvPersonalNew,itemWrapper.tip)
                    holder.setVisible(R.id.rlPersonalNew,true)
                    holder.setGone(R.id.rtMsg,true)
                } else {
                    holder.setGone(R.id.rlPersonalNew,true)
                    holder.setGone(R.id.rtMsg,true)
                }
            } else if (haveNewPerson) {
                holder.setText(R.id.txvPersonalNew,itemWrapper.tip)
                holder.setVisible(R.id.rlPersonalNew,true)
                holder.setGone(R.id.rtMsg,true)
            } else {
                holder.setGone(R.id.rlPersonalNew,true)
                // The red dot shows only when redPoint is greater than zero. A null redPoint hides
                // it.
                if (itemWrapper.redPoint != null) {
                    //未读消息>0 显示，否则隐藏
                    holder.setVisible(R.id.rtMsg, itemWrapper.redPoint!! > 0)
                } else {
                    holder.setGone(R.id.rtMsg,true)
                }
            }
        }
    }
}
