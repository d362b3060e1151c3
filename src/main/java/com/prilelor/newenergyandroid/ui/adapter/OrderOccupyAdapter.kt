/*
 * Binds occupancy-fee orders into the same row layout used for other orders. Labels, icon and fee
 * title are fixed, while the status text, colour, amount and the pay and delete buttons follow
 * status. Refund and pay are hidden before the status switch, which then shows pay only for status
 * 2 and delete only for status 4. The code row shows orderCode and the name row shows stationName.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.OrderObj
import com.prilelor.newenergyandroid.utils.Utils

class OrderOccupyAdapter : BaseQuickAdapter<OrderObj, BaseViewHolder>(R.layout.item_order_list),
        LoadMoreModule {
    /**
     * The fixed labels, icon and fee title are set on every bind, so nothing depends on the
     * layout's default text; the reserved-time row is always hidden.
     */
    override fun convert(holder: BaseViewHolder, item: OrderObj) {
        val txvOrderType = holder.getView<TextView>(R.id.txvOrderType)
        val txvLabTitle1 = holder.getView<TextView>(R.id.txvLabTitle1)
        val txvStationTitle = holder.getView<TextView>(R.id.txvStationTitle)
        holder.setGone(R.id.llTime, true)
        txvLabTitle1.text = "订单编号"
        txvStationTitle.text = "充电站"
        txvOrderType.text = context.getString(R.string.label_order_type_occupy)
        holder.setText(R.id.txvOrderAmountTitle,"占位费")
        holder.setImageResource(R.id.imvOrderType, R.drawable.icon_trans_type_occupy)
        //时间
        holder.setText(R.id.txvOrderTime, item.time)
        holder.setGone(R.id.txvOrderRefund, true)
        holder.setGone(R.id.txvOrderPay, true)
        when (item.status) {
            1 -> {
                //占位中
                holder.setGone(R.id.txvOrderPay, true)
                holder.setGone(R.id.txvOrderDel, true)
                holder.setText(R.id.txvOrderStatus, "占位中")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_blue_4)
                // While occupying, no fee is known yet, so the amount shows "--" instead of a
                // formatted money value.
                holder.setText(R.id.txvOrderAmount, "--")
            }

            2 -> {
                //待支付
                holder.setGone(R.id.txvOrderPay, false)
                holder.setGone(R.id.txvOrderDel, true)
                holder.setText(R.id.txvOrderStatus, "待支付")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_yellow_9)
                //actualAmount 实付
                holder.setText(
                    R.id.txvOrderAmount,
                    context.getString(R.string.label_money, Utils.formatMoney5(item.actualAmount))
                )
            }

            // Payment in progress (3) shows actualAmount just as status 2 does, but hides the pay
            // button.
            3 -> {
                //支付中
                holder.setGone(R.id.txvOrderPay, true)
                holder.setGone(R.id.txvOrderDel, true)
                holder.setText(R.id.txvOrderStatus, "支付中")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_yellow_9)
                //actualAmount 实付
                holder.setText(
                    R.id.txvOrderAmount,
                    context.getString(R.string.label_money, Utils.formatMoney5(item.actualAmount))
                )
            }

            4 -> {
                holder.setGone(R.id.txvOrderPay, true)
                holder.setGone(R.id.txvOrderDel, false)
                holder.setText(R.id.txvOrderStatus, "已完成")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_pile_fast)

                //actualAmount 实付
                holder.setText(
                    R.id.txvOrderAmount,
                    context.getString(R.string.label_money, Utils.formatMoney5(item.actualAmount))
                )
            }

            else -> {
                // Unknown statuses hide both buttons and set only the status text and colour; the
                // amount text is not touched in this branch.
                holder.setGone(R.id.txvOrderDel, true)
                holder.setGone(R.id.txvOrderPay, true)
                holder.setText(R.id.txvOrderStatus, "未知")
                holder.setTextColorRes(R.id.txvOrderStatus, R.color.text_gray_2)
            }
        }

        holder.setText(R.id.txvOrderCode, item.orderCode)
        //充电站名
        holder.setText(R.id.txvStationName, item.stationName)
    }
}
