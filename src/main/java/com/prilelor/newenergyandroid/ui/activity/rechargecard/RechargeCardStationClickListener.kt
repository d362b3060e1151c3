/*
 * Opens the station list for the current card, sending its card number under the card ID key, or
 * shows a no-data toast; the view stays locked for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View

class RechargeCardStationClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This is set before the branch, so even the toast path blocks taps until the posted
        // runnable runs.
        targetView.isClickable = false
        if (activity.currentItem != null) {
            activity.startActivity(
                Intent(activity, RechargeCardStationListActivity::class.java).apply {
                    putExtra(
                        "BUNDLE_RECHARGE_CARD_ID",
                        activity.currentItem?.chargingCardNo
                    )
                }
            )
        } else {
            activity.showToast("暂无数据")
        }

        //Prevent quick click about 1500
        targetView.postDelayed(RechargeCardStationClickResetRunnable(targetView), 1500)
    }
}
