/*
 * Binds each ChargingOrder to an item_charging_car row, putting its plate number in txvCarNo.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargingOrder

class ChargingCarAdapter :
    BaseQuickAdapter<ChargingOrder, BaseViewHolder>(R.layout.item_charging_car) {
    override fun convert(holder: BaseViewHolder, item: ChargingOrder) {
        // When the plate number is null or empty, the row shows chargedTime in the same view
        // instead.
        if (item.plateNumber.isNullOrEmpty()) {
            holder.setText(R.id.txvCarNo, item.chargedTime)
        } else {
            holder.setText(R.id.txvCarNo, item.plateNumber)
        }
    }
}
