// Stand-in for the AMap SDK (com.amap.api, navi-3dmap), whose native code no JVM loads: only the members this app calls.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The map without a renderer: camera, markers and my-location are kept in memory and the
// listeners are called on the main looper as the real map would call them.
public class AMap {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = Collections.synchronizedList(new ArrayList<>());
    private final List<OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private final List<OnMapTouchListener> mapTouchListeners = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // The real map starts over Beijing at zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private LocationSource locationSource;
    private AMapLocationClient locationClient;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private CustomMapStyleOptions customMapStyle;
    private boolean myLocationEnabled;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition c = cameraPosition;
        if (update.position != null) {
            c = update.position;
        } else if (update.bounds != null) {
            c = fit(update.bounds, update.padding, c);
        } else {
            c = new CameraPosition(update.target != null ? update.target : c.target,
                    Float.isNaN(update.zoom) ? c.zoom : update.zoom, c.tilt, c.bearing);
        }
        CameraPosition moved = new CameraPosition(c.target, Math.max(3f, Math.min(20f, c.zoom)), c.tilt, c.bearing);
        cameraPosition = moved;
        main.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
                cameraChangeListener.onCameraChangeFinish(moved);
            }
        });
    }

    /**
     * The real map eases the camera over a moment; here the move is instant, and the listener
     * hears onCameraChange and onCameraChangeFinish together on the main looper's next turn.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    // The markers now on the map, in the order they were added.
    public List<Marker> getMapScreenMarkers() {
        // Unlike the real call, which gives only the markers inside the visible screen, this
        // copies every marker, whatever the camera shows.
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    public void clear() {
        markers.clear();
    }

    /**
     * keepMyLocation is ignored: the real map keeps its my-location overlay when it is true, but
     * here that overlay is no marker, so both clear calls empty the same list.
     */
    public void clear(boolean keepMyLocation) {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // Metres per screen pixel at the camera's latitude and zoom (256-pixel tiles).
    public float getScalePerPixel() {
        return (float) (EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(cameraPosition.target.latitude))
                / (256 * Math.pow(2, cameraPosition.zoom)));
    }

    public Projection getProjection() {
        // A flat box round the target that ignores tilt and bearing, unlike the real projection;
        // at latitude 0, zoom 10 and a 1080-pixel-wide view the half width is 540 × about 152.87 m
        // / 111320 ≈ 0.74°.
        double halfHeight = height() / 2.0 * getScalePerPixel() / 111320.0;
        double halfWidth = width() / 2.0 * getScalePerPixel() / (111320.0 * Math.cos(Math.toRadians(cameraPosition.target.latitude)));
        LatLng t = cameraPosition.target;
        return new Projection(new VisibleRegion(new LatLngBounds(new LatLng(t.latitude - halfHeight, t.longitude - halfWidth),
                new LatLng(t.latitude + halfHeight, t.longitude + halfWidth))));
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * The stored listener is never called, as nothing here turns a touch into a marker click the
     * way the real map does.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void addOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListeners.add(listener);
    }

    public void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListeners.add(listener);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * The style is only stored; the real map redraws itself with it.
     */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    // The location comes from the LocationSource when one is set, otherwise from a location
    // client of the map's own (the stand-in client reads the location setting).
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) {
            if (locationSource != null) {
                locationSource.activate(this::onMyLocation);
            } else {
                locationClient = new AMapLocationClient(view.getContext());
                locationClient.setLocationListener(this::onMyLocation);
                locationClient.startLocation();
            }
        } else {
            if (locationSource != null) locationSource.deactivate();
            if (locationClient != null) {
                locationClient.onDestroy();
                locationClient = null;
            }
        }
    }

    // Types 1 to 4 (locate, follow, rotate) centre the camera on the fix; 0 and 5 to 7 do not.
    private void onMyLocation(Location location) {
        if (!myLocationEnabled || location == null) return;
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        if (type >= 1 && type <= 4) moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        for (OnMyLocationChangeListener l : new ArrayList<>(myLocationListeners)) l.onMyLocationChange(location);
    }

    // Touches on the MapView: the touch listeners hear every event, and a finished tap is a map
    // click (the stand-in reports the camera target, as no screen-to-map projection is drawn).
    boolean onTouch(MotionEvent event) {
        for (OnMapTouchListener l : new ArrayList<>(mapTouchListeners)) l.onTouch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mapClickListener != null) mapClickListener.onMapClick(cameraPosition.target);
        return true;
    }

    // Centre of the bounds, at the largest zoom that shows them inside the padded view.
    private CameraPosition fit(LatLngBounds b, int padding, CameraPosition c) {
        LatLng centre = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
        double cos = Math.cos(Math.toRadians(centre.latitude));
        double metresPerPx = Math.max((b.northeast.latitude - b.southwest.latitude) * 111320.0 / Math.max(1, height() - 2 * padding),
                (b.northeast.longitude - b.southwest.longitude) * 111320.0 * cos / Math.max(1, width() - 2 * padding));
        float zoom = metresPerPx <= 0 ? 20f : (float) (Math.log(EARTH_CIRCUMFERENCE * cos / (256 * metresPerPx)) / Math.log(2));
        return new CameraPosition(centre, zoom, c.tilt, c.bearing);
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }
}
