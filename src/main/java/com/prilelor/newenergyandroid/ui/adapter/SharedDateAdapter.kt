/*
 * Binds a strip of date cells for shared reservations: a weekday label, the day text, a status tag
 * and a highlight on the day cell. Each bind first resets the day cell and the tag to their base
 * colors. It then applies the reservation flags, and finally the current-date highlight, so later
 * steps override earlier ones. updateCurrentDate sets currentDate from outside, and convert
 * compares it as a plain string with each item's date.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.SharedDateItemRsp
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.widget.RoundTextView

class SharedDateAdapter : BaseQuickAdapter<SharedDateItemRsp, BaseViewHolder>(R.layout.item_shared_date) {

    private var currentDate: String = ""

    override fun convert(holder: BaseViewHolder, item: SharedDateItemRsp) {
        holder.setText(R.id.txvLabel, Timestamp.getWeekOfDate(item.date))
        holder.setText(R.id.txvToday, Timestamp.getSubDay(item.date))
        holder.getView<RoundTextView>(R.id.txvToday).setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.text_black_2
            )
        )
        holder.getView<RoundTextView>(R.id.txvToday).delegate.backgroundColor = ContextCompat.getColor(
            CustomApplication.inst,
            R.color.white
        )
        // This reset is needed because rows are recycled. Without it, a tag or a color left from
        // another date would stay on the cell.
        holder.getView<RoundTextView>(R.id.txvTag).visibility = View.INVISIBLE
        holder.getView<RoundTextView>(R.id.txvTag).delegate.backgroundColor = ContextCompat.getColor(
            CustomApplication.inst,
            R.color.white
        )
        // When supportReserve is 1, fullReserve 1 shows the tag with text_yellow_12 and any other
        // fullReserve keeps it hidden. Any supportReserve other than 1 shows the tag with
        // text_gray_2.
        if (item.supportReserve == 1) {
            if (item.fullReserve == 1) {
                holder.getView<RoundTextView>(R.id.txvTag).visible()
                holder.getView<RoundTextView>(R.id.txvTag).delegate.backgroundColor = ContextCompat.getColor(
                    CustomApplication.inst, R.color.text_yellow_12)
            }
        } else {
            holder.getView<RoundTextView>(R.id.txvTag).visible()
            holder.getView<RoundTextView>(R.id.txvTag).delegate.backgroundColor = ContextCompat.getColor(
                CustomApplication.inst, R.color.text_gray_2)
        }
        if (item.selfReserve == 1) {
            holder.getView<RoundTextView>(R.id.txvToday).setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.white))
            holder.getView<RoundTextView>(R.id.txvToday).delegate.backgroundColor = ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1)
        }
        // This check runs last, so the current date wins. For example, an item with selfReserve 1
        // that is also the current date ends with the text_yellow_9 background, not text_blue_1.
        if (currentDate == item.date) {
            holder.getView<RoundTextView>(R.id.txvToday).setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.white))
            holder.getView<RoundTextView>(R.id.txvToday).delegate.backgroundColor = ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_9)
        }
    }

    private var itemW = 0

    fun setItemWidth(itemW: Int) {
        this.itemW = itemW
    }

    /**
     * This only stores the value. A row changes only when it is bound again, for example after the
     * caller issues a notify call.
     */
    fun updateCurrentDate(currentDate: String) {
        this.currentDate = currentDate
    }
}
