/*
 * Handles a tap on llPao4. It disables the view and, if llPao4 is visible and a photovoltaic
 * integral with a non-empty type exists, claims it without an index argument. A null id is sent as
 * an empty string.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class PhotovoltaicClickListener(
    private val target: View,
    private val activity: GreenHomeActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        if (activity.binding.llPao4.visibility == View.VISIBLE) {
            val integralVo = activity.homeData?.photovoltaicIntegralVo
            if (integralVo != null && !integralVo.type.isNullOrEmpty()) {
                activity.greenViewModel.receiveIntegral(
                    activity.activityId,
                    activity.stationId,
                    integralVo.id ?: "",
                    integralVo.type
                )
            }
        }
        // The view becomes clickable again 1500 ms after every tap.
        target.postDelayed(
            PhotovoltaicResetRunnable(target),
            1500
        )
    }
}
