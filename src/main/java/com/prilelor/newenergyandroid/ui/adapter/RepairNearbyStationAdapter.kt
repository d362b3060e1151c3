/*
 * Shows nearby repair stations, each row with the station name and its distance formatted by
 * Utils.formatDistance.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.RepairNearbyStation
import com.prilelor.newenergyandroid.utils.Utils

class RepairNearbyStationAdapter :
    BaseQuickAdapter<RepairNearbyStation, BaseViewHolder>(R.layout.item_repair_nearby_station) {

    override fun convert(holder: BaseViewHolder, item: RepairNearbyStation) {
        holder.setText(R.id.txvStationName, item.stationName)
        holder.setText(R.id.txvStationDistance, Utils.formatDistance(item.myDistance))
    }

}
