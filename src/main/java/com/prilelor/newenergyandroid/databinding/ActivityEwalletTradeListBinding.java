/*
 * Gives typed access to the six required views of the trade list layout through final fields: a
 * SwipeRefreshLayout, a RecyclerView, a FrameLayout, a LinearLayout, a TextView and a
 * RoundTextView. inflate builds R.layout.activity_ewallet_trade_list and hands the root to bind.
 * bind checks each id in field order and either constructs the binding or throws naming the first
 * id it could not find. getRoot returns the LinearLayout root that contains all six views.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityEwalletTradeListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout frlScreenDialog;

    public final LinearLayout llBottomLayout;

    public final RecyclerView rvTransRecord;

    public final SwipeRefreshLayout srfRefresh;

    public final TextView txvMenuScreen;

    /**
     * Declared as the custom RoundTextView. The generic lookup in bind is checked against that
     * type on assignment, so a plain TextView with this id would throw ClassCastException instead
     * of producing null.
     */
    public final RoundTextView txvQueryMore;

    private ActivityEwalletTradeListBinding(LinearLayout rootView, FrameLayout frlScreenDialog,
            LinearLayout llBottomLayout, RecyclerView rvTransRecord, SwipeRefreshLayout srfRefresh,
            TextView txvMenuScreen, RoundTextView txvQueryMore) {
        this.rootView = rootView;
        this.frlScreenDialog = frlScreenDialog;
        this.llBottomLayout = llBottomLayout;
        this.rvTransRecord = rvTransRecord;
        this.srfRefresh = srfRefresh;
        this.txvMenuScreen = txvMenuScreen;
        this.txvQueryMore = txvQueryMore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEwalletTradeListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so no layout params are generated for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityEwalletTradeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation; attaching happens through
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ewallet_trade_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEwalletTradeListBinding bind(View rootView) {
        int id;
        // Each id is assigned before its lookup, so breaking out of this block carries the failing
        // id to the exception below. With several views missing, the first in field order wins:
        // frlScreenDialog before llBottomLayout.
        missingId: {
            id = R.id.frlScreenDialog;
            FrameLayout frlScreenDialog = ViewBindings.findChildViewById(rootView, id);
            if (frlScreenDialog == null) {
                break missingId;
            }

            id = R.id.llBottomLayout;
            LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.rvTransRecord;
            RecyclerView rvTransRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvTransRecord == null) {
                break missingId;
            }

            id = R.id.srfRefresh;
            SwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srfRefresh == null) {
                break missingId;
            }

            id = R.id.txvMenuScreen;
            TextView txvMenuScreen = ViewBindings.findChildViewById(rootView, id);
            if (txvMenuScreen == null) {
                break missingId;
            }

            id = R.id.txvQueryMore;
            RoundTextView txvQueryMore = ViewBindings.findChildViewById(rootView, id);
            if (txvQueryMore == null) {
                break missingId;
            }

            // The root must be a LinearLayout to satisfy this cast, which runs only after all six
            // lookups succeed.
            return new ActivityEwalletTradeListBinding((LinearLayout) rootView, frlScreenDialog,
                    llBottomLayout, rvTransRecord, srfRefresh, txvMenuScreen, txvQueryMore);
        }
        // Only reached through a break; the resource name such as "<package>:id/srfRefresh" makes
        // the failing view identifiable in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
