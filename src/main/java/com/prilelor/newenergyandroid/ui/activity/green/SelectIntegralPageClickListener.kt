/*
 * Restarts the user's station integral paging on click: pageNumSelect goes back to 1, a progress
 * dialog shows, and that page is requested for the host's activityId, with the constructor's view
 * unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class SelectIntegralPageClickListener(private val v: View,
                                      private val activity: GreenHomeActivity): View.OnClickListener {


    override fun onClick(v: View?) {
        this.v.isClickable = false

        activity.pageNumSelect = 1
        activity.showKProgressHUDDialog("")
        activity.greenViewModel.greenElectricityFindUserStationIntegralPage(activity.activityId, activity.pageNumSelect)

        this.v.postDelayed({
            this.v.isClickable =true
        }, 1500)
    }
}
