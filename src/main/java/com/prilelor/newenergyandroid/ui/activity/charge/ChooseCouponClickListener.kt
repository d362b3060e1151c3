/*
 * On a tap, opens the coupon choice through the activity, disables the view and restores it after
 * 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChooseCouponClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
                    activity.toChooseCoupon()
               target.postDelayed(ChooseCouponEnableRunnable(target),1500)
   }
}
