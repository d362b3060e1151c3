/*
 * Shows a progress dialog and asks the view model for the family member limit, without reading the
 * current card; the view stays unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View

class FamilyNumberLimitClickListener(
    private val targetView: View,
    private val activity: MyRechargeCardActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        targetView.isClickable = false
        activity.showKProgressHUDDialog("")
        activity.myRechargeCardViewModel.getFamilyNumberLimit()


        //Prevent quick click about 1500
        targetView.postDelayed(FamilyNumberLimitClickResetRunnable(targetView), 1500)
    }
}
