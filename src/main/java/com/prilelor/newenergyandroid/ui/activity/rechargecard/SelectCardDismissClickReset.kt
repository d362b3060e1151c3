/*
 * Runnable that makes its view clickable again when the dismiss listener posts it.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.view.View

class SelectCardDismissClickReset(
    private val view: View
): Runnable {
    override fun run(){
        view.isClickable = true
    }
}
