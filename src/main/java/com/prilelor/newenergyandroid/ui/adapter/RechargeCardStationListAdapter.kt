/*
 * Binds charging stations with paging support, showing each station's name, address and distance.
 * The divider under the last row is hidden. The optional arrow beside the distance is set once per
 * adapter through isVisibleArrow.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.model.ChargingCardStationRsp
import com.prilelor.newenergyandroid.utils.Utils

class RechargeCardStationListAdapter(private val isVisibleArrow: Boolean = true) :
    BaseQuickAdapter<ChargingCardStationRsp, BaseViewHolder>(R.layout.item_recharge_card_station),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ChargingCardStationRsp) {
        
        // With five items, only position 4 hides its divider; the rows above it keep theirs.
        if (getItemPosition(item) == (data.size - 1)) {
            holder.setGone(R.id.lineView, true)
        } else {
            holder.setVisible(R.id.lineView, true)
        }
        holder.setText(R.id.txvStationName, item.stationName)
        holder.setText(R.id.txvAddress, item.placeAddress)
        // A null distance sets null text instead of calling the formatter.
        holder.setText(R.id.txvDistance, item.distance?.let { Utils.formatDistance(it) })
        if (isVisibleArrow) holder.getView<TextView>(R.id.txvDistance).toDrawableRight(R.drawable.arrow_right)
    }
}
