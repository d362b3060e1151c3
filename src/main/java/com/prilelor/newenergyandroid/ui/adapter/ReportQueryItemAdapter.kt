/*
 * Each string in the list becomes one row's text, unchanged.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R

/**
 * The ways to query test reports (R.array.testItem).
 */
class ReportQueryItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_query_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txvItem, item)
    }
}
