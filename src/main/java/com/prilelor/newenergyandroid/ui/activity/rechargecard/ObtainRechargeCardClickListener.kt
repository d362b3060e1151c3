/*
 * Opens the obtain-recharge-card screen, tagging the intent with fixed flag and origin strings,
 * and locks the tapped view for 1500 ms; it does not read the current card.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View

class ObtainRechargeCardClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        targetView.isClickable = false
        activity.startActivity(
            Intent(activity, ObtainRechargeCardActivity::class.java).apply {
                putExtra("BUNDLE_FLAG", "recharge")
                putExtra("BUNDLE_FROM", "myCard")
            }
        )

        //Prevent quick click about 1500
        targetView.postDelayed(ObtainRechargeCardClickResetRunnable(targetView), 1500)
    }
}
