/*
 * Makes the target view clickable again once the posted delay ends.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class UnpaidOrderDetailEnableRunnable(private val target: View):Runnable {
   override fun run() {
       target.isClickable=true
   }
}
