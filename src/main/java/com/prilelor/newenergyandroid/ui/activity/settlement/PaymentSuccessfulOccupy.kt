package com.prilelor.newenergyandroid.ui.activity.settlement

import com.prilelor.newenergyandroid.model.ActivityJoinTaskRO

/** One countdown tick of the occupation time on the payment result. */
internal fun updateOccupyTime(activity: PaymentSuccessfulActivity, remainTime: Int) {
    ParkOccupyTimeUpdater(activity, remainTime).update()
}

/** The occupation time is over: the order's finish data is loaded again. */
internal suspend fun showParkOccupyEnd(activity: PaymentSuccessfulActivity) {
    activity.orderPayFinishAfterDelay()
}

/** The mall coupons, shown after the station coupons are acknowledged. */
internal suspend fun PaymentSuccessfulActivity.giveMkCoupons(ro: ActivityJoinTaskRO) {
    showCouponsDialogDelayed(ro)
}
