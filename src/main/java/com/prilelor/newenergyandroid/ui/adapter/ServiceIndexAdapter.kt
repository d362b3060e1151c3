/*
 * Fills service-grid cells from ServiceSection items whose objectItem is a ServiceItem; sections
 * holding anything else are left unbound. The icon comes from a local mipmap named by
 * selfIconName, or from attachmentUrl through Glide when that name is null or empty. A badge area
 * then shows either a tip text or a message dot driven by redPoint.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.content.res.Resources
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ServiceItem
import com.prilelor.newenergyandroid.model.ServiceSection

class ServiceIndexAdapter : BaseQuickAdapter<ServiceSection, BaseViewHolder>(R.layout.item_service_index_content) {
    override fun convert(holder: BaseViewHolder, item: ServiceSection) {
        if (item.objectItem is ServiceItem) {
            (item.objectItem as ServiceItem).let {
                holder.setText(R.id.txvServiceSubTitle, it.serviceName)
                val ivIcon = holder.getView<ImageView>(R.id.imvServiceImg)
                // Glide shows service_index_default both while the image loads and when the URL
                // fails to load.
                if (it.selfIconName.isNullOrEmpty()) {
                    Glide.with(context)
                        .load((item.objectItem as ServiceItem).attachmentUrl)
                        .placeholder(R.drawable.service_index_default)
                        .error(R.drawable.service_index_default)
                        .into(ivIcon)
                } else {
                    var drawableRes = R.drawable.service_index_default
                    try {
                        // getIdentifier returns 0 for an unknown name, and takeIf turns that 0
                        // into null, so the default is kept. For example, a name with no matching
                        // mipmap still shows service_index_default.
                        drawableRes = context.resources.getIdentifier(it.selfIconName, "mipmap", context.packageName).takeIf { res -> res != 0 } ?: drawableRes
                    } catch (e: Resources.NotFoundException) {
                    }
                    ivIcon.setImageResource(drawableRes)
                }
                // The tip and the message dot never show together, and showing the tip removes the
                // dot. Without a tip, a null redPoint removes the dot, and a redPoint of 0 hides
                // it through setVisible(false).
                if (it.showTip) {
                    holder.setText(R.id.txvPersonalNew, it.tip)
                    holder.setVisible(R.id.rlPersonalNew, true)
                    holder.setGone(R.id.rtMsg, true)
                } else {
                    holder.setGone(R.id.rlPersonalNew, true)
                    if (it.redPoint != null) {
                        holder.setVisible(R.id.rtMsg, it.redPoint!! > 0)
                    } else {
                        holder.setGone(R.id.rtMsg, true)
                    }
                }
            }
        }
    }
}
