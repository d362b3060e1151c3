/*
 * Rows show a running number and each category's questionTitle. The adapter keeps no state of its
 * own.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.QuestionCategory

/**
 * A station's FAQ titles, numbered from 1.
 */
class CustomerFAQAdapter : BaseQuickAdapter<QuestionCategory, BaseViewHolder>(R.layout.item_customer_faq) {
    override fun convert(holder: BaseViewHolder, item: QuestionCategory) {
        // Taken from the holder's position when the row is bound. For example, the third row shows
        // "3".
        holder.setText(R.id.txvNo, "${holder.layoutPosition + 1}")
        holder.setText(R.id.txvItem, item.questionTitle)
    }
}
