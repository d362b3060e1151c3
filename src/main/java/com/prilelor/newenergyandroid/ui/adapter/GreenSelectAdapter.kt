/*
 * Binds a station row with its name. When points are waiting, it also shows the formatted amount
 * and a "去收取" button; otherwise the value block is hidden and the button reads "去看看".
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.utils.Utils

class GreenSelectAdapter :
        BaseQuickAdapter<GreenStationIntegral, BaseViewHolder>(R.layout.item_green_select),
        LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GreenStationIntegral) {
        holder.setText(R.id.txvStation, item.stationName)
        // integral must be non-null, or the !! throws NullPointerException. Zero or negative
        // values take the else branch.
        if (item.integral!! > 0.0) {
            holder.setText(R.id.txvValue, Utils.replaceDoubleZero(item.integral))
            holder.setVisible(R.id.llHasValue, true)
            holder.setText(R.id.txvBtn, "去收取")
        } else {
            holder.setGone(R.id.llHasValue, true)
            holder.setText(R.id.txvBtn, "去看看")
        }
    }
}
