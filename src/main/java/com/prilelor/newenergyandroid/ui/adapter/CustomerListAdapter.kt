/*
 * Each row shows only the entry's name.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ServiceDetail

/**
 * A station's customer-service entries by name.
 */
class CustomerListAdapter : BaseQuickAdapter<ServiceDetail, BaseViewHolder>(R.layout.item_customer_list) {
    override fun convert(holder: BaseViewHolder, item: ServiceDetail) {
        // Reads the field as the model spells it, serivceName.
        holder.setText(R.id.txvItem, item.serivceName)
    }
}
