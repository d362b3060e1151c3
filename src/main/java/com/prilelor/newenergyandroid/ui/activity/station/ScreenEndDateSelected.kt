/*
 * Handles an end date chosen in a MaterialDialog date picker: the day is formatted, compared with
 * the start date shown on screen, and then either rejected with a toast or written to both the
 * end-time TextView and the endDate holder.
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

internal class ScreenEndDateSelected(
    private val rgpQueryMonth: RadioGroup,
    private val txvQueryStarTime: TextView,
    private val activity: TestReportListActivity,
    private val txvQueryEndTime: TextView,
    private val endDate: Ref.ObjectRef<String?>
) :
    Lambda<Unit>(2), Function2<MaterialDialog, Calendar, Unit> {
    override fun invoke(dialog: MaterialDialog, calendar: Calendar): Unit {
        // Any checked month option is cleared before the check, so it stays cleared even when the
        // pick is rejected.
        rgpQueryMonth.clearCheck()
        val date = Timestamp.formatDateWithLeadingZeros(calendar.year, calendar.month, calendar.dayOfMonth)
        // The start text is the first argument here; when isDateOneBigger returns true, the end
        // text and endDate keep their old values.
        if (Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(), date)) {
            activity.showToast(R.string.toast_start_date_more_end_date)
        } else {
            txvQueryEndTime.text = date
            endDate.element = date
        }
    }
}
