/*
 * Binds the activity_test_device_order layout, which has a LinearLayout root, a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. inflate inflates the layout and passes its root to bind.
 * bind finds both children by ID and throws a NullPointerException naming the first one missing.
 * rootMain is the root itself rather than a looked-up child.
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

public final class ActivityTestDeviceOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootMain;

    @NonNull
    public final RecyclerView rvOrderList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityTestDeviceOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootMain, @NonNull RecyclerView rvOrderList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.rootMain = rootMain;
        this.rvOrderList = rvOrderList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestDeviceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestDeviceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent true with a null parent makes the addView
        // call below throw.
        View root = inflater.inflate(R.layout.activity_test_device_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestDeviceOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This cast comes before any lookup and is not guarded, so a non-LinearLayout root
            // fails with ClassCastException.
            LinearLayout rootMain = (LinearLayout) rootView;

            id = R.id.rvOrderList;
            // Checked before swipeRefreshLayout, so when both are absent the message names
            // rvOrderList.
            RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new ActivityTestDeviceOrderBinding((LinearLayout) rootView, rootMain,
                    rvOrderList, swipeRefreshLayout);
        }
        // Example: with rvOrderList present and swipeRefreshLayout absent, id is
        // R.id.swipeRefreshLayout, so the message ends with package:id/swipeRefreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
