/*
 * Opens the common web screen at a URL built from the already loaded activity info, blocking the
 * constructor's view for 1500 ms whether or not a page opens.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class OpenWebClickListener(private val v: View,
                           private val activity: GreenHomeActivity): View.OnClickListener {


    override fun onClick(v: View?) {
        this.v.isClickable = false

        val resource = activity.greenViewModel.greenElectricityGetActivityInfoLiveData.value
        val greenRsp = resource?.data
        // With no resource or no data yet, the click opens nothing but still blocks the view.
        if (greenRsp != null) {
            // The GREEN_ENERGY web URL is a format string, filled with startTime then endTime in
            // that order.
            val url = String.format(Environments.getWebUrl(WebType.GREEN_ENERGY), greenRsp.startTime, greenRsp.endTime)
            activity.navigateCommonWebActivity("", url)
        }

        this.v.postDelayed({
            this.v.isClickable =true
        }, 1500)
    }
}
