// Stand-in for EasyPay (com.xgr), not served by any registry: only the members this app calls.
// Billing stand-in: WeChat Pay is not available, every payment answers failed.
package com.xgr.wechatpay.wxpay;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public class WXPay {
    public static final int NOT_AVAILABLE = -1;
    private static final WXPay instance = new WXPay();

    public static WXPay getInstance() {
        return instance;
    }

    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        callback.failed(NOT_AVAILABLE, "WeChat Pay is not available");
    }
}
