/*
 * Sets the target view clickable again when it runs.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class RestoreClickableRunnable(private val target: View):Runnable {
   override fun run() {
       target.isClickable=true
   }
}
