/*
 * Handles a start date chosen in a MaterialDialog date picker: the day is formatted, compared with
 * the end date shown on screen, and then either rejected with a toast or written to both the
 * start-time TextView and the startDate holder that ScreenQueryClickListener reads.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.widget.RadioGroup
import android.widget.TextView

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Timestamp

import java.util.Calendar

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ScreenStartDateSelected(
    private val rgpQueryMonth: RadioGroup,
    private val txvQueryEndTime: TextView,
    private val activity: TestReportListActivity,
    private val txvQueryStarTime: TextView,
    private val startDate: Ref.ObjectRef<String?>
) :
    Lambda<Unit>(2), Function2<MaterialDialog, Calendar, Unit> {
    override fun invoke(dialog: MaterialDialog, calendar: Calendar): Unit {
        // Any checked month option is cleared before the check, so it stays cleared even when the
        // pick is rejected.
        rgpQueryMonth.clearCheck()
        val date = Timestamp.formatDateWithLeadingZeros(calendar.year, calendar.month, calendar.dayOfMonth)
        // The picked date is the first argument here; when isDateOneBigger returns true, the start
        // text and startDate keep their old values.
        if (Timestamp.isDateOneBigger(date, txvQueryEndTime.text.toString())) {
            activity.showToast(R.string.toast_start_date_more_end_date)
        } else {
            txvQueryStarTime.text = date
            startDate.element = date
        }

    }
}
