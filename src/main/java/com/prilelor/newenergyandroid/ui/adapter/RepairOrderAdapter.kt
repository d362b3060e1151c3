/*
 * Binds repair-order rows in a load-more list and tracks one chosen order. updateChoiceOrderCode
 * stores the chosen order in choiceOrder and redraws every row. convert then compares each row's
 * mainOrderCode with the chosen one to pick the checked or normal checkbox icon. A row's type
 * label and icon come from businessType. Its status text, color, amount title and amount come from
 * status and, when status is 2, from settleStatus.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.RepairOrder
import com.prilelor.newenergyandroid.utils.Utils

class RepairOrderAdapter :
    BaseQuickAdapter<RepairOrder, BaseViewHolder>(R.layout.item_repair_order),
    LoadMoreModule {

    /**
     * Only this adapter can set the value. The JVM getter name is changed because the generated
     * getter would otherwise clash with the explicit getChoiceOrder method below.
     */
    @get:JvmName("choiceOrderValue") var choiceOrder: RepairOrder? = null
        private set

    fun updateChoiceOrderCode(order: RepairOrder) {
        choiceOrder = order
        // A full refresh is used because both the previously chosen row and the newly chosen row
        // need their checkbox icon bound again.
        notifyDataSetChanged()
    }

    fun getChoiceOrder(): RepairOrder? {
        return choiceOrder
    }

    override fun convert(holder: BaseViewHolder, item: RepairOrder) {
        val type = holder.getView<TextView>(R.id.txvOrderType)
        when(item.businessType) {
            1 -> {
                type.text = context.getString(R.string.label_order_type_charge)
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_charge)
            }
            2 -> {
                type.text = context.getString(R.string.label_order_type_test)
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_test)
            }
            3 -> {
                type.text = context.getString(R.string.label_order_type_park)
                holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_park)
            }
        }
        holder.setText(R.id.txvOrderTime, item.startTime)
        holder.setVisible(R.id.imvTest, item.test)
        // Status 1 shows advanceAmount. Status 2 splits on settleStatus: 3 shows actualAmount, and
        // any other value shows orderAmount as still payable.
        when(item.status) {
            1 -> {
                holder.setText(R.id.txvOrderStatus, "进行中")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                holder.setText(R.id.txvOrderAmountTitle, "预付金额")
                holder.setText(R.id.txvOrderAmount, Utils.formatMoney2(context, item.advanceAmount))
            }
            2 -> {
                if (item.settleStatus == 3) {
                    holder.setText(R.id.txvOrderStatus, "已完成")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)
                    holder.setText(R.id.txvOrderAmountTitle, "实付金额")
                    holder.setText(R.id.txvOrderAmount, Utils.formatMoney2(context, item.actualAmount))
                } else {
                    holder.setText(R.id.txvOrderStatus, "待结算")
                    holder.setTextColorRes(R.id.txvOrderStatus, R.color.charge_chart_line_yellow)
                    holder.setText(R.id.txvOrderAmountTitle, "应付金额")
                    holder.setText(R.id.txvOrderAmount, Utils.formatMoney2(context, item.orderAmount))
                }
            }
            3 -> {
                holder.setText(R.id.txvOrderStatus, "已取消")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                // A cancelled order has no amount, so the title and value are both blanked.
                // Otherwise a recycled row would keep another order's text.
                holder.setText(R.id.txvOrderAmountTitle, "")
                holder.setText(R.id.txvOrderAmount, "")
            }
        }
        holder.setText(R.id.txvOrderCode, item.mainOrderCode)
        holder.setText(R.id.txvStationName, item.stationName)
        // Matching is by mainOrderCode, not by object identity, so a chosen order still shows as
        // checked after the list is reloaded with new objects.
        if (choiceOrder?.mainOrderCode == item.mainOrderCode) {
            holder.setImageResource(R.id.imvOrderChoice, R.drawable.ic_cb_yellow_checked)
        } else {
            holder.setImageResource(R.id.imvOrderChoice, R.drawable.ic_cb_yellow_normal)
        }
    }
}
