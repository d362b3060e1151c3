/*
 * Lists time strings as selectable slots and keeps the user's pick in currentStartTime and
 * currentEndTime. Each bind first greys out and disables any slot that inTimeSlot places inside an
 * interval of nonEditableList, then draws the choice. Type 0 marks a single start time; any other
 * type marks a start, an end and the slots between them. A tap calls updateChoiceType0Time or
 * updateChoiceType1Time, which change the two fields and redraw every row, so convert always draws
 * from the latest selection.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.utils.Timestamp.Companion.inTimeSlot
import com.prilelor.newenergyandroid.utils.Timestamp.Companion.inTimeSlotBetween
import com.prilelor.newenergyandroid.utils.Timestamp.Companion.isDateOneBigger
import com.prilelor.newenergyandroid.widget.RoundTextView

class TimeSlotAdapter(
        private val type: Int,
        private val nonEditableList: List<TimeInterval>?,
        var currentStartTime: String?,
        var currentEndTime: String?
) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_time_slot) {
    /**
     * Defaults to BlackTheme and only its id() is read; an id of 1 picks the alternate palette for
     * blocked and free slots.
     */
    var myAppTheme: ParentTheme = BlackTheme()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txvTime, item)
        val txvTime = holder.getView<RoundTextView>(R.id.txvTime)

        if (!nonEditableList.isNullOrEmpty()) {
            var isNotEditable = false
            for (value in nonEditableList) {
                if (inTimeSlot(item, value.beginTime.toString(), value.endTime.toString(), true))
                    isNotEditable = true
            }

            if (isNotEditable) {
                // Disabling clicks is how a blocked slot rejects taps. Free slots must be made
                // clickable again because holders are recycled.
                txvTime.isClickable = false
                txvTime.setTextColorEx(if (myAppTheme.id() == 1) R.color.skin1_text_color3 else R.color.text_gray_2)
            } else {
                txvTime.isClickable = true
                txvTime.setTextColorEx(if (myAppTheme.id() == 1) R.color.text_gray_light_1 else R.color.text_black_5)
            }
        } else {
            txvTime.isClickable = true
            holder.setTextColorRes(R.id.txvTime, R.color.text_black_2)
        }

        if (type == 0) {
            // 选择起始时间
            updateType0UI(item, txvTime)
        } else {
            // 选择范围时间
            updateType1UI(item, txvTime)
        }
    }

    private fun updateType0UI(
            item: String,
            txvTime: RoundTextView
    ) {
        // Only the first interval's endTime is compared, and a match gets the same highlight as
        // the chosen start.
        val timePart1 = nonEditableList?.firstOrNull()?.endTime
        if (item == timePart1.toString()) {
            txvTime.setBackgroundColorEx(R.color.text_yellow_4)
            txvTime.setTextColorEx(R.color.text_black_4)
        } else {
            // Normal time slot
            if (currentStartTime == item) {
                txvTime.setBackgroundColorEx(R.color.text_yellow_4)
                txvTime.setTextColorEx(R.color.text_black_4)
            } else {
                // Only the background is cleared here; the text color stays as convert set it for
                // a blocked or free slot.
                txvTime.setBackgroundColorEx(android.R.color.transparent)
            }
        }
    }

    private fun updateType1UI(item: String, txvTime: RoundTextView) {
        if (currentStartTime == item || currentEndTime == item) {
            txvTime.setBackgroundColorEx(R.color.text_yellow_4)
            txvTime.setTextColorEx(R.color.text_black_4)
        } else {
            // Other slots that inTimeSlot places between the two ends get the range fill. While
            // either end is still null, nothing is shaded.
            if (currentStartTime != null && currentEndTime != null &&
                    inTimeSlot(item, currentStartTime!!, currentEndTime!!)
            ) {
                txvTime.setBackgroundColorEx(R.color.skin1_text_color8)
                txvTime.setTextColorEx(R.color.text_gray_light_1)
            } else {
                txvTime.setBackgroundColorEx(android.R.color.transparent)
                txvTime.setTextColorEx(R.color.text_gray_light_1)
            }
        }
    }

    fun updateChoiceType0Time(time: String) {
        currentStartTime = time
        notifyDataSetChanged()
    }

    /**
     * Works as a three-state picker: with nothing chosen, the tap sets the start; with only a
     * start, it tries to close the range; with both set, it restarts from the tapped time. For
     * example, with start 09:00, a tap on 11:00 collects the listed slots between 09:00 and 11:00.
     * If none of them lies in a blocked interval, 11:00 becomes the end.
     */
    fun updateChoiceType1Time(time: String) {
        if (currentStartTime == null && currentEndTime == null) {
            currentStartTime = time
        } else if (currentStartTime != null && currentEndTime == null) {
            // 现有起始时间，再加时间段
            var isValid = true
            val timeList = queryBetweenTime(currentStartTime!!, time)

            for (item in timeList) {
                nonEditableList?.forEach { value ->
                    if (inTimeSlot(
                                    item,
                                    value.beginTime.toString(),
                                    value.endTime!!,
                                    true
                            )
                    )
                        isValid =
                                false
                }
            }

            // A range that crosses a blocked slot is dropped without a redraw, and the start stays
            // selected.
            if (!isValid)
                return

            // A tap that is not later than the start replaces the start, so the end is only ever
            // set to a time after the start.
            if (isDateOneBigger(time, currentStartTime!!, "HH:mm", true)) {
                currentEndTime = time
            } else {
                currentStartTime = time
            }
        } else {
            currentStartTime = time
            currentEndTime = null
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own slots that inTimeSlotBetween places between the two times. The
     * local list shadows the constructor's nonEditableList and holds in-range slots, not blocked
     * ones.
     */
    private fun queryBetweenTime(startTime: String, endTime: String): ArrayList<String> {
        val nonEditableList = arrayListOf<String>()
        data.forEach {
            if (inTimeSlotBetween(it, startTime, endTime)) {
                nonEditableList.add(it)
            }
        }
        return nonEditableList
    }
}
