/*
 * Opens the common web activity with the URL that Environments gives for WebType.SAFE_SERVICE,
 * then blocks repeat taps on the view.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.view.View

import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class PaymentSettlementSafeServiceClickListener(
    private val view: View,
    private val activity: PaymentSettlementActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {

        view.isClickable = false

        navigateCommonWebActivity(
            activity,
            "",
            Environments.getWebUrl(WebType.SAFE_SERVICE)
        )

        // The view becomes clickable again after 1500 ms.
        view.postDelayed(PaymentSettlementSafeServiceClickResetRunnable(view), 1500L)
    }
}
