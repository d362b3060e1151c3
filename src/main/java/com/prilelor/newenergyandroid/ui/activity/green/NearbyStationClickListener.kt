/*
 * Restarts nearby-station paging on click by resetting pageNumStation to 1, showing a progress
 * dialog and requesting that first page for the host's activityId, while the constructor's view
 * stays unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class NearbyStationClickListener(private val v: View,
                                 private val activity: GreenHomeActivity): View.OnClickListener {


    override fun onClick(v: View?) {
        this.v.isClickable = false

        activity.pageNumStation = 1
        activity.showKProgressHUDDialog("")
        activity.greenViewModel.nearbyStation(activity.activityId, activity.pageNumStation)

        this.v.postDelayed({
            this.v.isClickable =true
        }, 1500)
    }
}
