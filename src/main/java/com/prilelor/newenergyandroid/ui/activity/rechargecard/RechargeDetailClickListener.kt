/*
 * Asks the recharge view model for recharge details of the current card, passing its carrier and
 * card number plus the activity's invited user and activity IDs. The request is made only for a
 * master card in state "1"; any other current card gets no dialog and no toast.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View

class RechargeDetailClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        targetView.isClickable = false

        if (activity.currentItem != null) {
            // ifMasterCard must be exactly true, so a null value counts as not a master card.
            if (activity.currentItem?.chargingCardState == "1" && activity.currentItem?.ifMasterCard == true) {
                activity.showKProgressHUDDialog("")
                activity.currentItem?.carrierId?.let { carrierId ->
                    activity.currentItem?.chargingCardNo?.let {
                        chargingCardNo ->
                        activity.cardReChargeViewModel.chargingCardRechargeDetail(
                            carrierId,
                            chargingCardNo,
                            activity.invitedUserId.orEmpty(),
                            activity.activityId.orEmpty()
                        )
                    }
                }
            }
        } else {
            activity.showToast("暂无数据")
        }

        //Prevent quick click about 1500
        targetView.postDelayed(RechargeDetailClickResetRunnable(targetView), 1500)
    }
}
