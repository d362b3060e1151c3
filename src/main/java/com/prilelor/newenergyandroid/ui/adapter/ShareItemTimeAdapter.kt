/*
 * Each slot string is shown as-is, so it must already be formatted.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R

/**
 * Time-slot labels of a shared-space order, such as "08:00-10:00".
 */
class ShareItemTimeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_item_time) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txvItem, item)
    }
}
