/*
 * Handles the confirm tap in the gift card picker of MyRechargeCardActivity. With an empty list it
 * opens the gift card store page. With no selection it shows a toast. Otherwise it sends the
 * reward and transfer requests through the activity's view models.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class SelectCardConfirmClickListener(
    private val view: View,
    private val cardList: List<*>?,
    private val activity: MyRechargeCardActivity
):View.OnClickListener{
    override fun onClick(v: View?) {
        view.isClickable = false
        // No gift cards to choose from: open the gift card store instead
        if(cardList?.isEmpty() == true){
            navigateCommonWebActivity(
                activity,
                "礼品卡商城",
                Environments.getWebUrl(WebType.GIFT_CARD_MARKETPLACE)
            )
        }else {
            if (activity.dialogCouponAllAdapter.select == null) {
                activity.showToast("请选择一张礼品卡")
            } else {
                activity.showKProgressHUDDialog("")
                val chargingCardNo = activity.currentItem?.carrieUserChargingCardId
                if (chargingCardNo != null){
                    val couponId = activity.dialogCouponAllAdapter.select?.giftCardDetailId
                    if (couponId != null) {
                        // Both requests use the current card's ID and are sent only when that ID
                        // and the selected gift card's ID are both non-null.
                        activity.giftOrderListViewModel.giftCardReward(chargingCardNo)
                        activity.myRechargeCardViewModel.giftCardToChargingCard(couponId, chargingCardNo)
                    }
                }
            }
        }

        // Runs on every path, re-enabling the button 1500 ms after it was disabled.
        view.postDelayed(SelectCardConfirmClickReset(view), 1500L)
    }
}
