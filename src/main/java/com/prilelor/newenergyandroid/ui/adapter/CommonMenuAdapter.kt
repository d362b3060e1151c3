/*
 * Shows menu titles and a message tip beside the positions held in showTipsIndexList. The add and
 * remove methods change that list and rebind only when something actually changes.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R

class CommonMenuAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_menu) {

    private val showTipsIndexList = arrayListOf<Int>()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txvMenuTitle, item)
        // Tips are tied to positions, not titles, so they stay on the same rows if the list order
        // changes.
        if (showTipsIndexList.contains(holder.adapterPosition)) {
            holder.setGone(R.id.txvMsgTip, false)
        } else {
            holder.setGone(R.id.txvMsgTip, true)
        }
    }

    fun addTipsIndex(index: Int) {
        // Adding an index twice is ignored, so it never triggers a redundant rebind.
        if (!showTipsIndexList.contains(index)) {
            showTipsIndexList.add(index)
            notifyDataSetChanged()
        }
    }

    fun removeTipsIndex(index: Int) {
        if (showTipsIndexList.contains(index)) {
            // The Int is removed as a value from the list, not used as a list index.
            showTipsIndexList.remove(index)
            notifyDataSetChanged()
        }
    }
}
