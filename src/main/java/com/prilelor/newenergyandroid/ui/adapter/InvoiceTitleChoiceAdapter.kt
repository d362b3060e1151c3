/*
 * Lists invoice titles with their tax ids and shows a check mark on the one row whose id equals
 * the stored invoiceId. updateCheck changes that id and rebinds all rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.InvoiceTitle

class InvoiceTitleChoiceAdapter :
    BaseQuickAdapter<InvoiceTitle, BaseViewHolder>(R.layout.item_invoice_title_choice) {

    /**
     * Starts at "-1", so no row is checked until updateCheck is called, unless an item's id is
     * "-1".
     */
    private var invoiceId = "-1"

    override fun convert(holder: BaseViewHolder, item: InvoiceTitle) {
        holder.setText(R.id.txvInvoiceTitle, item.invoiceTitle)
        holder.setText(R.id.txvInvoiceTaxId, item.taxId)
        if (this.invoiceId == item.id) {
            holder.setGone(R.id.imvChoiceInvoice, false)
        } else {
            holder.setGone(R.id.imvChoiceInvoice, true)
        }
    }

    fun updateCheck(id: String) {
        this.invoiceId = id
        notifyDataSetChanged()
    }
}
