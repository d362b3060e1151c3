/*
 * Lists past invoice requests and switches label, status colour and visible rows on the status
 * string: "1" issued, "2" waiting to be issued, "3" failed. Each branch sets the visibility of all
 * four optional views, because a recycled row would otherwise keep another status's layout.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.InvoiceHistory

class InvoiceHistoryAdapter :
    BaseQuickAdapter<InvoiceHistory, BaseViewHolder>(R.layout.item_invoice_history),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: InvoiceHistory) {
        holder.setText(R.id.txvInvoiceCreateTime, item.createTime)
        // Status values outside "1" to "3" match no branch, so the status text, colour and
        // visibilities stay as the layout or a recycled row left them.
        when (item.status) {
            "1" -> {
                holder.setText(R.id.txvInvoiceStatus, "开票成功")
                holder.setTextColorRes(R.id.txvInvoiceStatus, R.color.text_pile_fast)
                // A successful invoice shows its code and number but hides the title.
                holder.setGone(R.id.llInvoiceCode, false)
                holder.setGone(R.id.llInvoiceNo, false)
                holder.setGone(R.id.llTotalAmount, false)
                holder.setGone(R.id.txvInvoiceTitle, true)

                holder.setText(R.id.txvInvoiceCode, item.invoiceCode)
                holder.setText(R.id.txvInvoiceNo, item.invoiceNo)
                // label_money wraps the amount's toString, so no decimal formatting is applied
                // here.
                holder.setText(
                    R.id.txvTotalAmount,
                    context.getString(R.string.label_money, item.totalAmount.toString())
                )
            }
            "2" -> {
                holder.setText(R.id.txvInvoiceStatus, "待开票")
                holder.setTextColorRes(R.id.txvInvoiceStatus, R.color.text_blue_4)
                // Pending and failed invoices hide code and number and show the invoice title
                // instead.
                holder.setGone(R.id.llInvoiceCode, true)
                holder.setGone(R.id.llInvoiceNo, true)
                holder.setGone(R.id.llTotalAmount, false)
                holder.setGone(R.id.txvInvoiceTitle, false)
                holder.setText(R.id.txvInvoiceTitle, item.invoiceTitle)
                holder.setText(
                    R.id.txvTotalAmount,
                    context.getString(R.string.label_money, item.totalAmount.toString())
                )
            }
            "3" -> {
                holder.setGone(R.id.llInvoiceCode, true)
                holder.setGone(R.id.llInvoiceNo, true)
                holder.setGone(R.id.llTotalAmount, false)
                holder.setGone(R.id.txvInvoiceTitle, false)
                holder.setText(R.id.txvInvoiceTitle, item.invoiceTitle)
                holder.setText(R.id.txvInvoiceStatus, "开票失败")
                // Failed invoices reuse the pending colour; only the status text tells the two
                // apart.
                holder.setTextColorRes(R.id.txvInvoiceStatus, R.color.text_blue_4)
                holder.setText(
                    R.id.txvTotalAmount,
                    context.getString(R.string.label_money, item.totalAmount.toString())
                )
            }
        }

    }
}
