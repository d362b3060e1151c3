/*
 * Asks the activity to show the test company item on a tap, and blocks repeat taps for the next
 * 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class CompanyTestItemClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
              activity.showTestCompanyItem()
               target.postDelayed(CompanyTestItemEnableRunnable(target),1500)
   }
}
