/*
 * Binds each order record into an item_month_record row for a list that can load more pages. Every
 * row gets the time, code, station, plate and a formatted amount. Orders whose type is the string
 * "6" also show their charged and free month counts and their validity range. All other orders
 * hide those three blocks.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.OrderObj
import com.prilelor.newenergyandroid.utils.Utils

class MonthRecordAdapter :
    BaseQuickAdapter<OrderObj, BaseViewHolder>(R.layout.item_month_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderObj) {
        holder.run {
            setText(R.id.txvOrderTime, item.time)
            setText(R.id.txvOrderCode, item.orderCode)
            setText(R.id.txvStationName, item.stationName)
            setText(R.id.txvPlateNumber, item.plateNumber)
            // 6 - 包月订单
            if (item.type == "6") {
                setText(R.id.txvOrderType, "月租车订单")
                // Both branches set the three blocks explicitly, because a recycled holder may
                // have shown the other kind of order before.
                setVisible(R.id.llCNum,true)
                setVisible(R.id.llTimeAll,true)
                // The count is followed by a month suffix, so a chargeNumber of 3 renders as
                // "3个月".
                setText(R.id.txvCNum,"${item.chargeNumber}"+"个月")
                setVisible(R.id.llSNum,true)
                setText(R.id.txvSNum,"${item.freeNumber}"+"个月")
                setText(R.id.txvTimeAll,"${item.startTime} 至 ${item.endTime}")
            } else {
                setText(R.id.txvOrderType, "临停车订单")
                setGone(R.id.llCNum,true)
                setGone(R.id.llSNum,true)
                setGone(R.id.llTimeAll,true)
            }

            // The amount is formatted with Utils.formatMoney5 and then placed into the label_money
            // string resource.
            setText(R.id.txvAccount, context.getString(R.string.label_money, Utils.formatMoney5(item.orderAmount)))
        }
    }
}
