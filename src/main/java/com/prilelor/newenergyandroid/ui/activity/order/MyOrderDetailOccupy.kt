package com.prilelor.newenergyandroid.ui.activity.order

/** One countdown tick of the occupation time on the order detail. */
internal fun occupyTick(activity: MyOrderDetailActivity, time: Int) {
    activity.updateParkOccupyTime(time)
}

/** The occupation time is over: the order detail is loaded again. */
internal suspend fun MyOrderDetailActivity.expireParkOccupy() {
    refreshAfterDelay()
}
