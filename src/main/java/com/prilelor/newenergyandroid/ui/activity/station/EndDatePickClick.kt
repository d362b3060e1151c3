/*
 * Click handler that opens a MaterialDialog date picker for the end of the report query range. The
 * picker is limited to the last six months, up to today. EndDatePickedCallback handles the picked
 * date and gets the month radio group, both time labels and the shared endDate holder.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.prilelor.newenergyandroid.ui.activity.nic.order.EndDatePickedCallback
import java.util.Calendar
import kotlin.jvm.internal.Ref

internal class EndDatePickClick(
    private val clickedView: View,
    private val activity: TestReportListActivity,
    private val rgpQueryMonth: RadioGroup,
    private val txvQueryStarTime: TextView,
    private val txvQueryEndTime: TextView,
    private val endDate: Ref.ObjectRef<String?>
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickedView.isClickable = false
        val maxCal = Calendar.getInstance()
        // Setting hour, minute and second to zero puts the upper limit at the start of today, on
        // the same day the picker is opened.
        maxCal.set(maxCal.get(Calendar.YEAR), maxCal.get(Calendar.MONTH), maxCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        maxCal.set(Calendar.HOUR_OF_DAY, 0)
        val minCal = Calendar.getInstance()
        minCal.set(minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH), minCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        // The lower limit is the same day of the month six calendar months earlier, also with its
        // time of day set to zero.
        minCal.add(Calendar.MONTH, -6)
        val selectEndDate = MaterialDialog(activity)
        selectEndDate.datePicker(minCal, maxCal, null, false, EndDatePickedCallback(rgpQueryMonth, txvQueryStarTime, activity, txvQueryEndTime, endDate))
        selectEndDate.show()
        // This post is paired with the isClickable = false above, so clickedView ignores repeat
        // taps for 1500 ms.
        clickedView.postDelayed(
            EndDatePickClickReset(clickedView),
            1500
        )
    }
}
