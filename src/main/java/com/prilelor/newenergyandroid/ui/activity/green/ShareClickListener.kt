package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class ShareClickListener(private val v: View,
                         private val activity: GreenHomeActivity): View.OnClickListener {


    override fun onClick(v: View?) {
        this.v.isClickable = false

        // The dialog shows during the share request; taps stay blocked 1.5 s whatever the outcome.
        activity.showKProgressHUDDialog("")
        activity.greenViewModel.greenElectricityShare(activity.activityId)


        this.v.postDelayed({
            this.v.isClickable =true
        }, 1500)
    }
}
