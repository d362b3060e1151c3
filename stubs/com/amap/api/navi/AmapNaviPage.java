// Stand-in for the AMap SDK (com.amap.api, navi-3dmap), whose native code no JVM loads: only the members this app calls.
package com.amap.api.navi;

import android.content.Context;

// No navigation engine here: showRouteActivity opens nothing and reports "not available"
// through onInitNaviFailure when a callback is given.
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        if (callback != null) callback.onInitNaviFailure();
    }
}
