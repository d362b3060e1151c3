/*
 * Opens the recharge card detail screen for the current card or shows a no-data toast, then locks
 * the tapped view and posts a runnable that unlocks it 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View

class RechargeCardDetailClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        targetView.isClickable = false
        if (activity.currentItem != null) {
            activity.startActivity(
                Intent(activity, RechargeCardDetailActivity::class.java).apply {
                    // The card number, not an ID field, is sent under the ID key.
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
        targetView.postDelayed(RechargeCardDetailClickResetRunnable(targetView), 1500)
    }
}
