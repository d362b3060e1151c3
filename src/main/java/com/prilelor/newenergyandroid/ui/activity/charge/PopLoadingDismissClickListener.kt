/*
 * Click handler that clears the activity's actionPay flag and dismisses its popup if one exists.
 * It then keeps the view unclickable for 1500 ms until PopLoadingEnableRunnable restores it.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

internal class PopLoadingDismissClickListener(
    private val view: View,
    private val target: TestBuyActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isClickable = false
        target.actionPay = false
        // The popup may not have been created yet
        val window = try {
            target.popup
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        window?.dismiss()
        view.postDelayed(
            PopLoadingEnableRunnable(view),
            1500
        )
    }
}
