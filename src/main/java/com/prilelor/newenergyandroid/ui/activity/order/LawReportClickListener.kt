/*
 * Opens a legal-report web page for the current order, locking the view for 1500 ms until
 * LawReportReenableRunnable restores it.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class LawReportClickListener(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        view.isClickable = false
        // With no order data loaded nothing opens, but the lock and delayed unlock still apply.
        activity.myOrderDetailViewModel.orderLiveData.value?.data?.let { rsp ->
            if (rsp.jumpStatus != null && rsp.jumpStatus == 1) {
                navigateCommonWebActivity(
                    activity,
                    "",
                    Environments.getWebUrl(WebType.NIC_LAW_REQUEST)
                )
            } else
                navigateCommonWebActivity(
                    activity,
                    "",
                    Environments.getWebUrl(WebType.NIC_LAW_CHECK) + rsp.orderCode
                )
        }

        view.postDelayed(LawReportReenableRunnable(view),1500)

    }

}
