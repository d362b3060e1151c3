/*
 * Binds each parking lot to a row, showing its name, its free-space count colored by
 * useProportionColour, and its formatted distance. convert is the only member and keeps no state
 * between rows.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ParkingStationRsp
import com.prilelor.newenergyandroid.utils.Utils

/**
 * 获取停车场数据适配器
 */
class ParkingStationAdapter : BaseQuickAdapter<ParkingStationRsp, BaseViewHolder>(R.layout.item_parking_station) {

    override fun convert(holder: BaseViewHolder, item: ParkingStationRsp) {
        holder.setText(R.id.txvParkName, item.parkName)

        // Values other than 1, 2 or 3 set no color on the title or the count.
        when (item.useProportionColour) {
            1 -> {
                holder.setTextColorRes(R.id.txvFreeParkNumTitle, R.color.text_red_7)
                holder.setTextColorRes(R.id.txvFreeParkNum, R.color.text_red_7)
            }
            2 -> {
                holder.setTextColorRes(R.id.txvFreeParkNumTitle, R.color.text_yellow_9)
                holder.setTextColorRes(R.id.txvFreeParkNum, R.color.text_yellow_9)
            }
            3 -> {
                holder.setTextColorRes(R.id.txvFreeParkNumTitle, R.color.text_green_10)
                holder.setTextColorRes(R.id.txvFreeParkNum, R.color.text_green_10)
            }
        }

        // The count is converted to a String so setText shows the number instead of taking it as a
        // string resource id.
        holder.setText(R.id.txvFreeParkNum, item.freeParkNum.toString())
        holder.setText(R.id.txvDistance, "距离" + Utils.formatDistance(item.myDistance))
    }
}
