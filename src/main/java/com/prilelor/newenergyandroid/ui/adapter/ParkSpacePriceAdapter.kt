/*
 * Binds each parking-occupancy price slot to a row, highlighting the slot that contains the
 * current time and rounding the bottom corners of the last row. convert reads the slot's begin and
 * end times, price and billing interval, and writes colors, tag visibility and text through the
 * holder and the row's RoundViewDelegate. Both branches of each choice set every property, so a
 * recycled row keeps nothing from an earlier slot.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationOccupyPriceTime
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.widget.RoundLinearLayout
import com.prilelor.newenergyandroid.widget.RoundViewDelegate
import com.zhan.ktwing.ext.getDp2px

/**
 * 车位占用价格时段数据适配器
 */
class ParkSpacePriceAdapter : BaseQuickAdapter<StationOccupyPriceTime, BaseViewHolder>(R.layout.item_park_space_price) {

    override fun convert(holder: BaseViewHolder, item: StationOccupyPriceTime) {
        val delegate: RoundViewDelegate = holder.getView<RoundLinearLayout>(R.id.llParkPriceItem).delegate

        // Only the slot containing the current time gets the tinted background, the visible tag
        // and the highlight text color.
        if (Timestamp.inTimeSlot(Timestamp.currentTime(), item.beginTime, item.endTime)) {
            delegate.setBackgroundColor(Color.parseColor("#FFF4F2"))
            holder.setGone(R.id.txvParkPriceTag, false)
            holder.setTextColorRes(R.id.txvParkPriceTime, R.color.text_yellow_12)
            holder.setTextColorRes(R.id.txvParkPrice, R.color.text_yellow_12)
        } else {
            delegate.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            holder.setGone(R.id.txvParkPriceTag, true)
            holder.setTextColorRes(R.id.txvParkPriceTime, R.color.text_gray_1)
            holder.setTextColorRes(R.id.txvParkPrice, R.color.text_gray_1)
        }
        // Only the final row gets 15dp bottom corners; other rows are reset to 0 because their
        // views may have been the last row before.
        if (holder.layoutPosition == data.size - 1) {
            delegate.setCornerRadius_BL(15.getDp2px())
            delegate.setCornerRadius_BR(15.getDp2px())
        } else {
            delegate.setCornerRadius_BL(0)
            delegate.setCornerRadius_BR(0)
        }
        // Keeps the first five characters of each bound; a bound shorter than five characters
        // makes substring throw.
        val beginTime = item.beginTime.substring(0, 5)
        val endTime = item.endTime.substring(0, 5)
        holder.setText(R.id.txvParkPriceTime, "$beginTime-$endTime")

        // An exact zero price shows the free label; otherwise an interval of 1 gives "/分钟" and an
        // interval of 15 gives "/15分钟".
        if (item.occupyPrice == 0.0) {
            holder.setText(R.id.txvParkPrice, "免费")
        } else {
            if (item.priceTime == 1) {
                holder.setText(R.id.txvParkPrice, "¥" + context.getString(R.string.label_money_format, item.occupyPrice) + "/分钟")
            } else {
                holder.setText(R.id.txvParkPrice, "¥" + context.getString(R.string.label_money_format, item.occupyPrice) + "/${item.priceTime}分钟")
            }
        }
    }

}
