// Stand-in for the AMap SDK (com.amap.api, navi-3dmap), whose native code no JVM loads: only the members this app calls.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
