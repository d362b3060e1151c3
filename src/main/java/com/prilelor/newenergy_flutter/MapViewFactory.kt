/*
 * Shows stations as markers on an AMap map inside Flutter. Each view gets its own channel;
 * setStations clears the map and adds a marker per station with the station stored on it, which
 * the click listener reads back to report a tap. dispose drops the handler before it destroys the
 * map.
 */
package com.prilelor.newenergy_flutter

import android.content.Context
import android.view.View
import com.amap.api.maps.MapView
import com.amap.api.maps.model.MarkerOptions
import com.prilelor.newenergy_flutter.model.StationConverter
import com.prilelor.newenergy_flutter.model.StationItemNew
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * The platform view "com.newenergy.map/view": an AMap map of stations. Each view has its channel
 * "com.newenergy.map/view_<id>": Dart sends "setStations" (a list of station maps, read by
 * StationConverter), and a tapped station goes back as "onStationTap" with its toJSONString().
 */
class MapViewFactory(private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * Each view id gets its own channel name, so several maps can be open at once without their
     * calls mixing.
     */
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
        StationMapView(context, MethodChannel(messenger, "com.newenergy.map/view_$viewId"))
}

private class StationMapView(context: Context, private val channel: MethodChannel) : PlatformView {
    private val mapView = MapView(context).apply {
        // A null bundle means no saved map state is restored; the view is resumed at once so it
        // renders when Flutter shows it.
        onCreate(null)
        onResume()
    }

    init {
        mapView.map.setOnMarkerClickListener { marker ->
            (marker.`object` as? StationItemNew)?.let { channel.invokeMethod("onStationTap", it.toJSONString()) }
            true
        }
        channel.setMethodCallHandler { call, result ->
            if (call.method == "setStations") {
                // Each call replaces every marker; a missing or non-list argument leaves the map
                // empty, and list entries that are not maps are skipped.
                mapView.map.clear()
                (call.arguments as? List<*>)?.filterIsInstance<Map<String, Any>>()?.forEach {
                    val station = StationConverter.fromMap(it)
                    mapView.map.addMarker(MarkerOptions().position(station.position).title(station.stationName))
                        .`object` = station
                }
                result.success(null)
            } else {
                result.notImplemented()
            }
        }
    }

    override fun getView(): View = mapView

    override fun dispose() {
        channel.setMethodCallHandler(null)
        mapView.onDestroy()
    }
}
