/*
 * Binds the item_obd_report layout, whose root is a LinearLayout, to seven typed public fields.
 * Both inflate overloads end in bind. bind looks up six children by id, takes the root itself for
 * rlStationItem, and returns through the private constructor only if every lookup found a view.
 * Otherwise it throws with the missing id's resource name.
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

public final class ItemObdReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView btnAction;

    /**
     * Same object as rootView and getRoot: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout rlStationItem;

    @NonNull
    public final TextView txvOrderStartTime;

    @NonNull
    public final TextView txvPlateNumber;

    @NonNull
    public final TextView txvStationName;

    @NonNull
    public final TextView txvStationNameLab;

    @NonNull
    public final TextView txvStatus;

    private ItemObdReportBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnAction,
            @NonNull LinearLayout rlStationItem, @NonNull TextView txvOrderStartTime,
            @NonNull TextView txvPlateNumber, @NonNull TextView txvStationName,
            @NonNull TextView txvStationNameLab, @NonNull TextView txvStatus) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.rlStationItem = rlStationItem;
        this.txvOrderStartTime = txvOrderStartTime;
        this.txvPlateNumber = txvPlateNumber;
        this.txvStationName = txvStationName;
        this.txvStationNameLab = txvStationNameLab;
        this.txvStatus = txvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemObdReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation without attaching the view; attachment is a
     * separate addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ItemObdReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_obd_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout fails with ClassCastException at the rlStationItem cast,
     * but only after btnAction has been found; if btnAction is missing, the missing-view error
     * comes first.
     */
    @NonNull
    public static ItemObdReportBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnAction;
            RoundTextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            // No id is assigned for this step; a later failure is still reported correctly because
            // each following lookup sets id before searching.
            LinearLayout rlStationItem = (LinearLayout) rootView;

            id = R.id.txvOrderStartTime;
            TextView txvOrderStartTime = ViewBindings.findChildViewById(rootView, id);
            if (txvOrderStartTime == null) {
                break missingId;
            }

            id = R.id.txvPlateNumber;
            TextView txvPlateNumber = ViewBindings.findChildViewById(rootView, id);
            if (txvPlateNumber == null) {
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

            id = R.id.txvStatus;
            TextView txvStatus = ViewBindings.findChildViewById(rootView, id);
            if (txvStatus == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The five TextView arguments
            // from txvOrderStartTime onward would compile in any order, so a swap would silently
            // bind the wrong views. The root is passed both as rootView and as rlStationItem.
            return new ItemObdReportBinding((LinearLayout) rootView, btnAction, rlStationItem,
                    txvOrderStartTime, txvPlateNumber, txvStationName, txvStationNameLab, txvStatus);
        }
        // Turns the id into a package:id/entry name; for example, a missing txvPlateNumber gives a
        // message ending in ":id/txvPlateNumber".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
