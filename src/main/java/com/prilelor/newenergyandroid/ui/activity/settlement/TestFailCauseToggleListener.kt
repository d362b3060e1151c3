/*
 * Shows or hides txvTestFailCause, keeping the state in the activity's isShowLimit flag and
 * swapping iconTestResult's arrow; view is disabled and TestFailCauseReenableRunnable is posted on
 * it after 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible

internal class TestFailCauseToggleListener(
    private val view: View,
    private val activity: PaymentSuccessfulActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        val doorOpenCause = activity.binding.txvTestFailCause.text.toString()
        // With an empty cause text nothing toggles, yet the click still disables view and posts
        // the runnable.
        if (doorOpenCause.isNotEmpty()) {
            // True means the text is hidden, so this branch reveals it.
            if (activity.isShowLimit) {
                activity.isShowLimit = false
                activity.binding.iconTestResult.toDrawableRight(R.drawable.arrow_up)
                activity.binding.txvTestFailCause.visible()
            } else {
                activity.isShowLimit = true
                activity.binding.iconTestResult.toDrawableRight(R.drawable.arrow_down)
                activity.binding.txvTestFailCause.gone()
            }
        }
        view.postDelayed(TestFailCauseReenableRunnable(view), 1500L)
    }
}
