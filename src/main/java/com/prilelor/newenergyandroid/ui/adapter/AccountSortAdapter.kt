/*
 * Shows one row per payment option, with only its bddKeyName. DraggableModule gives the adapter
 * the list library's drag support, which reorders the adapter's own data list.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.AupOptions

/**
 * Payment accounts in deduction order; rows are dragged to reorder.
 */
class AccountSortAdapter : BaseQuickAdapter<AupOptions, BaseViewHolder>(R.layout.item_account_sort), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: AupOptions) {
        holder.setText(R.id.txvItem, item.bddKeyName)
    }
}
