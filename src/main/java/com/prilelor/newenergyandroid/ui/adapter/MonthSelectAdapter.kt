/*
 * Shows the available monthly rules as a single-choice list. One index field holds the current
 * choice. updateSelect changes that index and redraws every row, and convert marks a row checked
 * or unchecked by comparing its position with the index. getSelect maps the index back to the rule
 * in the data list.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.MonthlyRule
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundLinearLayout

class MonthSelectAdapter:BaseQuickAdapter<MonthlyRule, BaseViewHolder>(R.layout.item_month_select),
    LoadMoreModule{
    /**
     * 当前选中的item索引
     */
    private var itemSelected: Int = -1

    override fun convert(holder: BaseViewHolder, item: MonthlyRule) {
        // The position comes from the item's place in the adapter data. After updateSelect(2),
        // only the third rule gets the checked icon, the yellow stroke and the light red
        // background.
        if (getItemPosition(item) == itemSelected) {
            holder.getView<ImageView>(R.id.imvItem).setImageResource(R.drawable.ic_cb_yellow_checked)
            holder.getView<RoundLinearLayout>(R.id.llItem).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_yellow_12)
            holder.getView<RoundLinearLayout>(R.id.llItem).delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.text_red_light))
        } else {
            holder.getView<ImageView>(R.id.imvItem).setImageResource(R.drawable.ic_cb_yellow_normal)
            holder.getView<RoundLinearLayout>(R.id.llItem).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_gray_7)
            holder.getView<RoundLinearLayout>(R.id.llItem).delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        holder.setText(R.id.txvItem,item.ruleName)
        holder.setText(R.id.txvActualAmount,Utils.formatMoney5(item.basicMoney))
//        0 - 本月1日  1 - 当前时间 2 -过期时间
        when(item.startTimeType){
            0->holder.setText(R.id.txvTag,"包月开始时间：本月1日")
            1->holder.setText(R.id.txvTag,"包月开始时间：当前时间")
            2->holder.setText(R.id.txvTag,"包月开始时间：过期时间")
        }
    }

    /**
     * Passing the position that is already selected returns early and skips the full redraw.
     */
    fun updateSelect(position: Int) {
        if (itemSelected == position) {
            return
        }
        itemSelected = position
        // A full refresh is needed so that the previously selected row is rebound with the
        // unchecked style, as well as the newly selected one.
        notifyDataSetChanged()
    }

    fun getSelect(): MonthlyRule? {
        if (itemSelected == -1) return null
        return data[itemSelected]
    }



}
