/*
 * Dials the number shown in the second station phone field, then re-enables the tapped view 1.5
 * seconds later via StationPhone2ReenableRunnable.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import com.prilelor.newenergyandroid.utils.navigatePhone

/**
 * 站点电话2点击监听
 */
class StationPhone2ClickListener(private val clickedView: View, private val activity: StationDetailActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        clickedView.isClickable = false

        // The number comes from the displayed text, so an empty field places no call.
        val phone = activity.binding.include2.txvStationPhone2.text.toString()
        if (phone.isNotEmpty()) {
            navigatePhone(activity, phone)
        }

        clickedView.postDelayed(StationPhone2ReenableRunnable(clickedView), 1500L)
    }
}
