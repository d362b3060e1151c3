/*
 * Fills a station card for the map view: name, formatted address, favourite label, open-now label,
 * distance, star rating with score text, and the free and total fast and slow counts. Every value
 * comes straight from the StationDto except the open label, which is computed against the current
 * time.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.RatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationDto
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils

class StationMapAdapter :
    BaseQuickAdapter<StationDto, BaseViewHolder>(R.layout.item_station_map) {

    override fun convert(helper: BaseViewHolder, item: StationDto) {
        helper.setText(com.prilelor.chargemew.R.id.txvStationName, item.stationName)
        helper.setText(com.prilelor.chargemew.R.id.txvStationAddress, Utils.formatStationAddress(item.address))
        if (item.collection) {
            helper.setText(com.prilelor.chargemew.R.id.txvStationFav, context.getString(R.string.lable_faved))
        } else {
            helper.setText(com.prilelor.chargemew.R.id.txvStationFav, context.getString(R.string.lable_fav))
        }
        // Set when any entry of openTimeList contains the current time. A null or empty list
        // leaves it false, which selects the not-open label. The loop does not stop early, so
        // every slot is checked, each with a fresh currentTime call.
        var r = false
        item.openTimeList?.forEach {
            if (Timestamp.inTimeSlot(
                    Timestamp.currentTime(),
                    it.starTime,
                    it.endTime
                )
            ) {
                r = true
            }
        }
        if (r) {
            helper.setText(R.id.txvOpenLable, context.getString(R.string.lable_open_outside))
        } else {
            helper.setText(R.id.txvOpenLable, context.getString(R.string.lable_open_outside_no))
        }
        helper.setText(
            com.prilelor.chargemew.R.id.txvStationDistance,
            context.getString(R.string.lable_distance_str, item.myDistance)
        )

        // The same score feeds both the RatingBar, as a float, and the score text below.
        helper.getView<RatingBar>(R.id.rbStationScore).rating = item.score.toFloat()
        helper.setText(com.prilelor.chargemew.R.id.txvStationScore, context.getString(R.string.lable_station_score, item.score))

        helper.setText(R.id.txvFastFree,context.getString(R.string.lable_station_fast_free,item.fastFreeAmount))
        helper.setText(R.id.txvFastTotal,context.getString(R.string.lable_station_fast_total,item.fastAmount))
        helper.setText(R.id.txvSlowFree,context.getString(R.string.lable_station_slow_free,item.slowFreeAmount))
        helper.setText(R.id.txvSlowTotal,context.getString(R.string.lable_station_slow_total,item.slowAmount))
    }
}
