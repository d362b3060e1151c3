/*
 * Opens the exchange-code screen for the activity's current card, or shows a no-data toast when
 * there is none; either way the tapped view is locked for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View

class ExchangeCodeClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener{
    override fun onClick(view: View?) {

        targetView.isClickable = false
        if(activity.currentItem!=null){
            activity.startActivity(Intent(activity,ExchangeCodeActivity::class.java).apply {
                // The whole current item is passed under this key, not one of its fields.
                putExtra("BUNDLE_RECHARGE_CARD_ID",activity.currentItem)
            })
        }else{
            activity.showToast("暂无数据")
        }

        //Prevent quick click about 1500
        targetView.postDelayed(ExchangeCodeClickResetRunnable(targetView),1500)
    }
}
