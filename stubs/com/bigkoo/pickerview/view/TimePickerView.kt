// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view

import android.view.View
import com.bigkoo.pickerview.configure.PickerOptions
import java.util.Calendar

/** One column per shown field (year, month, day, hour, minute, second), kept within the range. */
class TimePickerView(options: PickerOptions) : BasePickerView(options, "timepicker") {
    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    private val start = options.startDate ?: Calendar.getInstance().apply { set(1900, 0, 1, 0, 0, 0) }
    private val end = options.endDate ?: Calendar.getInstance().apply { set(2100, 11, 31, 23, 59, 59) }
    private val current = options.date?.clone() as Calendar? ?: Calendar.getInstance()
    private val columns = fields.indices.map { i ->
        wheel().apply {
            visibility = if (options.type.getOrElse(i) { true }) View.VISIBLE else View.GONE
            val label = options.labels.getOrElse(i) { "" }
            setFormatter { value -> (if (fields[i] == Calendar.MONTH) value + 1 else value).toString().padStart(2, '0') + label }
        }
    }

    init {
        clampAndRefresh()
        columns.forEach { column ->
            column.setOnValueChangedListener { _, _, _ ->
                val day = columns[2].value
                current.set(Calendar.DAY_OF_MONTH, 1)
                current.set(Calendar.YEAR, columns[0].value)
                current.set(Calendar.MONTH, columns[1].value)
                current.set(Calendar.DAY_OF_MONTH, minOf(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)))
                for (i in 3..5) current.set(fields[i], columns[i].value)
                clampAndRefresh()
                options.timeSelectChangeListener?.onTimeSelectChanged(current.time)
            }
        }
    }

    private fun clampAndRefresh() {
        if (current.before(start)) current.timeInMillis = start.timeInMillis
        if (current.after(end)) current.timeInMillis = end.timeInMillis
        fields.forEachIndexed { i, field ->
            columns[i].maxValue = if (field == Calendar.YEAR) end.get(field) else current.getActualMaximum(field)
            columns[i].minValue = if (field == Calendar.YEAR) start.get(field) else current.getActualMinimum(field)
            columns[i].value = current.get(field)
        }
    }

    override fun returnData(submit: View) {
        options.timeSelectListener?.onTimeSelect(current.time, submit)
    }
}
