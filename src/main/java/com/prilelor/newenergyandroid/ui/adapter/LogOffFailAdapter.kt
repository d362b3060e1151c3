/*
 * Shows each LogOffReason as a row of two texts, its title and its solution, copied straight from
 * the item with no formatting and no adapter state.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.LogOffReason

class LogOffFailAdapter:BaseQuickAdapter<LogOffReason, BaseViewHolder>(R.layout.item_logoff_fail) {
    override fun convert(holder: BaseViewHolder, item: LogOffReason) {
        holder.setText(R.id.txvLogOffTitle,item.title)
        holder.setText(R.id.txvLogOffSolution,item.solution)
    }

}
