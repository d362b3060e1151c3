/*
 * Opens the limit info screen with no extras and no check on the current card, then keeps the
 * tapped view unclickable for 1500 ms so repeated taps are ignored.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View

class LimitInfoClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        targetView.isClickable = false

        activity.startActivity(
            Intent(
                activity,
                LimitInfoActivity::class.java
            )
        )

        //Prevent quick click about 1500
        targetView.postDelayed(LimitInfoClickResetRunnable(targetView), 1500)
    }
}
