/*
 * Binds the parking query screen's layout to seven required view fields. Inflating
 * activity_parking_query feeds the root to bind, which resolves each child id in turn. bind then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityParkingQueryBinding implements ViewBinding {
    /**
     * Exposed through getRoot, and typed RelativeLayout because bind casts the given root to that
     * class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llContentLayout;

    @NonNull
    public final LinearLayout llTitleLayout;

    @NonNull
    public final TextView txvLab;

    @NonNull
    public final TextView txvOrderEmpty;

    @NonNull
    public final RoundTextView txvParkOrderQuery;

    @NonNull
    public final TextView txvSelectCarNo;

    @NonNull
    public final TextView txvSelectPark;

    /**
     * Called only by bind after every lookup has returned non-null, so each stored field is
     * non-null.
     */
    private ActivityParkingQueryBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LinearLayout llContentLayout,
                                        @NonNull LinearLayout llTitleLayout, @NonNull TextView txvLab,
                                        @NonNull TextView txvOrderEmpty, @NonNull RoundTextView txvParkOrderQuery,
                                        @NonNull TextView txvSelectCarNo, @NonNull TextView txvSelectPark) {
        this.rootView = rootView;
        this.llContentLayout = llContentLayout;
        this.llTitleLayout = llTitleLayout;
        this.txvLab = txvLab;
        this.txvOrderEmpty = txvOrderEmpty;
        this.txvParkOrderQuery = txvParkOrderQuery;
        this.txvSelectCarNo = txvSelectCarNo;
        this.txvSelectPark = txvSelectPark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParkingQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored, and the tree is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkingQueryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; when attachToParent is
        // true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.activity_parking_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParkingQueryBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        // Control leaves this block normally only through its return statement. Arriving after it
        // means a break fired and id names the view that was absent.
        missingId:
        {
            id = R.id.llContentLayout;
            // The result is cast to LinearLayout at this assignment, so a view of another class
            // with this id throws ClassCastException instead of the missing-view error.
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            // The first null skips all remaining lookups, so only one missing id is ever reported.
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.llTitleLayout;
            LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLayout == null) {
                break missingId;
            }

            id = R.id.txvLab;
            TextView txvLab = ViewBindings.findChildViewById(rootView, id);
            if (txvLab == null) {
                break missingId;
            }

            id = R.id.txvOrderEmpty;
            TextView txvOrderEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderEmpty == null) {
                break missingId;
            }

            id = R.id.txvParkOrderQuery;
            RoundTextView txvParkOrderQuery = ViewBindings.findChildViewById(rootView, id);
            if (txvParkOrderQuery == null) {
                break missingId;
            }

            id = R.id.txvSelectCarNo;
            TextView txvSelectCarNo = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectCarNo == null) {
                break missingId;
            }

            id = R.id.txvSelectPark;
            TextView txvSelectPark = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectPark == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. The four TextView
            // parameters share a type, so a swap among them would still compile.
            return new ActivityParkingQueryBinding((RelativeLayout) rootView, llContentLayout,
                    llTitleLayout, txvLab, txvOrderEmpty, txvParkOrderQuery, txvSelectCarNo,
                    txvSelectPark);
        }
        // getResourceName gives the package:type/entry form. For example, a missing txvLab
        // produces a message ending in ":id/txvLab".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
