/*
 * Lists orders that can be invoiced and tracks a multi-selection of them in a list the adapter
 * owns. updateChoiceOrder toggles one order, and updateChoiceAll selects or clears all of them.
 * Both rebind every row so the check icons set in convert follow the list, and choiceOrder hands
 * the selection back to the caller.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.InvoiceOrder

class InvoiceOrderAdapter :
    BaseQuickAdapter<InvoiceOrder, BaseViewHolder>(R.layout.item_invoice_order),
    LoadMoreModule {
    /**
     * Membership uses InvoiceOrder's equals, so an order counts as chosen only if an equal object
     * is in this list.
     */
    private val choiceInvoiceOrder = ArrayList<InvoiceOrder>()

    override fun convert(holder: BaseViewHolder, item: InvoiceOrder) {
        val txvInvoiceType = holder.getView<TextView>(R.id.txvInvoiceType)
        when (item.businessType) {
            /**
             * 业务类型（4：充值；3:停车费；2:电量测试费 1：充电费）
             */
            1 -> {
                txvInvoiceType.text = "充电"
                holder.setImageResource(R.id.imvInvoiceType, R.drawable.icon_trans_type_charge)
            }

            2 -> {
                txvInvoiceType.text = "检测"
                holder.setImageResource(R.id.imvInvoiceType, R.drawable.icon_trans_type_test)
            }
            3 -> {
                txvInvoiceType.text = "停车"
                holder.setImageResource(R.id.imvInvoiceType, R.drawable.icon_trans_type_park)
            }
            4 -> {
                txvInvoiceType.text = "充值"
                holder.setImageResource(R.id.imvInvoiceType, R.drawable.icon_trans_type_recharge)
            }
        }
        holder.setText(R.id.txvInvoiceTime, item.createTime)
        holder.setText(R.id.txvOrderCode, item.orderCode)
        holder.setText(R.id.txvStationName, item.stationName)
        // The amount is formatted twice: label_money_format first turns actualAmount into text,
        // and that text is then placed into label_money.
        holder.setText(
            R.id.txvOrderAmount, context.getString(
                R.string.label_money, context.getString(
                    R.string.label_money_format,
                    item.actualAmount
                )
            )
        )

        if (choiceInvoiceOrder.contains(item)) {
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_checked)
        } else {
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_normal)
        }
    }

    fun updateChoiceOrder(order: InvoiceOrder) {
        if (choiceInvoiceOrder.contains(order)) {
            choiceInvoiceOrder.remove(order)
        } else {
            // Because this toggles, a second call with the same order removes it again.
            choiceInvoiceOrder.add(order)
        }
        notifyDataSetChanged()
    }

    fun updateChoiceAll(selectAll: Boolean) {
        if (selectAll) {
            choiceInvoiceOrder.clear()
            // Copies only the rows loaded so far; pages added later by load-more are not chosen
            // until this is called again.
            choiceInvoiceOrder.addAll(data)
        } else {
            choiceInvoiceOrder.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live list itself, so callers see later changes, and anything they change alters
     * the selection.
     */
    val choiceOrder get() = choiceInvoiceOrder
}
