package com.prilelor.newenergyandroid.ui.activity.station

import android.widget.RadioGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Timestamp
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The test report list's date filter (StartDatePickClick): applies a picked start date unless it
 * lies after the end date shown; the month choice is cleared either way. Same rule as
 * nic.order.StartDatePickedCallback.
 */
internal class StartDatePickedCallback(
    private val rgpQueryMonth: RadioGroup,
    private val txvQueryEndTime: TextView,
    private val activity: TestReportListActivity,
    private val txvQueryStarTime: TextView,
    private val startDate: Ref.ObjectRef<String?>
) : (MaterialDialog, Calendar) -> Unit {

    override fun invoke(dialog: MaterialDialog, date: Calendar) {
        rgpQueryMonth.clearCheck()
        val dateStr = Timestamp.timeStamp2Date(date.timeInMillis, "yyyy-MM-dd")
        if (Timestamp.isDateOneBigger2(dateStr, txvQueryEndTime.text.toString())) {
            activity.showToast(R.string.toast_start_date_more_end_date)
        } else {
            txvQueryStarTime.text = dateStr
            startDate.element = dateStr
        }
    }
}

/** The end-date half of the filter (EndDatePickClick): rejects an end before the start shown. */
internal class EndDatePickedCallback(
    private val rgpQueryMonth: RadioGroup,
    private val txvQueryStarTime: TextView,
    private val activity: TestReportListActivity,
    private val txvQueryEndTime: TextView,
    private val endDate: Ref.ObjectRef<String?>
) : (MaterialDialog, Calendar) -> Unit {

    override fun invoke(dialog: MaterialDialog, date: Calendar) {
        rgpQueryMonth.clearCheck()
        val dateStr = Timestamp.timeStamp2Date(date.timeInMillis, "yyyy-MM-dd")
        if (Timestamp.isDateOneBigger2(txvQueryStarTime.text.toString(), dateStr)) {
            activity.showToast(R.string.toast_start_date_more_end_date)
        } else {
            txvQueryEndTime.text = dateStr
            endDate.element = dateStr
        }
    }
}
