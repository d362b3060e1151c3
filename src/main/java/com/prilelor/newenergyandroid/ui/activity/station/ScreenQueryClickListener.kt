/*
 * Runs the order query when the confirm view is clicked. It first checks the displayed start and
 * end dates with Timestamp.isDateRangeWithinMonths. On success it copies the held dates into the
 * activity, shows them, hides the screen panel and requests page 1 of both the test orders and the
 * OBD orders.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import android.widget.TextView

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Timestamp

import kotlin.jvm.internal.Ref

class ScreenQueryClickListener (
    private val clickView: View,
    private val txvQueryStarTime: TextView,
    private val txvQueryEndTime: TextView,
    private val activity: TestReportListActivity,
    private val startDate: Ref.ObjectRef<String?>,
    private val endDate: Ref.ObjectRef<String?>)  : View.OnClickListener {
    override fun onClick(view: View?) {
        // The view is disabled on every click and re-enabled 1500 ms later in both branches, which
        // throttles repeated queries.
        clickView.isClickable = false
        if (!Timestamp.isDateRangeWithinMonths(txvQueryStarTime.text.toString(), txvQueryEndTime.text.toString())) {
            activity.showToast(R.string.label_query_date_less_six_month)
        } else {
            // A null held date becomes an empty string before it is stored and sent.
            activity.orderStartTime = startDate.element.orEmpty();
            activity.orderEndTime = endDate.element.orEmpty()
            activity.binding.txvTime.text = activity.getString(R.string.label_order_time_info,
                activity.orderStartTime, activity.orderEndTime)

            activity.binding.frlScreenDialog.visibility = View.GONE
            // Both page counters go back to 1 so each new date range starts from its first page.
            activity.pageNumPile = 1;                       //初始化页码
            activity.personalIndexViewModel.testOrderPage(
                activity.pageNumPile, activity.orderStartTime, activity.orderEndTime
            )
            activity.pageNumOBD = 1;                       //初始化页码

            activity.personalIndexViewModel.obdOrderPage(activity.pageNumOBD, activity.orderStartTime, activity.orderEndTime)
        }
        clickView.postDelayed({clickView.isClickable = true}, 1500L);
    }
}
