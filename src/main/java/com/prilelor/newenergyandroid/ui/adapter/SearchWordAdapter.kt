/*
 * Each history word becomes one tag's text, unchanged.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R

/**
 * Station search history words, as tags.
 */
class SearchWordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_word) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txvSearchText, item)
    }
}
