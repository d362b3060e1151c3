// Stand-in for EasyPay (com.xgr), not served by any registry: only the members this app calls.
// Billing stand-in: Alipay is not available, every payment answers failed.
package com.xgr.alipay.alipay;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public class AliPay {
    public static final int NOT_AVAILABLE = -1;

    public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback callback) {
        callback.failed(NOT_AVAILABLE, "Alipay is not available");
    }
}
