/*
 * Click handler that checks the three-month radio option and fills the query range from
 * Utils.getNearlyMonthRange(3). It writes the start and end dates into the shared Ref holders,
 * which the date picker handlers also receive. It then shows both dates in the labels and blocks
 * taps for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Utils
import kotlin.jvm.internal.Ref

internal class ThreeMonthRangeClick(
    private val clickedView: View,
    private val rgpQueryMonth: RadioGroup,
    private val startDate: Ref.ObjectRef<String?>,
    private val endDate: Ref.ObjectRef<String?>,
    private val txvQueryStarTime: TextView,
    private val txvQueryEndTime: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickedView.isClickable = false
        rgpQueryMonth.check(R.id.rbQueryThreeMonth)
        val time = Utils.getNearlyMonthRange(3)
        // The map is read by the keys startDate and endDate, and a missing key stores null in the
        // holder.
        startDate.element = time["startDate"]
        endDate.element = time["endDate"]
        txvQueryStarTime.text = startDate.element
        txvQueryEndTime.text = endDate.element
        clickedView.postDelayed(
            ThreeMonthRangeClickReset(clickedView),
            1500
        )
    }
}
