/*
 * Handles a date picked in a MaterialDialog calendar as the end of a query range. It formats the
 * date as yyyy-MM-dd and compares it with the start date shown on screen, then either shows a
 * toast or stores the date in both the end TextView and the shared endDate holder.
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

/** Applies a picked end date unless the current start date lies after it. */
internal class EndDatePickedCallback(
        private val rgpQueryMonth: RadioGroup,
        private val txvQueryStarTime: TextView,
        private val activity: IMvmActivity,
        private val txvQueryEndTime: TextView,
        private val endDate: Ref.ObjectRef<String?>) : (MaterialDialog, Calendar) -> Unit {

    override fun invoke(dialog: MaterialDialog, date: Calendar) {
        // The month radio group is cleared before validation, so even a rejected pick removes any
        // month preset selection.
        rgpQueryMonth.clearCheck()
        val dateStr = Timestamp.timeStamp2Date(date.timeInMillis, "yyyy-MM-dd")
        // The start bound is read from the TextView text, so the comparison uses whatever the view
        // currently shows.
        if (Timestamp.isDateOneBigger(txvQueryStarTime.text.toString(), dateStr)) {
            activity.showToast(R.string.toast_start_date_more_end_date)
        } else {
            txvQueryEndTime.text = dateStr
            // endDate is a Ref shared with whoever built this callback, so they see the new value;
            // on rejection, both the view and the Ref keep their old values.
            endDate.element = dateStr
        }
    }
}
