/*
 * Two click handlers act on the host GreenHomeActivity: ToShareClickListener shows a progress
 * dialog and asks the view model to share the activity, while Pao5ClickListener claims the share
 * integral. Each first makes its stored view unclickable and schedules work on it 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class ToShareClickListener(private val v: View,
                         private val activity: GreenHomeActivity): View.OnClickListener {


    override fun onClick(v: View?) {
        this.v.isClickable = false

        activity.showKProgressHUDDialog("")
        activity.greenViewModel.greenElectricityShare(activity.activityId)


        this.v.postDelayed({
            this.v.isClickable =true
        }, 1500)
    }
}

class Pao5ClickListener(
    private val target: View,
    private val activity: GreenHomeActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.isClickable = false
        // Claims only while llPao5 is visible and the home data holds a share integral whose type
        // is non-empty.
        if (activity.binding.llPao5.visibility == View.VISIBLE) {
            val integralVo = activity.homeData?.shareIntegralVo
            if (integralVo != null && !integralVo.type.isNullOrEmpty()) {
                activity.greenViewModel.receiveIntegral(
                    activity.activityId,
                    activity.stationId,
                    "",
                    integralVo.type
                )
            }
        }
        // Posted even when nothing was claimed, and on target rather than the clicked view.
        target.postDelayed(
            ShareResetRunnable(target),
            1500
        )
    }
}
