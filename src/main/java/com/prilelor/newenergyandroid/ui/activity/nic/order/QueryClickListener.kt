/*
 * Applies the pending date filter when the query view is tapped. If
 * Timestamp.isDateRangeWithinMonths accepts the two label dates, it copies the start date, end
 * date and month choice from the shared Ref holders into the current tab's activity fields, then
 * resets that tab to page 1. It then shows the tab's refresh spinner and requests the first page
 * from the view model. If the range is rejected, it only shows a toast and leaves the filter panel
 * open. The view is blocked for 1500 ms in either case.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.view.View
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Timestamp
import kotlin.jvm.internal.Ref

class QueryClickListener(
    private val targetView: View,
    private val txvQueryStarTime: TextView,
    private val txvQueryEndTime: TextView,
    private val activity: NicOrderActivity,
    private val startDate: Ref.ObjectRef<String?>,
    private val endDate: Ref.ObjectRef<String?>,
    private val monthCheckedIdTemp: Ref.IntRef,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false

        if (!Timestamp.isDateRangeWithinMonths(txvQueryStarTime.text.toString(),
                txvQueryEndTime.text.toString())
        ) {
            activity.showToast(R.string.label_query_date_less_six_month)
        } else {
            // When tabType is 0, the order-list fields and orderList, which also takes orderType,
            // are used; any other value uses the occupy fields and nicOccupyOrderList.
            when (activity.tabType) {
                0 -> {
                    activity.queryStartTime = startDate.element ?: ""
                    activity.queryEndTime = endDate.element ?: ""
                    activity.monthCheckId = monthCheckedIdTemp.element
                    activity.binding.swipeRefreshLayout.isRefreshing = true
                    activity.pageNum = 1

                    activity.personalPileViewModel.orderList(activity.deviceId,
                        activity.pageNum,
                        activity.orderType,
                        activity.queryStartTime,
                        activity.queryEndTime)
                }

                else -> {
                    activity.queryStartTimeOccupy = startDate.element ?: ""
                    activity.queryEndTimeOccupy = endDate.element ?: ""
                    activity.monthCheckIdOccupy = monthCheckedIdTemp.element
                    activity.binding.swipeRefreshLayoutOccupy.isRefreshing = true
                    activity.pageNumOccupy = 1

                    activity.personalPileViewModel.nicOccupyOrderList(activity.deviceId,
                        activity.pageNumOccupy,
                        activity.queryStartTimeOccupy,
                        activity.queryEndTimeOccupy)
                }
            }

            activity.binding.frlScreenDialog.visibility = View.GONE
        }

        targetView.postDelayed(QueryClickReenableRunnable(targetView), 1500L)
    }
}
