/*
 * Anything placed on the clustered map, exposing its map position.
 */
package com.prilelor.newenergyandroid.cluster;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();
}
