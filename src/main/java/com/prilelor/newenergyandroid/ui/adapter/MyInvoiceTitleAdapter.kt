/*
 * Binds invoice-title rows: it resets the row scroll and shows the title. The tax ID is shown only
 * for headType "1", and the default-title marker appears unless isDefault is "0".
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.InvoiceTitle

class MyInvoiceTitleAdapter : BaseQuickAdapter<InvoiceTitle, BaseViewHolder>(R.layout.item_my_invoice_title) {
    override fun convert(holder: BaseViewHolder, item: InvoiceTitle) {
        holder.itemView.scrollTo(0, 0)
        holder.setText(R.id.txvInvoiceTitle,item.invoiceTitle)
        if ("1" == item.headType) {
            holder.setText(R.id.txvTaxId,item.taxId)
            holder.setVisible(R.id.txvTaxId,true)
        } else {
            // setVisible(false) makes the view invisible, so it still takes up its space, unlike
            // setGone.
            holder.setVisible(R.id.txvTaxId,false)
        }
        // Only the exact string "0" hides the marker. Any other value, null included, shows it.
        holder.setGone(R.id.imvTitleDefalut,item.isDefault == "0")
    }
}
