/*
 * Callback that receives a tapped map marker and the cluster items it groups.
 */
package com.prilelor.newenergyandroid.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {

     void onClick(Marker marker, List<ClusterItem> clusterItems);
}
