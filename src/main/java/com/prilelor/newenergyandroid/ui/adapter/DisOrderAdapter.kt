/*
 * Lists discharge orders with paging support from LoadMoreModule. Each row shows the start time,
 * order code and station name. orderStatus then sets the status text and color, the amount, and
 * which of the delete and evaluate actions are visible.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.DischargeOrderPage
import com.prilelor.newenergyandroid.utils.Utils

class DisOrderAdapter : BaseQuickAdapter<DischargeOrderPage, BaseViewHolder>(R.layout.item_dis_order_list),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DischargeOrderPage) {
        holder.setText(R.id.txvOrderTime, item.startTime)
        holder.setText(R.id.txvOrderCode, item.orderCode)
        holder.setText(R.id.txvStationName, item.stationName)
        when (item.orderStatus) {
            // Statuses 1 and 2 both count as ongoing. There is no amount yet, and both the delete
            // and evaluate actions are hidden.
            1,2 -> {
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_ongoing))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                holder.setText(R.id.txvOrderAmount, "--")
                holder.setGone(R.id.txvOrderDel, true)
                holder.setGone(R.id.txvOrderEv, true)
            }
            // A finished order shows its originalAmount through Utils.formatMoney5 and allows
            // delete. The evaluate action is hidden once evaluate == 1, so only unevaluated orders
            // offer it.
            3 -> {
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_done))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)
                holder.setText(R.id.txvOrderAmount, context.getString(R.string.label_money, Utils.formatMoney5(item.originalAmount)))
                holder.setGone(R.id.txvOrderDel, false)
                holder.setGone(R.id.txvOrderEv, item.evaluate==1)
            }
            else -> {
                holder.setText(R.id.txvOrderStatus, context.getString(R.string.label_pile_unknow))
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
                holder.setText(R.id.txvOrderAmount, "--")
                holder.setGone(R.id.txvOrderDel, false)
                holder.setGone(R.id.txvOrderEv, true)
            }
        }
    }

}
