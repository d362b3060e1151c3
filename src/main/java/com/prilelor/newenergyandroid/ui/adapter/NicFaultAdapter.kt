/*
 * Shows each NicFaultCode as a row, filling three text views with its factoryCode, content and
 * csuggest fields.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.NicFaultCode

class NicFaultAdapter : BaseQuickAdapter<NicFaultCode, BaseViewHolder>(R.layout.item_nic_fault_query) {

    /**
     * Each field maps to one view, and no state is kept between rows.
     */
    override fun convert(holder: BaseViewHolder, item: NicFaultCode) {
        holder.setText(R.id.txvFaultCode, item.factoryCode)
        holder.setText(R.id.txvFaultReason, item.content)
        holder.setText(R.id.txvFaultSolve, item.csuggest)
    }
}
