/*
 * Passes a tap on to the activity's gun selection and keeps the view unclickable for 1500 ms, so
 * one tap starts one selection.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class SelectGunClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
                                //选枪
                                activity.selectGun()
               target.postDelayed(SelectGunEnableRunnable(target),1500)
   }
}
