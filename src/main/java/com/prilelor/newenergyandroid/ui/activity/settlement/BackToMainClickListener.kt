/*
 * Opens MainActivity from the payment-success screen on click, disabling view and posting
 * BackToMainReenableRunnable on it 1.5 seconds later so quick repeat taps don't start it again.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.ui.activity.MainActivity

internal class BackToMainClickListener(
    private val view: View,
    private val activity: PaymentSuccessfulActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val intent = Intent(activity, MainActivity::class.java).apply {
            // With CLEAR_TOP, an existing MainActivity in the task is reused and activities above
            // it are finished.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        activity.startActivity(intent)
        view.postDelayed(BackToMainReenableRunnable(view), 1500L)
    }
}
