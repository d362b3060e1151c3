/*
 * Fills each parking point-of-interest row with the item's name as the title and its address as
 * the description, keeping no other state.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MyPoiItem

class ParkingPoiAdapter : BaseQuickAdapter<MyPoiItem, BaseViewHolder>(R.layout.item_parking_poi) {

    override fun convert(holder: BaseViewHolder, item: MyPoiItem) {
        holder.setText(R.id.txvPoiName, item.name)
        holder.setText(R.id.txvPoiDesc, item.address)
    }
}
