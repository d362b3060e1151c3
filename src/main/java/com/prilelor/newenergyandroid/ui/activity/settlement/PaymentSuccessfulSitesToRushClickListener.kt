/*
 * Click handler that opens a titled web page for the site ranking, built from the join-task result
 * rather than the pay-finish result, with its view locked for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

private class PaymentSuccessfulSitesToRushClickListener(private val view: View, private val activity: PaymentSuccessfulActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val result = activity.paymentViewModel.activityJoinTaskLiveData.value
        val data = result?.data
        // Nothing opens until the join-task LiveData holds data.
        if (data != null) {
            navigateCommonWebActivity(
                activity, "站点冲榜",
                String.format(
                    Environments.getWebUrl(WebType.LIST_OF_SITES_TO_RUSH),
                    data.activityId, data.stationId
                )
            )
        }
        view.postDelayed({ view.isClickable = true }, 1500)
    }
}
