// Stand-in for the AMap SDK (com.amap.api, navi-3dmap), whose native code no JVM loads: only the members this app calls.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private boolean enable;
    private byte[] styleData, styleExtraData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] data) {
        styleData = data;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] data) {
        styleExtraData = data;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }
}
