/*
 * Binds the recharge-station layout, a LinearLayout root holding a RecyclerView (rvList) and a
 * SwipeRefreshLayout (srlRefresh). inflate loads R.layout.activity_recharge_card_station and
 * defers to bind. bind resolves both ids in that order and throws a NullPointerException with the
 * resource name of the first one missing, so a returned binding never has a null view.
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

/**
 * 充值站点
 */
public final class ActivityRechargeCardStationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    private ActivityRechargeCardStationBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeCardStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is left unattached and its XML layout attributes are not
        // applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeCardStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the parent only provides layout parameters; when attachToParent is
        // true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_recharge_card_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeCardStationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Reached only after rvList was found; if both views are missing, the error names
            // rvList.
            id = R.id.srlRefresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            return new ActivityRechargeCardStationBinding((LinearLayout) rootView, rvList,
                    srlRefresh);
        }
        // id still holds the value set before the failed lookup, which getResourceName turns into
        // the name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
