/*
 * Handles a tap by disabling the view, asking the activity to advance a page, and re-enabling the
 * view 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class AdvanceAmountClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
           activity.advancePage()
               target.postDelayed(AdvanceAmountEnableRunnable(target),1500)
   }
}
