/*
 * Handles a tap on the llPao3 view. It makes the view unclickable. When llPao3 is visible, it
 * claims, with index 2, the charging integral whose id matches llPao3's tag, provided that
 * integral has a non-empty id and type.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class Pao3ClickListener(
    private val target: View,
    private val activity: GreenHomeActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        if (activity.binding.llPao3.visibility == View.VISIBLE) {
            val integralVoList = activity.homeData?.chargingIntegralVoList
            // A null or non-String tag makes this cast throw.
            val paoTag = activity.binding.llPao3.tag as String
            val integralVo =
                integralVoList?.find { item -> item.id == paoTag }
            if (integralVo != null && !integralVo.id.isNullOrEmpty() && !integralVo.type.isNullOrEmpty()) {
                activity.greenViewModel.receiveIntegral(
                    activity.activityId,
                    activity.stationId,
                    integralVo.id,
                    integralVo.type,
                    2
                )
            }
        }
        // The reset is scheduled on every tap, so the view unlocks 1500 ms later.
        target.postDelayed(
            Pao3ResetRunnable(target),
            1500
        )
    }
}
