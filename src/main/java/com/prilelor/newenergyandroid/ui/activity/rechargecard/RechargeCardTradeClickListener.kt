/*
 * Opens the trade list for the current card, keyed by its card number, or shows a no-data toast;
 * the tapped view is unclickable for the next 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View

class RechargeCardTradeClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // While this is false, touch taps on the view are not delivered as clicks; the runnable
        // posted below turns it back on.
        targetView.isClickable = false
        if (activity.currentItem != null) {
            activity.startActivity(
                Intent(activity, RechargeCardTradeListActivity::class.java).apply {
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
        targetView.postDelayed(RechargeCardTradeClickResetRunnable(targetView), 1500)
    }
}
