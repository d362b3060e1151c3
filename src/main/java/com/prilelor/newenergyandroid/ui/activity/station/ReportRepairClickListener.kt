/*
 * Handles the repair-report tap. A logged-in user gets an analytics point recorded for the station
 * and is sent to EquipFailureActivity, while a logged-out user is routed to the JVerification
 * login flow. In both cases the view is disabled first and re-enabled 1.5 seconds later by
 * ReportRepairReenableRunnable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.activity.repair.EquipFailureActivity
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil

/**
 * 报修点击监听
 */
class ReportRepairClickListener(private val clickedView: View, private val activity: StationDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false

        if (UserManager.isLogin()) {
            val resource = activity.stationDetailViewModel.stationLiveData.value
            // The analytics point needs both station data and a non-null stationId; without
            // either, only the screen change happens.
            resource?.data?.let { stationDetail ->
                stationDetail.stationId?.let { stationId ->
                    MobclickAgentUtil.createPoints(
                        activity, activity.lifecycleScope, "station_report_repair",
                        "stationId", stationId, "stationName", stationDetail.stationName
                    )
                }
            }
            activity.startActivity(Intent(activity, EquipFailureActivity::class.java))
        } else {
            JVerificationManager.jVerificationLogin(activity)
        }

        clickedView.postDelayed(ReportRepairReenableRunnable(clickedView), 1500L)
    }
}
