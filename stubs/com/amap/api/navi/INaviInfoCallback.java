// Stand-in for the AMap SDK (com.amap.api, navi-3dmap), whose native code no JVM loads: only the members this app calls.
package com.amap.api.navi;

public interface INaviInfoCallback {
    void onInitNaviFailure();
}
