package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

class OrderSafeServiceClickListener(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        // Blocks repeat taps so one press opens the web page once; OrderSafeServiceReenableRunnable restores it after 1500
        // ms.
        view.isClickable = false
        // 跳转安全保障
        navigateCommonWebActivity(
            activity,
            "",
            Environments.getWebUrl(WebType.SAFE_SERVICE)
        )
        view.postDelayed(OrderSafeServiceReenableRunnable(view),1500)
    }
}
