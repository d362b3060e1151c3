/*
 * Lists old reduction orders. Each row shows a time chosen by status, the order code, the station
 * name, and a label mapped from the discountNode code.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.InitiativeOrderRsp

class OldReductionOrderAdapter :
    BaseQuickAdapter<InitiativeOrderRsp, BaseViewHolder>(R.layout.item_reduction_old_order_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InitiativeOrderRsp) {
        holder.setText(
            R.id.txvOrderTime,
            if (item.status == "1") {
                item.startTime
            } else {
                item.endTime
            }
        )
        holder.setText(R.id.txvOrderCode, item.mainOrderCode)
        holder.setText(R.id.txvStationName, item.stationName)
        // Codes "1" to "6" map to fixed labels. An unknown or null code gives an empty text.
        holder.setText(R.id.txvReductionType, when (item.discountNode) {
            "1" -> "充电结束"
            "2" -> "占位结束"
            "3" -> "手动减免（后台）"
            "4" -> "手动减免（用户）"
            "5" -> "手动减免（助手）"
            "6" -> "系统补偿"
            else -> ""
        })
    }
}
