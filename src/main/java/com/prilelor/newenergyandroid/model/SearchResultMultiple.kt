/*
 * One row of a multi-type list: itemType, taken from the companion values, names the row kind, and
 * all three payload fields may be null.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchResultMultiple(override val itemType: Int,
                                val poiItem: MyPoiItem?,
                                val stationDto: StationItemNew?,
                                val title:String?):MultiItemEntity{
    companion object{
        val TILTE_AMAP=2
        val AMAP=0
        val TILTE_STATION=3
        val STATION=1
    }
}
