// Stand-in for the AMap SDK (com.amap.api, navi-3dmap), whose native code no JVM loads: only the members this app calls.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

// A marker kept in the AMap's list; remove() takes it out of that list.
public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private Object object;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    // Nothing is drawn: the listener hears the start now and the end on the main looper's next
    // turn, as a real animation ends later (the app's listeners change lists it is iterating).
    public boolean startAnimation() {
        if (animation == null) return false;
        Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationStart();
            new Handler(Looper.getMainLooper()).post(listener::onAnimationEnd);
        }
        return true;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }
}
