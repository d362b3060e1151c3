/*
 * Opens the family list screen with the current card's number and user card ID as extras, without
 * checking that a card is selected, then locks the view for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.view.View

class FamilyListClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        targetView.isClickable = false

        activity.startActivity(
            Intent(activity, FamilyListActivity::class.java).apply {
                // With no current item, the safe calls make both extra values null.
                putExtra("BUNDLE_RECHARGE_CARD_NO",activity.currentItem?.chargingCardNo)
                putExtra("BUNDLE_RECHARGE_CARD_ID",activity.currentItem?.carrieUserChargingCardId)
            }
        )

        //Prevent quick click about 1500
        targetView.postDelayed(FamilyListClickResetRunnable(targetView),1500)

    }
}
