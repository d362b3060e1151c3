/*
 * Binds one row for each time-of-use segment of a charge fee breakdown. Every text view takes its
 * colour from the constructor's theme, and start and end times are shortened to hour and minute.
 * Energy gets the "度" suffix, and the tier tag's text and colour come from the segment's timeType.
 * Price and total money appear only when isShareOrder is true; that flag is fixed for the
 * adapter's life, so every row shows or hides them the same way.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargePeriodItem
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * @Description: 充电费用详情分时费用
 */
class ChargePeriodAdapter(
    private val isShareOrder: Boolean,
    private var myAppTheme: ParentTheme
) : BaseQuickAdapter<ChargePeriodItem, BaseViewHolder>(R.layout.item_charge_period) {

    /**
     * BaseQuickAdapter calls this for each row as it binds, and recycled views keep whatever the
     * previous row set on them.
     */
    override fun convert(holder: BaseViewHolder, item: ChargePeriodItem) {

        // Colours are read from the theme on every bind, so replacing myAppTheme inside the class
        // affects rows as they are rebound.
        holder.setTextColor(R.id.txvStartTime, myAppTheme.activityTextColor(context))
        holder.setTextColor(R.id.txvEndTime, myAppTheme.activityTextColor(context))
        holder.setTextColor(R.id.txvChargeCapacity, myAppTheme.activityTextColor(context))
        holder.setTextColor(R.id.txvChargePrice, myAppTheme.activityTextColor(context))
        holder.setTextColor(R.id.txvChargeTotalMoney, myAppTheme.activityTextColor(context))

        val start = item.startTime
        if (start.isNullOrEmpty().not()) {
            // Only strings longer than 16 characters are cut, to indices 11 through 15. A
            // 19-character "yyyy-MM-dd HH:mm:ss" value gives "HH:mm". A string of 16 characters or
            // fewer is shown whole. Null or empty shows "--".
            if (start!!.length > 16) {
                val newStart = start.substring(11, 16)
                holder.setText(R.id.txvStartTime, newStart)
            } else {
                holder.setText(R.id.txvStartTime, start)
            }
        } else {
            holder.setText(R.id.txvStartTime, "--")
        }

        val end = item.endTime
        if (end.isNullOrEmpty().not()) {
            if (end!!.length > 16) {
                val newEnd = end.substring(11, 16)
                holder.setText(R.id.txvEndTime, newEnd)
            } else {
                holder.setText(R.id.txvEndTime, end)
            }
        } else {
            holder.setText(R.id.txvEndTime, "--")
        }

        if (isShareOrder) {
            // Share orders require price and totalMoney to be non-null; the !! throws otherwise.
            holder.setText(R.id.txvChargePrice, Utils.formatMoney2(context, item.price!!))
            holder.setText(R.id.txvChargeTotalMoney, Utils.formatMoney2(context, item.totalMoney!!))
        } else {
            holder.setGone(R.id.txvChargePrice, true)
            holder.setGone(R.id.txvChargeTotalMoney, true)
        }

        // The energy value goes through the label_electricity_format string resource, and then "度"
        // is appended.
        holder.setText(
            R.id.txvChargeCapacity,
            context.getString(
                R.string.label_electricity_format,
                item.chargeCapacity
            ) + "度"
        )

        val roundTextView = holder.getView<RoundTextView>(R.id.txvType)
        // Only values 1 to 4 set the tag; for any other value this block writes nothing to the
        // view.
        when (item.timeType) {
            // 1:尖 2:峰 3:平 4:谷
            1 -> {
                roundTextView.text = "尖"
                roundTextView.delegate.backgroundColor =
                    ContextCompat.getColor(context,R.color.bg_ele_price_jian)
            }

            2 -> {
                roundTextView.text = "峰"
                roundTextView.delegate.backgroundColor =
                    ContextCompat.getColor(context,R.color.bg_ele_price_feng)
            }
            3 -> {
                roundTextView.text = "平"
                roundTextView.delegate.backgroundColor =
                    ContextCompat.getColor(context,R.color.bg_ele_price_ping)
            }
            4 -> {
                roundTextView.text = "谷"
                roundTextView.delegate.backgroundColor =
                    ContextCompat.getColor(context,R.color.bg_ele_price_gu)
            }
        }
    }
}
