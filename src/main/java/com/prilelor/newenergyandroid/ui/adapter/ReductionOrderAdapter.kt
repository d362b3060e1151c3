/*
 * Shows order rows with the order code, station, one timestamp and an amount that
 * Utils.formatMoney5 formats into label_money.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.InitiativeOrderRsp
import com.prilelor.newenergyandroid.utils.Utils

class ReductionOrderAdapter :
    BaseQuickAdapter<InitiativeOrderRsp, BaseViewHolder>(R.layout.item_reduction_order_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: InitiativeOrderRsp) {
        // Status "1" shows startTime and makes the status label visible. Any other status shows
        // endTime and hides the label.
        holder.setText(R.id.txvOrderTime, if (item.status == "1") item.startTime else item.endTime)
        holder.setText(R.id.txvOrderCode, item.mainOrderCode)
        holder.setText(R.id.txvStationName, item.stationName)
        holder.setVisible(R.id.txvOrderStatus, item.status == "1")
        holder.setText(
            R.id.txvOrderAmount, context.getString(
                R.string.label_money,
                Utils.formatMoney5(item.actualAmount)
            )
        )
    }
}
