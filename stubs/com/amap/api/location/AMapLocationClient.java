// Stand-in for the AMap SDK (com.amap.api, navi-3dmap), whose native code no JVM loads: only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// No positioning engine: startLocation hands the listener one fix on the main looper, read from
// the system properties standin.amap.lat / standin.amap.lng (default: the app's default city
// centre, Fuzhou), with Fuzhou's province, city and codes and error code 0.
public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (!started || listener == null) return;
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(Double.parseDouble(System.getProperty("standin.amap.lat", "26.074507")));
            location.setLongitude(Double.parseDouble(System.getProperty("standin.amap.lng", "119.296494")));
            location.setTime(System.currentTimeMillis());
            location.setProvince("福建省");
            location.setCity("福州市");
            location.setCityCode("350100");
            location.setAdCode("350100");
            location.setErrorCode(0);
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
