/*
 * Each row shows only the question title. LoadMoreModule adds the list library's load-more footer,
 * and later pages are appended to the same data list.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.FaqRsp

/**
 * FAQ question titles, paged with load-more.
 */
class HelpItemAdapter : BaseQuickAdapter<FaqRsp, BaseViewHolder>(R.layout.item_help_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FaqRsp) {
        holder.setText(R.id.txvHelpTitle, item.questionTitle)
    }
}
