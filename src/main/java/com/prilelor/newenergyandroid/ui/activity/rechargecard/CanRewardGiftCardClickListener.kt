/*
 * Turns a tap into a request for the gift cards the current card's carrier can reward, showing a
 * progress dialog first; the tapped view stays unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View

class CanRewardGiftCardClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        targetView.isClickable = false

        if (activity.currentItem != null) {
            // A current item with a null carrierId gets no dialog, no request and no toast.
            activity.currentItem?.carrierId?.let { carrierId ->
                activity.showKProgressHUDDialog("")
                activity.myRechargeCardViewModel.getCanRewardGiftCardList(carrierId)
            }
        } else {
            activity.showToast("暂无数据")
        }

        //Prevent quick click about 1500
        targetView.postDelayed(CanRewardGiftCardClickResetRunnable(targetView), 1500)
    }
}
