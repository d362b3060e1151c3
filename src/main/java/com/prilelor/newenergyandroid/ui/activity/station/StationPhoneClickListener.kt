/*
 * Dials the number shown in the first station phone field, then re-enables the tapped view 1.5
 * seconds later via StationPhoneReenableRunnable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import com.prilelor.newenergyandroid.utils.navigatePhone

/**
 * 站点电话点击监听
 */
class StationPhoneClickListener(private val clickedView: View, private val activity: StationDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false

        // The number comes from the displayed text, so an empty field places no call.
        val phone = activity.binding.include2.txvStationPhone.text.toString()
        if (phone.isNotEmpty()) {
            navigatePhone(activity, phone)
        }

        clickedView.postDelayed(StationPhoneReenableRunnable(clickedView), 1500L)
    }
}
