/*
 * Binds the activity_test_device_list layout, which has a LinearLayout root, a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. inflate inflates the layout and passes its root to bind.
 * bind finds both children by ID and throws a NullPointerException naming the first one missing.
 * rootMain is the root itself, not a looked-up child.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityTestDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootMain;

    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityTestDeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootMain, @NonNull RecyclerView rvDeviceList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.rootMain = rootMain;
        this.rvDeviceList = rvDeviceList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, parent must be non-null for
        // the addView call below.
        View root = inflater.inflate(R.layout.activity_test_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestDeviceListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast runs before id is first assigned and outside any null check; a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout rootMain = (LinearLayout) rootView;

            id = R.id.rvDeviceList;
            // Looked up first, so if both children are missing the error names rvDeviceList.
            RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (rvDeviceList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new ActivityTestDeviceListBinding((LinearLayout) rootView, rootMain,
                    rvDeviceList, swipeRefreshLayout);
        }
        // Example: if only swipeRefreshLayout is missing, id is R.id.swipeRefreshLayout and the
        // message ends with a name of the form package:id/swipeRefreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
