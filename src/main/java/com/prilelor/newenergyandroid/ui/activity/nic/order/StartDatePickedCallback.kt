/*
 * Handles a date picked in a MaterialDialog calendar as the start of a query range. It mirrors the
 * end-date callback with the comparison reversed: the picked date is formatted as yyyy-MM-dd and
 * checked against the end date shown on screen before it is stored.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.widget.RadioGroup
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Timestamp
import com.zhan.mvvm.mvvm.IMvmActivity

import java.util.Calendar

import kotlin.jvm.internal.Ref

/** Applies a picked start date unless it lies after the current end date. */
internal class StartDatePickedCallback(
        private val rgpQueryMonth: RadioGroup,
        private val txvQueryEndTime: TextView,
        private val activity: IMvmActivity,
        private val txvQueryStarTime: TextView,
        private val startDate: Ref.ObjectRef<String?>) : (MaterialDialog, Calendar) -> Unit {

    override fun invoke(dialog: MaterialDialog, date: Calendar) {
        // This runs before the check, so a rejected pick still clears any month preset selection.
        rgpQueryMonth.clearCheck()
        val dateStr = Timestamp.timeStamp2Date(date.timeInMillis, "yyyy-MM-dd")
        // The picked date is the first argument and the end TextView text is the second, the
        // reverse of the order used by the end-date callback.
        if (Timestamp.isDateOneBigger(dateStr, txvQueryEndTime.text.toString())) {
            activity.showToast(R.string.toast_start_date_more_end_date)
        } else {
            txvQueryStarTime.text = dateStr
            // startDate is a Ref shared with the creator of this callback; it and the view change
            // together, and only when the pick is accepted.
            startDate.element = dateStr
        }
    }
}
