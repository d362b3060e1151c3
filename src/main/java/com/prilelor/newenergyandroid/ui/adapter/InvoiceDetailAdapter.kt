/*
 * Fills one invoice detail row with product name, amount, tax rate and tax amount. The two amounts
 * are converted with toString, while the tax rate is passed to the view as it is.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.InvoiceOrderDetailRsp

class InvoiceDetailAdapter :
    BaseQuickAdapter<InvoiceOrderDetailRsp, BaseViewHolder>(R.layout.item_invoice_detail) {

    override fun convert(holder: BaseViewHolder, item: InvoiceOrderDetailRsp) {
        holder.setText(R.id.txvProductName, item.productName)
        holder.setText(R.id.txvProductAmount, item.productAmount.toString())
        holder.setText(R.id.txvTaxRate, item.taxRate)
        holder.setText(R.id.txvTaxAmount, item.taxAmount.toString())
    }
}
