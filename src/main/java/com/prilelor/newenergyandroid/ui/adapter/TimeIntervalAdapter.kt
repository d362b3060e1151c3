/*
 * Shows each TimeInterval as a period label from a string-array resource plus a begin–end time
 * text. Both views are colored from the theme ThemeManager holds at bind time, so a rebound row
 * follows a theme switch.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.widget.RoundTextView

class TimeIntervalAdapter : BaseQuickAdapter<TimeInterval, BaseViewHolder>(R.layout.item_time_interval) {
    lateinit var myAppTheme: ParentTheme

    override fun convert(holder: BaseViewHolder, item: TimeInterval) {
        val array = context.resources.getStringArray(R.array.array_ele_time_interval)
        // periodType is 1-based: type 1 reads the array's first entry and type 3 its third. A
        // value below 1 or past the end of the array throws.
        holder.setText(R.id.txvTimeName, array[item.periodType-1])
        val beginTime = item.beginTime
        val endTime = item.endTime
        // A null endTime prints as an open range: the begin time followed by " - " and nothing
        // after it.
        holder.setText(R.id.txvTimeValue, "$beginTime - ${endTime ?: ""}")

        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        val txvTimeName = holder.getView<RoundTextView>(R.id.txvTimeName)
        txvTimeName.delegate.backgroundColor = myAppTheme.itemBackgroundColor(context)
        txvTimeName.setTextColor(myAppTheme.activityTextColor(context))
        val txvTimeValue = holder.getView<RoundTextView>(R.id.txvTimeValue)
        txvTimeValue.delegate.backgroundColor = myAppTheme.itemBackgroundColor(context)
        txvTimeValue.setTextColor(myAppTheme.activityTextColor(context))
    }
}
