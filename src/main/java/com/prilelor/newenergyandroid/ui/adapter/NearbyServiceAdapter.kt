/*
 * Binds nearby points of interest with their name, address and distance in metres. The distance is
 * shown only once MyLocationManager has a chosen location.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.MyPoiItem

class NearbyServiceAdapter : BaseQuickAdapter<MyPoiItem, BaseViewHolder>(R.layout.item_nearby_service) {
    override fun convert(holder: BaseViewHolder, item: MyPoiItem) {
        holder.setText(R.id.txvNearTitle,item.name)
        holder.setText(R.id.txvNearAddress,item.address)
        // Without a chosen location, the item's distance is not shown and a fixed placeholder
        // label replaces it.
        if (MyLocationManager.myChoiceLocation != null) {
            holder.setText(R.id.txvNearDistance,"${item.distance}m")
        } else {
            holder.setText(R.id.txvNearDistance,"未知")
        }
    }
}
