/*
 * Shows the seven weekday labels as rows, each with a checked or unchecked icon. The selection is
 * kept in choiceWeeks as day numbers 1 to 7, where row position p maps to day p + 1.
 * updateChoiceWeek toggles a day and redraws. choiceWeeksText turns the selection into
 * comma-joined labels, and fillWeekData rebuilds the selection from such text. Reading choiceWeeks
 * through its getter sorts the list in place.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.theme.ParentTheme

class WeekAdapter(private var myAppTheme: ParentTheme) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_week) {
    //1-7 周一至周日
    @get:JvmName("choiceWeeksValue") val choiceWeeks: ArrayList<Int> = arrayListOf()
        get() = field.apply { sort() }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txvWeekName, item)
        holder.setTextColor(R.id.txvWeekName, myAppTheme.activityTextColor(context))
        // Row 2 shows the checked icon only when day 3 is in the list.
        if (choiceWeeks.contains(holder.adapterPosition + 1)) {
            holder.setImageResource(R.id.imvChoiceWeek, R.drawable.ic_cb_yellow_checked)
        } else {
            holder.setImageResource(R.id.imvChoiceWeek, R.drawable.ic_cb_yellow_normal)
        }
    }

    fun updateChoiceWeek(position: Int) {
        if (choiceWeeks.contains(position + 1)) {
            // For a list of Int, Kotlin's remove takes the element, so this removes the day value
            // rather than an index.
            choiceWeeks.remove((position + 1))
        } else {
            choiceWeeks.add((position + 1))
        }
        // Every row is redrawn so that each icon follows the updated list.
        notifyDataSetChanged()
    }

    fun getChoiceWeeks(): ArrayList<Int> {
        choiceWeeks.sort()
        return choiceWeeks
    }

    /**
     * The list is sorted first, so labels come out in weekday order. For example, [3, 1] becomes
     * "周一,周三". Values outside 1 to 7 are skipped.
     */
    val choiceWeeksText: String get() {
        choiceWeeks.sort()
        val weekText = arrayListOf<String>()
        choiceWeeks.forEach {
            when (it) {
                1 -> {
                    weekText.add("周一")
                }
                2 -> {
                    weekText.add("周二")
                }
                3 -> {
                    weekText.add("周三")
                }
                4 -> {
                    weekText.add("周四")
                }
                5 -> {
                    weekText.add("周五")
                }
                6 -> {
                    weekText.add("周六")
                }
                7 -> {
                    weekText.add("周日")
                }
                else -> {
                }
            }
        }
        return weekText.joinToString(",")
    }

    /**
     * Text without "周" leaves the current selection untouched. Otherwise the days are rebuilt by
     * substring checks in day order, so the list ends up sorted. No redraw is requested here.
     */
    fun fillWeekData(text: String) {
        if (!text.contains("周")) {
            return
        }
        choiceWeeks.clear()
        if (text.contains("周一")) {
            choiceWeeks.add(1)
        }
        if (text.contains("周二")) {
            choiceWeeks.add(2)
        }
        if (text.contains("周三")) {
            choiceWeeks.add(3)
        }
        if (text.contains("周四")) {
            choiceWeeks.add(4)
        }
        if (text.contains("周五")) {
            choiceWeeks.add(5)
        }
        if (text.contains("周六")) {
            choiceWeeks.add(6)
        }
        if (text.contains("周日")) {
            choiceWeeks.add(7)
        }
    }


}
