// Stand-in for ChinaUMS unify pay (com.chinaums.pppay.unify), not served by any registry: only the members this app calls.
// Billing stand-in: no payment app is opened, so an order stays unpaid (the app learns it by polling its server).
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {
    public interface WXListener {
        void onResponse(Context context, BaseResp resp);
    }

    private static UnifyPayPlugin instance;
    private Context context;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.w("UnifyPayPlugin", "payment not available, channel " + request.payChannel + ": order stays unpaid");
    }

    public WXListener getWXListener() {
        return (context, resp) -> { };
    }

    public void clean() {
        context = null;
    }
}
