/*
 * Holds typed references to the views of the activity_test_device_bind layout so callers can reach
 * them without searching the view tree. The two inflate overloads inflate that layout and pass the
 * root to bind, which can also be called on a layout inflated elsewhere. bind looks up every
 * required child by ID and builds an instance through the private constructor only when all of
 * them are found. If a view is missing, binding stops with a NullPointerException naming the ID,
 * so an instance never exists with a null field. The layout's top element must be a LinearLayout,
 * and getRoot and rootMain both return it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityTestDeviceBindBinding implements ViewBinding {
    /**
     * The top view of the inflated layout; bind stores this same object in rootMain.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so a view of any class with this ID satisfies the lookup.
     */
    @NonNull
    public final View contentTopLine;

    @NonNull
    public final LinearLayout llDeviceName;

    @NonNull
    public final LinearLayout llSelectAddress;

    @NonNull
    public final LinearLayout llStationName;

    /**
     * Not found by lookup: bind stores the root view itself here, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootMain;

    @NonNull
    public final TextView txvDeviceName;

    @NonNull
    public final TextView txvDeviceNameLab;

    @NonNull
    public final TextView txvSelectAddress;

    @NonNull
    public final TextView txvSelectAddressLab;

    @NonNull
    public final TextView txvStationName;

    @NonNull
    public final TextView txvStationNameLab;

    /**
     * The lookup result is assigned to RoundTextView, so the view with this ID must be that class
     * or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final RoundTextView txvSubmitAddress;

    /**
     * Only bind calls this, and only after every lookup succeeded, so every argument is non-null.
     */
    private ActivityTestDeviceBindBinding(@NonNull LinearLayout rootView, @NonNull View contentTopLine,
            @NonNull LinearLayout llDeviceName, @NonNull LinearLayout llSelectAddress,
            @NonNull LinearLayout llStationName, @NonNull LinearLayout rootMain,
            @NonNull TextView txvDeviceName, @NonNull TextView txvDeviceNameLab,
            @NonNull TextView txvSelectAddress, @NonNull TextView txvSelectAddressLab,
            @NonNull TextView txvStationName, @NonNull TextView txvStationNameLab,
            @NonNull RoundTextView txvSubmitAddress) {
        this.rootView = rootView;
        this.contentTopLine = contentTopLine;
        this.llDeviceName = llDeviceName;
        this.llSelectAddress = llSelectAddress;
        this.llStationName = llStationName;
        this.rootMain = rootMain;
        this.txvDeviceName = txvDeviceName;
        this.txvDeviceNameLab = txvDeviceNameLab;
        this.txvSelectAddress = txvSelectAddress;
        this.txvSelectAddressLab = txvSelectAddressLab;
        this.txvStationName = txvStationName;
        this.txvStationNameLab = txvStationNameLab;
        this.txvSubmitAddress = txvSubmitAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; a non-null parent only supplies layout
        // parameters. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_test_device_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestDeviceBindBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block gives an early exit: a lookup that returns null breaks out with id
        // still set to the ID that failed, and only a full pass reaches the return.
        missingId: {
            id = R.id.contentTopLine;
            // Lookups run in field-name order. When several views are missing, only the first in
            // this order is reported.
            View contentTopLine = ViewBindings.findChildViewById(rootView, id);
            if (contentTopLine == null) {
                break missingId;
            }

            id = R.id.llDeviceName;
            LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceName == null) {
                break missingId;
            }

            id = R.id.llSelectAddress;
            LinearLayout llSelectAddress = ViewBindings.findChildViewById(rootView, id);
            if (llSelectAddress == null) {
                break missingId;
            }

            id = R.id.llStationName;
            LinearLayout llStationName = ViewBindings.findChildViewById(rootView, id);
            if (llStationName == null) {
                break missingId;
            }

            // The root is cast without a lookup, which throws ClassCastException if the layout's
            // top element is not a LinearLayout.
            LinearLayout rootMain = (LinearLayout) rootView;

            id = R.id.txvDeviceName;
            TextView txvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (txvDeviceName == null) {
                break missingId;
            }

            id = R.id.txvDeviceNameLab;
            TextView txvDeviceNameLab = ViewBindings.findChildViewById(rootView, id);
            if (txvDeviceNameLab == null) {
                break missingId;
            }

            id = R.id.txvSelectAddress;
            TextView txvSelectAddress = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectAddress == null) {
                break missingId;
            }

            id = R.id.txvSelectAddressLab;
            TextView txvSelectAddressLab = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectAddressLab == null) {
                break missingId;
            }

            id = R.id.txvStationName;
            TextView txvStationName = ViewBindings.findChildViewById(rootView, id);
            if (txvStationName == null) {
                break missingId;
            }

            id = R.id.txvStationNameLab;
            TextView txvStationNameLab = ViewBindings.findChildViewById(rootView, id);
            if (txvStationNameLab == null) {
                break missingId;
            }

            id = R.id.txvSubmitAddress;
            RoundTextView txvSubmitAddress = ViewBindings.findChildViewById(rootView, id);
            if (txvSubmitAddress == null) {
                break missingId;
            }

            return new ActivityTestDeviceBindBinding((LinearLayout) rootView, contentTopLine,
                    llDeviceName, llSelectAddress, llStationName, rootMain, txvDeviceName,
                    txvDeviceNameLab, txvSelectAddress, txvSelectAddressLab, txvStationName,
                    txvStationNameLab, txvSubmitAddress);
        }
        // Example: if txvSelectAddress is absent, id holds R.id.txvSelectAddress here, and
        // getResourceName turns it into a name of the form package:id/txvSelectAddress, which ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
