/*
 * Each dictionary item is shown by its bddKeyName.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.DictItem

/**
 * Complaint subjects.
 */
class SubjectAdapter : BaseQuickAdapter<DictItem, BaseViewHolder>(R.layout.item_subject) {
    override fun convert(holder: BaseViewHolder, item: DictItem) {
        holder.setText(R.id.txvSubject, item.bddKeyName)
    }
}
