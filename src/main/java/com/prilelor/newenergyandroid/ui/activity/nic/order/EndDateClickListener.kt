/*
 * Lets the user choose a query end date and derives the start date from it. The date picker only
 * allows dates from six months before today up to today. The chosen end date and the derived start
 * date are written to the two labels and to shared Ref holders, and QueryClickListener later reads
 * those holders. Picking a date also selects the month group's none option, so no preset stays
 * checked. The clicked view is blocked for 1500 ms so repeated taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.prilelor.newenergyandroid.R
import java.util.Calendar
import kotlin.jvm.internal.Ref

class EndDateClickListener(
    private val targetView: View,
    private val activity: NicOrderActivity,
    private val rgpQueryMonth: RadioGroup,
    private val txvQueryStarTime: TextView,
    private val txvQueryEndTime: TextView,
    private val endDate: Ref.ObjectRef<String?>,
    private val startDate: Ref.ObjectRef<String?>,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false

        // Today at midnight is the picker's upper bound, so no future day can be chosen.
        val today = Calendar.getInstance()
        today.set(today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0)
        today[Calendar.HOUR_OF_DAY] = 0

        val otherDate = Calendar.getInstance()
        otherDate.set(otherDate.get(Calendar.YEAR),
            otherDate.get(Calendar.MONTH),
            otherDate.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0)

        // earliest selectable date: six months before today
        otherDate.add(Calendar.MONTH, -6)

        MaterialDialog(activity).show {
            datePicker(
                minDate = otherDate,
                maxDate = today,
            ) { _, calendar ->
                rgpQueryMonth.check(R.id.rbMonthNone)

                // The start label comes from the activity's getOtherStartTime, called with the
                // picked date and month = 6, while the end label shows the picked date itself.
                txvQueryStarTime.text = activity.getOtherStartTime(
                    activity.convertDate(calendar),
                    month = 6,
                )
                txvQueryEndTime.text = activity.convertDate(calendar)

                // Stores the formatted label texts, so the query uses exactly what is shown.
                endDate.element = txvQueryEndTime.text.toString()
                startDate.element = txvQueryStarTime.text.toString()
            }
        }

        targetView.postDelayed(EndDateClickReenableRunnable(targetView), 1500L)
    }
}
