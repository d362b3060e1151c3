/*
 * Handles a pay-later tap: if the activity holds a test choice it shows a dialog, otherwise it
 * switches the screen to pay-later, and it blocks taps for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class PayLaterClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
                // testFlag is worked out again on every tap, so it follows the current choiceTest.
                activity.testFlag = activity.choiceTest != null
               if(activity.testFlag){
                   activity.showUnDialog(true)
               } else{
                   activity.uILater()
               }
               target.postDelayed(PayLaterEnableRunnable(target),1500)
   }
}
