/*
 * Opens the occupancy detail screen for the current order when allowed, keeping the view
 * unclickable for 1500 ms until OccupyDetailReenableRunnable runs.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity

class OccupyDetailClickListener(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        view.isClickable = false
        activity.myOrderDetailViewModel.orderLiveData.value?.data?.let { rsp ->
            val parkingTitle =
                activity.binding.includeOccupy.txvParkingTitle.text
                    .toString()
            // Navigates only when occupyDelayTime is -1 or the shown parking title equals
            // label_occupy_desc_1; otherwise the tap does nothing.
            if (rsp.occupyDelayTime == -1 || parkingTitle == activity.getString(R.string.label_occupy_desc_1))
                activity.navigateOccupyDetailActivity(rsp.orderCode)

        }

        view.postDelayed(OccupyDetailReenableRunnable(view),1500)

    }

}
